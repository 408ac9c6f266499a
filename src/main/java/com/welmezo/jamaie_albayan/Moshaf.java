/*
 * Shows the verses returned by MainActivity.db for one reference number (xNRef) and one list type
 * (xType: "SOUAR", "AJZAE", anything else is treated as hizb). The user can step to the previous
 * or next reference, filter the verses with the action-bar search, change the text size with a
 * seek bar, and open BayanActivity for a verse or for the surah's intro and conclusion.
 * getList_Ayat rebuilds both Ayat and the adapter on every load. Because of that, each navigation
 * handler must reapply the current search query and text size after reloading. searchView stays
 * null until onCreateOptionsMenu has run.
 */
package com.welmezo.jamaie_albayan;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmezo.jamaie_albayan.adapters.MoshafRecyclerViewAdapter;
import com.welmezo.jamaie_albayan.biblio.MaBib;
import com.welmezo.jamaie_albayan.classes.Aya;
import com.welmezo.jamaie_albayan.classes.OnAyaClickListener;
import com.welmezo.jamaie_albayan.databinding.ActivityMoshafBinding;

import java.util.ArrayList;

public class Moshaf extends AppCompatActivity {
    public static final int SECOND_CALL_ID = 123;
    public static final int THIRD_CALL_ID = 321;
    ActivityMoshafBinding binding ;
    /**
     * List type received in the "type" extra; it picks the title prefix, the upper bound for
     * "next", and whether the intro/conclusion buttons show.
     */
    String xType;
    /**
     * Current surah, juz or hizb number, depending on xType; the previous and next buttons change
     * it.
     */
    int xNRef ;
    /**
     * Verses of the current reference; getList_Ayat replaces it on each load, and filter()
     * searches it.
     */
    ArrayList<Aya> Ayat =new ArrayList();
    /**
     * Replaced by a new instance on every getList_Ayat call, so settings pushed to an older
     * adapter are lost.
     */
    MoshafRecyclerViewAdapter adapter ;
    /**
     * Null until onCreateOptionsMenu stores the action-bar SearchView here.
     */
    SearchView searchView ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMoshafBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The text-size panel starts hidden; the fab click toggles it.
        binding.lTextsize.setVisibility(View.GONE);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.activity_actionbar);
        // Set before the seek bar listener is attached at the listener setup below, so this call
        // cannot reach adapter while it is still null.
        binding.sBSizeAyat.setProgress(18);

        binding.rvAyat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Vérifie si l'utilisateur est arrivé en bas de la liste
                if (!recyclerView.canScrollVertically(1)) {
                    // L'utilisateur a atteint le bas de la liste
                    // Masquer le bouton FloatingActionButton
                    binding.fab.setVisibility(View.INVISIBLE);
                } else {
                    // Réafficher le bouton FloatingActionButton si nécessaire
                    binding.fab.setVisibility(View.VISIBLE);
                }
            }
        });

        // Opens the explanation for the surah introduction, sending NAya 0 and a fixed caption
        // instead of a verse.
        binding.btIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent zIntent = new Intent(getBaseContext(),BayanActivity.class);
                zIntent.putExtra("NSoura", xNRef);
                zIntent.putExtra("NAya", 0);
                zIntent.putExtra("TxtAya", "مقدمة السورة");
                zIntent.putExtra("NameSoura", MaBib.getNameSoura(xNRef));
                startActivity(zIntent);

            }
        });

        // Same as the intro button, but for the conclusion, sending NAya 1000.
        binding.btConclu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent zIntent = new Intent(getBaseContext(),BayanActivity.class);
                zIntent.putExtra("NSoura", xNRef);
                zIntent.putExtra("NAya", 1000);
                zIntent.putExtra("TxtAya", "خاتمة السورة");
                zIntent.putExtra("NameSoura", MaBib.getNameSoura(xNRef));
                startActivity(zIntent);

            }
        });

        binding.btSouraPrec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lower bound is 1 for every type; for example 5 becomes 4, while 1 stays 1.
                xNRef = (xNRef==1)? xNRef :xNRef-1 ;

                // The title prefix follows xType; any value other than SOUAR or AJZAE gets the
                // hizb prefix.
                if (xType.equals("SOUAR"))
                    binding.tvTitle.setText("سورة " + MaBib.getNameSoura(xNRef));
                else if (xType.equals("AJZAE"))
                    binding.tvTitle.setText("الجزء " + xNRef);
                else
                    binding.tvTitle.setText("الحزب " + xNRef);

                // Reloading creates a fresh adapter, so an active query is filtered again and the
                // seek bar size is reapplied to it.
                getList_Ayat(xNRef,xType);
                if (searchView.getQuery().toString().length() > 0) {
                    ArrayList<Aya> filteredAyat = filter(Ayat, searchView.getQuery().toString());
                    adapter.setFilter(filteredAyat);
                }
                adapter.setTextSizes(binding.sBSizeAyat.getProgress());
            }
        });

        binding.btSouraNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each type has its own upper bound: 114 for SOUAR, 30 for AJZAE, 60 otherwise.
                // For example, AJZAE at 30 stays 30.
                if (xType.equals("SOUAR")) {
                    xNRef = (xNRef == 114) ? xNRef : xNRef + 1;
                    binding.tvTitle.setText("سورة " + MaBib.getNameSoura(xNRef));
                }else if (xType.equals("AJZAE")) {
                    xNRef = (xNRef == 30) ? xNRef : xNRef + 1;
                    binding.tvTitle.setText("الجزء " + xNRef);
                }else {
                    xNRef = (xNRef == 60) ? xNRef : xNRef + 1;
                    binding.tvTitle.setText("الحزب " + xNRef);
                }
                getList_Ayat(xNRef,xType);
                if (searchView.getQuery().toString().length() > 0) {
                    ArrayList<Aya> filteredAyat = filter(Ayat, searchView.getQuery().toString());
                    adapter.setFilter(filteredAyat);
                }
                adapter.setTextSizes(binding.sBSizeAyat.getProgress());
            }
        });

        binding.sBSizeAyat.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Fires on user and programmatic changes alike and always targets the adapter
                // currently in use.
                adapter.setTextSizes(binding.sBSizeAyat.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.lTextsize.getVisibility() == View.VISIBLE)
                    binding.lTextsize.setVisibility(View.GONE);
                else
                binding.lTextsize.setVisibility(View.VISIBLE);
            }
        });

        // Expects the "type" and "NId" extras; in SOUAR mode the title also uses "NameSoura".
        Intent zIntent = getIntent();
        xType=zIntent.getExtras().getString("type");
        xNRef=zIntent.getExtras().getInt("NId");
        // This first load runs before the menu exists, so getList_Ayat sees a null searchView and
        // uses an empty search text.
        getList_Ayat(xNRef,zIntent.getExtras().getString("type"));

        if (xType.equals("SOUAR"))
            binding.tvTitle.setText("سورة " +  zIntent.getExtras().getString("NameSoura"));
        else if (xType.equals("AJZAE")) {
            // Juz and hizb views hide the intro/conclusion buttons; only the surah view keeps
            // them.
            binding.tvTitle.setText("الجزء " + zIntent.getExtras().getInt("NId"));
            binding.btIntro.setVisibility(View.INVISIBLE);
            binding.btConclu.setVisibility(View.INVISIBLE);
        }
        else {
            binding.tvTitle.setText("الحزب " + zIntent.getExtras().getInt("NId"));
            binding.btIntro.setVisibility(View.INVISIBLE);
            binding.btConclu.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.mnu_search, menu);
        MenuItem item = menu.findItem(R.id.search_bar);
        // Kept in a field so the navigation handlers and getList_Ayat can read the current query.
        searchView = (SearchView) item.getActionView();

        searchView.setQueryHint("كلمات البحث في الآيات المعروضة");
        searchView.setTextDirection(View.TEXT_DIRECTION_RTL);
        // Each keystroke refilters the current Ayat. Returning false on submit leaves the submit
        // to SearchView's default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                ArrayList<Aya> filteredAyat = filter(Ayat, s);
                adapter.setFilter(filteredAyat);
                return true;
            }
        });

        return true;
    }

    /**
     * Normalizes the query with MaBib.dropToken and passes it to the adapter. A null or blank
     * result returns the adapter's full list. Otherwise it keeps, in their original order, the
     * verses whose unsigned text contains the query. That text has underscores turned into spaces
     * and goes through the same dropToken, so both sides are normalized alike.
     */
    private ArrayList<Aya> filter(ArrayList<Aya> list , String txtMotif ) {
        txtMotif=MaBib.dropToken(txtMotif);
        adapter.setTxt_Searched(txtMotif);
        ArrayList<Aya> filterdList = new ArrayList<>();
        if (txtMotif == null || txtMotif.trim().length()==0 ){
            filterdList = adapter.getAyatFull();
        }else {
            for (Aya aya : list) {
                String appToSearch = MaBib.dropToken(aya.getTxt_Aya_unsigned().replace("_", " "));
                if (appToSearch.contains(txtMotif)) {
                    filterdList.add(aya);
                }
            }
        }
        return filterdList;
    }

    /**
     * Loads the verses and attaches to each one a drawable id looked up by the name "a" plus its
     * verse number; getIdentifier yields 0 when no such drawable exists. It then builds a new
     * adapter seeded with the current query and installs it in a one-column grid.
     */
    private void getList_Ayat(int xNRef, String xTypeList) {
        Ayat = MainActivity.db.getAyat(xNRef, xTypeList);
        for (int i = 0; i < Ayat.size(); i++) {
            int xIm = getResources().getIdentifier("a" + Ayat.get(i).getnAya(), "drawable", getPackageName());
            Ayat.get(i).setImAya(xIm);
        }
        // Guards the first call from onCreate, which runs before the menu has created searchView.
        String sTxt_Searched = (searchView == null )? "" : searchView.getQuery().toString();
        adapter =  new MoshafRecyclerViewAdapter(Ayat,sTxt_Searched, new OnAyaClickListener() {
            // A verse click passes its surah number, verse number, text and surah name to
            // BayanActivity.
            @Override
            public void onItemClick(int nSoura, int nAya, String TxtAya, String NameSoura) {
                Intent zIntent = new Intent(getBaseContext(),BayanActivity.class);
                zIntent.putExtra("NSoura",nSoura);
                zIntent.putExtra("NAya",nAya);
                zIntent.putExtra("TxtAya",TxtAya);
                zIntent.putExtra("NameSoura",NameSoura);
                startActivity(zIntent);
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        binding.rvAyat.setHasFixedSize(true);
        binding.rvAyat.setLayoutManager(gridLayoutManager);
        binding.rvAyat.setAdapter(adapter);

    }

    /**
     * Consumes every menu selection without acting on it; the search item works through its action
     * view instead.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return true ;
    }
}
