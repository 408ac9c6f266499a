/*
 * Drives the app's screens end to end under Robolectric, each test starting from the fresh
 * MainActivity that setUp builds. A test clicks through to a screen, then checks list sizes, the
 * extras of the next started activity, or the dialog shown. The helpers build on each other: idle
 * drains the main looper so posted work runs, list lays out a RecyclerView so its rows exist, row
 * fetches a bound row, portal enters from the start screen and picks a drawer item, and open turns
 * a captured intent into a running activity. The tafsir search finishes on another thread, so
 * searchBayan polls for its end instead of idling once.
 */
package com.welmezo.jamaie_albayan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welmezo.jamaie_albayan.ui.bayan.AhzabFragment;
import com.welmezo.jamaie_albayan.ui.bayan.AjzaeFragment;
import com.welmezo.jamaie_albayan.ui.bayan.SouarFragment;
import com.welmezo.jamaie_albayan.ui.guide.GuideFragment;
import com.welmezo.jamaie_albayan.ui.search.SearchFragmentBayan;
import com.welmezo.jamaie_albayan.ui.search.SearchFragmentCoran;
import com.welmezo.jamaie_albayan.ui.tafassir.TafassirFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

// One test a job, each started from MainActivity as the app joins its screens.
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Rebuilt before every test, so drawer state, fragments and started intents never carry over
     * from one test to the next.
     */
    MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Runs every task queued on the main looper; clicks and fragment transactions post work that
     * only takes effect once this is called.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drains pending work first so the adapter is attached, then forces measure and layout at 1080
     * by 4000 pixels; a RecyclerView that was never laid out creates no view holders, and row
     * would find nothing.
     */
    static RecyclerView list(Activity activity, int id) {
        idle();
        RecyclerView rv = activity.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /**
     * Only positions that fit in the laid-out height have a holder; for any other position the
     * lookup returns null and this throws NullPointerException.
     */
    static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * With menuId 0 no drawer item is picked, so the fragment returned is whichever one the
     * container shows after entering.
     */
    Fragment portal(int menuId) {
        main.findViewById(R.id.bt_Entrer).performClick();
        idle();
        if (menuId != 0) shadowOf(main).clickMenuItem(menuId);
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_Container);
    }

    /**
     * Each call removes one intent from the queue, so calls must follow the clicks in the order
     * they were made.
     */
    Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * setup takes the activity through create, start and resume and makes it visible; idle then
     * lets the work it posted finish.
     */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void startScreenOpensAboutGuideAndPortal() {
        main.findViewById(R.id.bt_Apropos).performClick();
        assertEquals(AproposActivity.class.getName(), next().getComponent().getClassName());
        main.findViewById(R.id.bt_Guide).performClick();
        assertEquals(GuideActivity.class.getName(), next().getComponent().getClassName());
        // Entering through portal is also expected to hide the start layout, which the next
        // assertion checks.
        assertTrue(portal(0) instanceof SouarFragment);
        assertEquals(View.GONE, main.findViewById(R.id.l_Start).getVisibility());
    }

    @Test
    public void suraListOpensMoshafOnTheSura() {
        portal(0);
        RecyclerView rv = list(main, R.id.rv_Souar);
        assertEquals(114, rv.getAdapter().getItemCount());
        assertEquals("عدد الآيات : 7", ((TextView) row(rv, 0).findViewById(R.id.tv_CountAyat)).getText().toString());
        // NId carries the adapter position plus one, so row 1 sends 2.
        row(rv, 1).performClick();
        Intent intent = next();
        assertEquals("SOUAR", intent.getStringExtra("type"));
        assertEquals(2, intent.getIntExtra("NId", 0));
        assertEquals("البقرة", intent.getStringExtra("NameSoura"));
    }

    @Test
    public void juzListOpensMoshafOnTheJuz() {
        assertTrue(portal(R.id.nav_ajzae) instanceof AjzaeFragment);
        row(list(main, R.id.rv_Ajzae), 0).performClick();
        Intent intent = next();
        assertEquals("AJZAE", intent.getStringExtra("type"));
        assertEquals(1, intent.getIntExtra("NId", 0));
        // The intent captured from the click is replayed into a real Moshaf, whose verse list for
        // the first juz is expected to hold 12 rows.
        assertEquals(12, list(open(Moshaf.class, intent), R.id.rvAyat).getAdapter().getItemCount());
    }

    @Test
    public void hizbListOpensMoshafOnTheHizb() {
        assertTrue(portal(R.id.nav_ahzab) instanceof AhzabFragment);
        RecyclerView rv = list(main, R.id.rv_Ahzab);
        assertEquals(60, rv.getAdapter().getItemCount());
        row(rv, 1).performClick();
        Intent intent = next();
        assertEquals("hizb", intent.getStringExtra("type"));
        assertEquals(2, intent.getIntExtra("NId", 0));
    }

    @Test
    public void moshafReadsASura() {
        // Opens Moshaf directly with the same extras the sura list sends, here for the first sura.
        Intent intent = new Intent(main, Moshaf.class).putExtra("type", "SOUAR").putExtra("NId", 1).putExtra("NameSoura", "الفاتحة");
        Moshaf moshaf = open(Moshaf.class, intent);
        RecyclerView rv = list(moshaf, R.id.rvAyat);
        assertEquals(7, rv.getAdapter().getItemCount());
        ((android.widget.SeekBar) moshaf.findViewById(R.id.sBSizeAyat)).setProgress(30);
        // list is called again so the row is laid out after the size change; 0.5 allows for float
        // rounding of the text size.
        assertEquals(30, ((TextView) row(list(moshaf, R.id.rvAyat), 0).findViewById(R.id.tv_Aya)).getTextSize(), 0.5);

        moshaf.findViewById(R.id.btIntro).performClick();
        Intent bayan = shadowOf(moshaf).getNextStartedActivity();
        // The default of -1 makes a missing extra fail instead of passing as 0; intro is expected
        // to send 0 and conclusion 1000.
        assertEquals(0, bayan.getIntExtra("NAya", -1));
        moshaf.findViewById(R.id.btConclu).performClick();
        assertEquals(1000, shadowOf(moshaf).getNextStartedActivity().getIntExtra("NAya", -1));

        // Passing false sets the query without submitting it; the list is expected to filter in
        // place on the same adapter, to two rows.
        moshaf.searchView.setQuery("الرحمن", false);
        assertEquals(2, rv.getAdapter().getItemCount());
        moshaf.findViewById(R.id.btSouraNext).performClick();
        assertEquals("سورة البقرة", ((TextView) moshaf.findViewById(R.id.tvTitle)).getText().toString());
        // Moving to the next sura keeps the query, so the new sura is filtered at once and shows
        // no rows until the query is cleared, which gives five.
        assertEquals(0, rv.getAdapter().getItemCount());
        moshaf.searchView.setQuery("", false);
        assertEquals(5, ((RecyclerView) moshaf.findViewById(R.id.rvAyat)).getAdapter().getItemCount());

        row(list(moshaf, R.id.rvAyat), 1).performClick();
        Intent verse = shadowOf(moshaf).getNextStartedActivity();
        // After moving to the second sura, row 1 is expected to send sura 2 and verse 2.
        assertEquals(2, verse.getIntExtra("NSoura", 0));
        assertEquals(2, verse.getIntExtra("NAya", 0));
    }

    @Test
    public void bayanShowsTheTafsirsOfAVerse() {
        Intent intent = new Intent(main, BayanActivity.class).putExtra("NSoura", 1).putExtra("NAya", 1)
                .putExtra("TxtAya", "بِسْمِ اللَّهِ الرَّحْمَنِ الرَّحِيمِ").putExtra("NameSoura", "الفاتحة");
        BayanActivity bayan = open(BayanActivity.class, intent);
        assertEquals(3, list(bayan, R.id.rv_bayan).getAdapter().getItemCount());
        bayan.findViewById(R.id.bt_Next).performClick();
        assertEquals("(سورة الفاتحة الآية 2)", ((TextView) bayan.findViewById(R.id.tv_soura_aya)).getText().toString());
        assertEquals(2, list(bayan, R.id.rv_bayan).getAdapter().getItemCount());
        // Two steps back from verse 2 reach verse 0, which the title shows as the introduction.
        bayan.findViewById(R.id.bt_Prec).performClick();
        bayan.findViewById(R.id.bt_Prec).performClick();
        assertEquals("(سورة الفاتحة -  مقدمة)", ((TextView) bayan.findViewById(R.id.tv_soura_aya)).getText().toString());

        row(list(bayan, R.id.rv_bayan), 0).findViewById(R.id.tv_tafsir).performClick();
        // getLatestDialog returns the most recently shown dialog, the one opened by the click
        // above.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_description)).getText().toString().startsWith("جامع البيان عن تأويل آي القرآن"));
    }

    /**
     * The result is read after a single idle, with no polling as in searchBayan.
     */
    SearchFragmentCoran searchCoran(String txt, int radio) {
        SearchFragmentCoran fragment = (SearchFragmentCoran) portal(R.id.nav_search_coran);
        ((TextView) main.findViewById(R.id.txtMots)).setText(txt);
        main.findViewById(radio).performClick();
        main.findViewById(R.id.bcSearch).performClick();
        idle();
        return fragment;
    }

    String count() {
        return ((TextView) main.findViewById(R.id.tvNbreOcc)).getText().toString();
    }

    @Test
    public void quranSearchFindsAndColoursWords() {
        // rbSearchSame expects four hits for the exact word; the part search below finds one more
        // for the same text.
        searchCoran("الناس", R.id.rbSearchSame);
        assertEquals("عدد النتائج : 4", count());
        TextView aya = row(list(main, R.id.rvResult), 0).findViewById(R.id.tv_Aya);
        android.text.Spanned text = (android.text.Spanned) aya.getText();
        // The first coloured span is expected to cover the word with its diacritics, even though
        // the query had none.
        Object span = text.getSpans(0, text.length(), android.text.style.ForegroundColorSpan.class)[0];
        assertEquals("النَّاسِ", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());

        main.findViewById(R.id.rbSearchPart).performClick();
        main.findViewById(R.id.bcSearch).performClick();
        assertEquals("عدد النتائج : 5", count());
        ((TextView) main.findViewById(R.id.txtMots)).setText("ربب");
        main.findViewById(R.id.rbSearchDev).performClick();
        main.findViewById(R.id.bcSearch).performClick();
        assertEquals("عدد النتائج : 4", count());
    }

    @Test
    public void quranSearchWarnsOfASpaceInARoot() {
        // A space in the rbSearchDev input is expected to raise an alert, set no count text and
        // attach no adapter.
        searchCoran("رحم ملك", R.id.rbSearchDev);
        assertEquals("تنبيه", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(0, count().length());
        assertNull(((RecyclerView) main.findViewById(R.id.rvResult)).getAdapter());
    }

    /**
     * Polls up to 200 times, 50 ms apart, about 10 seconds in all, until the button shows the
     * startSearch label again; each pass idles so results posted back to the main thread are
     * applied. If the label never returns, the loop simply ends and the assertions that follow
     * decide.
     */
    void searchBayan(String txt, int radio) throws InterruptedException {
        ((TextView) main.findViewById(R.id.txtMots)).setText(txt);
        main.findViewById(radio).performClick();
        Button search = main.findViewById(R.id.bcSearch);
        search.performClick();
        for (int i = 0; i < 200 && !search.getText().toString().equals(main.getString(R.string.startSearch)); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    @Test
    public void tafsirSearchFindsExactAndPartialWords() throws InterruptedException {
        assertTrue(portal(R.id.nav_search_bayan) instanceof SearchFragmentBayan);
        searchBayan("رحم", R.id.rbSearchSame);
        // The exact search finds no standalone word here, while the part search below finds three.
        assertEquals("عدد النتائج : 0", count());
        // A dot in the phrase is a dot, not any character.
        searchBayan("الرحمة.", R.id.rbSearchPart);
        assertEquals("عدد النتائج : 1", count());
        searchBayan("رحم", R.id.rbSearchPart);
        assertEquals("عدد النتائج : 3", count());
        View result = row(list(main, R.id.rvResult), 0);
        android.text.Spanned text = (android.text.Spanned) ((TextView) result.findViewById(R.id.tv_description)).getText();
        Object span = text.getSpans(0, text.length(), android.text.style.ForegroundColorSpan.class)[0];
        assertEquals("رحمن", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        result.findViewById(R.id.tv_tafsir).performClick();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_description)).getText().toString().startsWith("جامع البيان"));
    }

    @Test
    public void tafsirSearchRestartsAndOutlivesItsScreen() throws InterruptedException {
        portal(R.id.nav_search_bayan);
        ((TextView) main.findViewById(R.id.txtMots)).setText("رحم");
        main.findViewById(R.id.rbSearchPart).performClick();
        // Start, stop and start again at once: only the last search fills the list.
        main.findViewById(R.id.bcSearch).performClick();
        main.findViewById(R.id.bcSearch).performClick();
        // The first two clicks start and then stop a search; searchBayan clicks a third time and
        // waits for that run to end.
        searchBayan("رحم", R.id.rbSearchPart);
        assertEquals("عدد النتائج : 3", count());
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rvResult)).getAdapter().getItemCount());

        // Leaving the screen while a search runs lets the search end without a crash.
        ArrayList<Throwable> crashes = new ArrayList<>();
        // Exceptions thrown on the search thread land in crashes instead of being lost; the old
        // handler is restored in finally so later tests keep the default.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // Starts a search and at once swaps the fragment out while it runs.
            main.findViewById(R.id.bcSearch).performClick();
            shadowOf(main).clickMenuItem(R.id.nav_tafassir);
            idle();
            // Joins every MonThread still alive, so crashes is read only after each one has ended.
            for (Thread thread : Thread.getAllStackTraces().keySet())
                if (thread instanceof SearchFragmentBayan.MonThread) thread.join();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // Comparing with an empty list makes a failure print the exceptions caught.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void tafsirBooksShowTheirDescriptions() {
        assertTrue(portal(R.id.nav_tafassir) instanceof TafassirFragment);
        RecyclerView rv = list(main, R.id.rvTafassir);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("الكشاف", ((TextView) row(rv, 1).findViewById(R.id.tv_tafsir)).getText().toString());
        row(rv, 1).performClick();
        // Clicking a book row is expected to make its description visible.
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.tv_description).getVisibility());
    }

    @Test
    public void guideShowsItsPages() {
        assertTrue(portal(R.id.nav_guide) instanceof GuideFragment);
        assertTrue(list(main, R.id.rvGuide).getAdapter().getItemCount() > 10);
        // The guide pages are checked twice: in the drawer fragment and in the stand-alone
        // GuideActivity.
        GuideActivity guide = open(GuideActivity.class, new Intent(main, GuideActivity.class));
        assertTrue(list(guide, R.id.rvGuide).getAdapter().getItemCount() > 10);
    }

    @Test
    public void aboutShowsTheApp() {
        portal(0);
        // The about item sits in the drawer, so the test enters through the start screen first.
        shadowOf(main).clickMenuItem(R.id.nav_apropos);
        Intent intent = next();
        AproposActivity about = open(AproposActivity.class, intent);
        assertNotNull(about.findViewById(android.R.id.content));
    }
}
