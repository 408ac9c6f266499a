/*
 * Robolectric tests run against the app's database: MainActivity is started to open it, then juz
 * and hizb queries are checked for their verse counts and ends. The search modes 0, 1 and 2 are
 * checked for hit counts and positions, and Moshaf for keeping its list or title when previous or
 * next is pressed at the first or last sura, juz or hizb.
 */
package com.welmezo.jamaie_albayan;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmezo.jamaie_albayan.classes.Aya;
import com.welmezo.jamaie_albayan.classes.DatabaseAccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

// The rules under the jobs: the bounds of a juz and a hizb, the search modes, Moshaf's ends.
@RunWith(RobolectricTestRunner.class)
public class DataTest {

    DatabaseAccess db;

    @Before
    public void setUp() {
        // Starting MainActivity runs its onCreate, which sets the static MainActivity.db these
        // tests read.
        Robolectric.setupActivity(MainActivity.class);
        db = MainActivity.db;
    }

    @Test
    public void juzAndHizbHoldTheirVerses() {
        ArrayList<Aya> juz1 = db.getAyat(1, "AJZAE");
        assertEquals(12, juz1.size());
        assertEquals(1, juz1.get(0).getnSoura());
        assertEquals(5, juz1.get(11).getnAya());
        // "hizb" falls through to the NHizb column; hizb 1 is expected to hold the same 12 verses
        // as juz 1.
        assertEquals(juz1.size(), db.getAyat(1, "hizb").size());
        ArrayList<Aya> hizb60 = db.getAyat(60, "hizb");
        assertEquals(15, hizb60.size());
        assertEquals(112, hizb60.get(0).getnSoura());
        assertEquals(114, hizb60.get(14).getnSoura());
        assertEquals(15, db.getAyat(30, "AJZAE").size());
        assertEquals(6, db.getAyat(114, "SOUAR").size());
    }

    @Test
    public void searchModes() {
        assertEquals(0, db.getAyatSearch("عوذ", false, 0).size());
        assertEquals(2, db.getAyatSearch("عوذ", false, 1).size());
        // With the diacritics kept, a differently voweled word is not found.
        assertEquals(4, db.getAyatSearch("النَّاسِ", true, 0).size());
        assertEquals(0, db.getAyatSearch("النَّاسُ", true, 0).size());
        // A root marks each word built on it.
        ArrayList<Aya> root = db.getAyatSearch("رحم", false, 2);
        assertEquals(2, root.size());
        Aya basmala = root.get(0);
        assertEquals(2, basmala.getPosMot().size());
        Integer[] p = basmala.getPosMot().get(1);
        // Positions are [start, end[ in the unsigned text, so substring gives back the whole
        // marked word.
        assertEquals("الرحيم", basmala.getTxt_Aya_unsigned().substring(p[0], p[1]));
    }

    Moshaf moshaf(String type, int nId) {
        // The intent carries the same three extras SouarFragment sends, with an empty NameSoura.
        Intent intent = new Intent().putExtra("type", type).putExtra("NId", nId).putExtra("NameSoura", "");
        Moshaf moshaf = Robolectric.buildActivity(Moshaf.class, intent).setup().get();
        JobsTest.idle();
        return moshaf;
    }

    String title(Moshaf moshaf) {
        return ((TextView) moshaf.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void moshafStopsAtTheEnds() {
        Moshaf first = moshaf("SOUAR", 1);
        first.findViewById(R.id.btSouraPrec).performClick();
        // The first sura has 7 verses, so an unchanged count shows that previous did not move.
        assertEquals(7, ((RecyclerView) first.findViewById(R.id.rvAyat)).getAdapter().getItemCount());
        Moshaf last = moshaf("SOUAR", 114);
        last.findViewById(R.id.btSouraNext).performClick();
        assertEquals("سورة النّاس", title(last));
        Moshaf juz = moshaf("AJZAE", 30);
        juz.findViewById(R.id.btSouraNext).performClick();
        // At the last juz and hizb, next must leave the title unchanged; the hizb then still steps
        // back to 59.
        assertEquals("الجزء 30", title(juz));
        Moshaf hizb = moshaf("hizb", 60);
        hizb.findViewById(R.id.btSouraNext).performClick();
        assertEquals("الحزب 60", title(hizb));
        hizb.findViewById(R.id.btSouraPrec).performClick();
        assertEquals("الحزب 59", title(hizb));
    }
}
