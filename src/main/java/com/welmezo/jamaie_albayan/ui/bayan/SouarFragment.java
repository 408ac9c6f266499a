/*
 * Shows the 114 suras with their verse counts in one column. The search item of the action bar
 * filters them by name; a click opens Moshaf on the sura.
 */
package com.welmezo.jamaie_albayan.ui.bayan;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmezo.jamaie_albayan.MainActivity;
import com.welmezo.jamaie_albayan.Moshaf;
import com.welmezo.jamaie_albayan.R;
import com.welmezo.jamaie_albayan.adapters.SouarAdapter;
import com.welmezo.jamaie_albayan.biblio.MaBib;
import com.welmezo.jamaie_albayan.classes.OnItemlClickListener;
import com.welmezo.jamaie_albayan.classes.Soura;

import java.util.ArrayList;

public class SouarFragment extends Fragment {

    /**
     * Kept as a field because the search listener filters through it; it is set in onViewCreated
     * and must exist before query text arrives.
     */
    SouarAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the search item never joins the
        // activity's menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the activity's orientation to follow the sensor each time the view is built; the
        // setting stays on the activity after this fragment is replaced.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        return inflater.inflate(R.layout.fragment_souar, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rv_Souar=view.findViewById(R.id.rv_Souar);

        ArrayList<Soura> Souar = new ArrayList<Soura>();
        // Two queries per sura, name then verse count, so 228 database reads each time the view is
        // built; a sura missing from Souar makes getNbreAyat throw.
        for(int i=1;i<=114;i++){Souar.add(new Soura(i, MaBib.getNameSoura(i), MainActivity.db.getNbreAyat(i)));}

        // Starts with an empty search text; a click sends Moshaf the adapter's position as NId and
        // the type "SOUAR".
        adapter = new SouarAdapter(Souar, "", new OnItemlClickListener() {
            @Override
            public void onItemClick(int position ,CharSequence nameSoura) {
                Intent intent = new Intent(getContext(), Moshaf.class);
                intent.putExtra("NId", position);
                intent.putExtra("NameSoura", nameSoura);
                intent.putExtra("type", "SOUAR");
                startActivity(intent);
            }
        });
        // A span count of 1 lays the suras out in a single column.
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),1);
        rv_Souar.setHasFixedSize(true);
        rv_Souar.setLayoutManager(layoutManager);
        rv_Souar.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.mnu_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search_bar).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to SearchView's default, since filtering already
                // happens on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The adapter gets the text as typed, while the filter below uses it trimmed.
                adapter.setTxt_Searched(s);
                ArrayList<Soura> filtered = new ArrayList<>();
                for (Soura soura : adapter.getSouarFull()) {
                    // Blank or spaces-only text trims to "", which every name contains, so all
                    // suras stay; otherwise the name must hold the query's exact characters.
                    if (soura.getNameSoura().contains(s.trim())) filtered.add(soura);
                }
                adapter.setFilter(filtered);
                return true;
            }
        });
    }
}
