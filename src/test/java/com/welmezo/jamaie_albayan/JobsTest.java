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

// One test a job, each started from MainActivity as the app joins its screens.
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.setupActivity(MainActivity.class);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView list(Activity activity, int id) {
        idle();
        RecyclerView rv = activity.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    Fragment portal(int menuId) {
        main.findViewById(R.id.bt_Entrer).performClick();
        idle();
        if (menuId != 0) shadowOf(main).clickMenuItem(menuId);
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_Container);
    }

    Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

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
        assertTrue(portal(0) instanceof SouarFragment);
        assertEquals(View.GONE, main.findViewById(R.id.l_Start).getVisibility());
    }

    @Test
    public void suraListOpensMoshafOnTheSura() {
        portal(0);
        RecyclerView rv = list(main, R.id.rv_Souar);
        assertEquals(114, rv.getAdapter().getItemCount());
        assertEquals("عدد الآيات : 7", ((TextView) row(rv, 0).findViewById(R.id.tv_CountAyat)).getText().toString());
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
        Intent intent = new Intent(main, Moshaf.class).putExtra("type", "SOUAR").putExtra("NId", 1).putExtra("NameSoura", "الفاتحة");
        Moshaf moshaf = open(Moshaf.class, intent);
        RecyclerView rv = list(moshaf, R.id.rvAyat);
        assertEquals(7, rv.getAdapter().getItemCount());
        ((android.widget.SeekBar) moshaf.findViewById(R.id.sBSizeAyat)).setProgress(30);
        assertEquals(30, ((TextView) row(list(moshaf, R.id.rvAyat), 0).findViewById(R.id.tv_Aya)).getTextSize(), 0.5);

        moshaf.findViewById(R.id.btIntro).performClick();
        Intent bayan = shadowOf(moshaf).getNextStartedActivity();
        assertEquals(0, bayan.getIntExtra("NAya", -1));
        moshaf.findViewById(R.id.btConclu).performClick();
        assertEquals(1000, shadowOf(moshaf).getNextStartedActivity().getIntExtra("NAya", -1));

        moshaf.searchView.setQuery("الرحمن", false);
        assertEquals(2, rv.getAdapter().getItemCount());
        moshaf.findViewById(R.id.btSouraNext).performClick();
        assertEquals("سورة البقرة", ((TextView) moshaf.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(0, rv.getAdapter().getItemCount());
        moshaf.searchView.setQuery("", false);
        assertEquals(5, ((RecyclerView) moshaf.findViewById(R.id.rvAyat)).getAdapter().getItemCount());

        row(list(moshaf, R.id.rvAyat), 1).performClick();
        Intent verse = shadowOf(moshaf).getNextStartedActivity();
        assertEquals(2, verse.getIntExtra("NSoura", 0));
        assertEquals(2, verse.getIntExtra("NAya", 0));
    }
}
