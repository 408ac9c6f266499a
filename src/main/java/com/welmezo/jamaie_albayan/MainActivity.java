/*
 * The launcher. It opens the database once for every screen, then shows the start panel: the
 * about page, the guide, and the portal. The portal hosts one fragment at a time in fl_Container,
 * the sura list first, and its options menu switches between the app's lists and pages.
 */
package com.welmezo.jamaie_albayan;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.welmezo.jamaie_albayan.classes.DatabaseAccess;
import com.welmezo.jamaie_albayan.ui.bayan.AhzabFragment;
import com.welmezo.jamaie_albayan.ui.bayan.AjzaeFragment;
import com.welmezo.jamaie_albayan.ui.bayan.SouarFragment;
import com.welmezo.jamaie_albayan.ui.guide.GuideFragment;
import com.welmezo.jamaie_albayan.ui.search.SearchFragmentBayan;
import com.welmezo.jamaie_albayan.ui.search.SearchFragmentCoran;
import com.welmezo.jamaie_albayan.ui.tafassir.TafassirFragment;

public class MainActivity extends AppCompatActivity {

    /**
     * Static so every screen and MaBib reach the one database; it is null until the first
     * onCreate, and each new MainActivity replaces it.
     */
    public static DatabaseAccess db;
    /**
     * Chooses the options menu: false keeps the start panel with no menu items, true gives the
     * portal with mnu_main; only the Entrer click sets it.
     */
    boolean portal = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Opening here, before any button can be pressed, ensures db is set before the portal's
        // fragments query it; on first start this also copies the asset file.
        db = new DatabaseAccess(this);

        findViewById(R.id.bt_Apropos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, AproposActivity.class));
            }
        });
        findViewById(R.id.bt_Guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, GuideActivity.class));
            }
        });
        findViewById(R.id.bt_Entrer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before invalidateOptionsMenu below, which makes onCreateOptionsMenu run
                // again and now inflate mnu_main.
                portal = true;
                findViewById(R.id.l_Start).setVisibility(View.GONE);
                findViewById(R.id.fl_Container).setVisibility(View.VISIBLE);
                show(new SouarFragment());
                invalidateOptionsMenu();
            }
        });
    }

    /**
     * replace drops whatever fragment fl_Container holds, so one shows at a time; with no
     * back-stack entry, Back does not return to the previous one.
     */
    void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_Container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true in both cases; on the start panel the menu simply has no items.
        if (portal) getMenuInflater().inflate(R.menu.mnu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each choice builds a fresh fragment, so a list starts again from its initial state; ids
        // not matched here go to the superclass.
        if (id == R.id.nav_souar) show(new SouarFragment());
        else if (id == R.id.nav_ajzae) show(AjzaeFragment.newInstance());
        else if (id == R.id.nav_ahzab) show(new AhzabFragment());
        else if (id == R.id.nav_search_coran) show(SearchFragmentCoran.newInstance());
        else if (id == R.id.nav_search_bayan) show(SearchFragmentBayan.newInstance());
        else if (id == R.id.nav_tafassir) show(TafassirFragment.newInstance());
        else if (id == R.id.nav_guide) show(GuideFragment.newInstance(null, null));
        else if (id == R.id.nav_apropos) startActivity(new Intent(this, AproposActivity.class));
        else return super.onOptionsItemSelected(item);
        return true;
    }
}
