/*
 * Shows the rows from MainActivity.db.getTafassir in a single-column RecyclerView through
 * TafassirAdapter. The adapter passes a TextView to the click listener, and the listener flips it
 * between visible and gone. Rows are therefore expanded and collapsed here, while the adapter
 * chooses which view is passed.
 */
package com.welmezo.jamaie_albayan.ui.tafassir;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.welmezo.jamaie_albayan.MainActivity;
import com.welmezo.jamaie_albayan.adapters.TafassirAdapter;
import com.welmezo.jamaie_albayan.classes.OnTafsirItemClickListner;
import com.welmezo.jamaie_albayan.classes.Tafsir;
import com.welmezo.jamaie_albayan.databinding.FragmentTafassirBinding;

import java.util.ArrayList;

public class TafassirFragment extends Fragment {

    TafassirAdapter adapter;
    ArrayList<Tafsir> lsTafassir;
    FragmentTafassirBinding binding;

    public static TafassirFragment newInstance() {
        return new TafassirFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding=FragmentTafassirBinding.inflate(inflater,container,false);
        LinearLayout v = binding.getRoot();
        // The list is loaded synchronously each time the view is created.
        lsTafassir = MainActivity.db.getTafassir();
         adapter = new TafassirAdapter(lsTafassir,new OnTafsirItemClickListner() {
            @Override
            public void onItemClick(TextView textView) {
                // A GONE view becomes VISIBLE; any other state, INVISIBLE included, becomes GONE.
                textView.setVisibility(textView.getVisibility()==View.GONE ? View.VISIBLE:View.GONE);

            }
        });
        // One span makes the grid a plain vertical list.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),1);
        binding.rvTafassir.setHasFixedSize(true);
        binding.rvTafassir.setLayoutManager(gridLayoutManager);
        binding.rvTafassir.setAdapter(adapter);
        return v;
    }
}
