/*
 * Shows the in-app user guide as a vertically scrolling sequence of pages built entirely from
 * literals in the code. When the fragment's view is created, getGuide assembles an ordered list of
 * PageGuide entries, each made from an HTML string, a drawable resource ID and a second HTML
 * string. That list goes to a GuideAdapter attached to a single-column RecyclerView. Before
 * inflating, the host activity is switched to sensor-driven orientation. The three fields are
 * filled only in onCreateView and are null before it runs.
 */
package com.welmezo.jamaie_albayan.ui.guide;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.welmezo.jamaie_albayan.R;
import com.welmezo.jamaie_albayan.adapters.GuideAdapter;
import com.welmezo.jamaie_albayan.classes.PageGuide;
import com.welmezo.jamaie_albayan.databinding.FragmentGuideBinding;

import java.util.ArrayList;

/**
 * Keeps no arguments or saved state; the guide content is rebuilt from literals every time the
 * view is created.
 */
public class GuideFragment extends Fragment {

    /**
     * View binding for the guide layout; it is null until onCreateView inflates it and is
     * reassigned on each view creation.
     */
    FragmentGuideBinding binding;
    /**
     * Adapter over lsGuide; it is given that same list instance, so the list's order is the order
     * the pages appear in.
     */
    GuideAdapter adapter;
    /**
     * The 28 guide pages in display order, as returned by getGuide.
     */
    ArrayList<PageGuide> lsGuide;


    /**
     * Both parameters are ignored and no arguments Bundle is attached, so every instance is the
     * same whatever the caller passes, null included.
     */
    public static GuideFragment newInstance(String param1, String param2) {

        return new GuideFragment();
    }

    /**
     * Only defers to the superclass; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the activity orientation to follow the sensor, inflates the layout, builds the page
     * list and wires it into the RecyclerView, returning the binding's root as the fragment's
     * view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        // attachToRoot is false because the fragment's view is added to the container outside this
        // method; passing container still lets the root's layout parameters be resolved.
        binding = FragmentGuideBinding.inflate(inflater, container, false);
        // The layout root is a FrameLayout, and that root is what this method returns.
        FrameLayout view = binding.getRoot();
        // getGuide creates a new list on every call, so a recreated view never shows duplicated
        // pages left over from an earlier one.
        lsGuide = getGuide();
        adapter = new GuideAdapter(lsGuide);
        // A span count of 1 puts one page per row, so the grid behaves like a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        // Tells RecyclerView its own size does not depend on adapter content changes; no changes
        // are made to the list here after construction.
        binding.rvGuide.setHasFixedSize(true);
        binding.rvGuide.setLayoutManager(layoutManager);
        binding.rvGuide.setAdapter(adapter);
        return view;
    }

    /**
     * Appends one page per add call, so the order of these blocks is the order of the guide;
     * moving a block moves that page. Every string argument is HTML markup with inline style
     * attributes rather than plain text.
     */
    private ArrayList<PageGuide> getGuide( ){
        ArrayList<PageGuide>  lstGuide = new ArrayList<>();
        // Reused for the first argument of every page; each block reassigns it just before its
        // add, so no page picks up the previous page's heading.
        String text;
        // First page: a centered title beside the logo drawable, with a centered credits paragraph
        // as the second string.
        text = "<p style=\"text-align: center; font:'ae_AlMothnna'; color:maroon;\"><big>"
                +"دليل استعمال تطبيق<br>الجامع التاريخي لبيان القرآن الكريم"+"</big></p>";
        lstGuide.add(new PageGuide(text,R.drawable.logo,
                "<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:navy;\"><big>"
                        +"إنت\u0640\u0640\u0640اج<br>دار الأفق للنشر (أفق)<br>الإصدار الأول<br>فاس 1443هـ -  2022م"+"</big></p>"
                ));

        // The second string of this page holds an unordered list inside a paragraph marked
        // dir='RTL', one item per button on the main screen.
        text="<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +"بعد تشغيل تطبيق الجامع التاريخي لبيان القرآن الكريم تظهر الشاشة الرئيسية الآتية:"+"</big></p>";
        lstGuide.add(new PageGuide(text,R.drawable.p0,
                "<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                        +"تحتوي هذه الواجهة على ثلاثة أزرار:</p><p dir='RTL'><ul><li>\t"
                        +"زر \"تعريف بالمشروع\": للاطلاع على التعريف الشامل بمشروع \"الجامع التاريخي لبيان القرآن الكريم\" وتفاصيل إنجازه."
                        +"</li><li>\t"
                        +"زر \"دليل الاستعمال\": لمعرفة جميع إمكانيات استعمال التطبيق."
                        +"</li><li>\t"
                        +"زر \"دخول\": لولوج بوابة \"الجامع التاريخي لبيان القرآن الكريم\" وبدء استعماله."
                        +"</li></ul>"+"</big></p>"
        ));

        text = "<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +"بعد ولوج بوابة \"الجامع التاريخي لبيان القرآن الكريم\"، تظهر قائمة سور القرآن الكريم (القائمة الافتراضية):"+"</big></p>";
        lstGuide.add(new PageGuide(text, R.drawable.p_souar,
                "<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"+
                        "يمكن عرض فهرس آيات القرآن الكريم من خلال قائمة السور أو الأجزاء أو الأحزاب بعد فتح القائمة الرئيسية."+"</big></p>"
        ));

        // From here many pages carry only a centered heading and a screenshot; their second string
        // is a paragraph wrapper around an empty literal, so it adds no caption text.
        text="<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:black;\"><big>"
                +"فتح القائمة الرئيسية"+"</big></p>";
        lstGuide.add(new PageGuide(text, R.drawable.active_menu, "<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +""+"</big></p>"
        ));

        text="<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:black;\"><big>"
                +"تحويل فهرس الآيات"+"</big></p>";
        lstGuide.add(new PageGuide(text, R.drawable.sommaire_ayat, "<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +""+"</big></p>"
        ));

        text="<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:black;\"><big>"
                +"عرض حسب الأجزاء"+"</big></p>";
        lstGuide.add(new PageGuide(text, R.drawable.som_ajzae, "<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +""+"</big></p>"
        ));
        text="<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:black;\"><big>"
                +"عرض حسب الأحزاب"+"</big></p>";
        lstGuide.add(new PageGuide(text,R.drawable.som_ahzab, "<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +""+"</big></p>"
        ));

        // This heading holds two lines separated by a double line break: a general note that
        // verses open from whichever index is shown, then the caption for the surah example.
        text="<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:black;\"><big>"
                +"يتم عرض الآيات بالضغط على اسم السورة أو الجزء أو الحزب حسب الفهرس المعروض<br><br>"+"عرض الآيات بالضغط على اسم السورة"+"</big></p>";
        lstGuide.add(new PageGuide(text,R.drawable.souar_ayat,"<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:black;\"><big>"
                +""+"</big></p>"
        ));
        text="<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:black;\"><big>"
                +"عرض الآيات بالضغط على الجزء"+"</big></p>";
        lstGuide.add(new PageGuide(text,R.drawable.ajzae_ayat,"<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:black;\"><big>"
                +""+"</big></p>"
        ));
        text="<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:black;\"><big>"
                +"عرض الآيات بالضغط على الحزب"+"</big></p>";
        lstGuide.add(new PageGuide(text,R.drawable.ahzab_ayat,"<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:black;\"><big>"
                +""+"</big></p>"
        ));

        text="<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:black;\"><big>"
                +"للتحكم في حجم الخط"+"</big></p>";
        lstGuide.add(new PageGuide(text,R.drawable.size_ayat, "<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +""+"</big></p>"
        ));

        text="<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:black;\"><big>"
                +"البحث في السورة المعروضة"+"</big></p>";
        // Search within the shown surah spans two pages: here the caption explains that matching
        // verses are listed and gives a single-word example, and the next page shows a phrase
        // example with only a heading.
        lstGuide.add(new PageGuide(text,R.drawable.search_soura,"<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:black;\"><big>"
                +"يتم عرض الآيات المتضمنة للكلمة أو العبارة المبحوث عنها<br>مثال: البحث عن كلمة: 'سميع'"+"</big></p>"
        ));
        text="<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:black;\"><big>"
                +"مثال: البحث عن عبارة 'يا أيها الذين آمنوا'"+"</big></p>";
        lstGuide.add(new PageGuide(text,R.drawable.search_soura_expr,"<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +""+"</big></p>"
        ));

        // From this page on the heading color alternates between navy and black; only the inline
        // style in each string sets it, so changing a page's color means editing that string.
        text = "<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:navy;\"><big>"
                +"صفحة عرض الآيات"+"</big></p>";
        // Caption lists what the verse page allows: moving to the next or previous surah, showing
        // a surah's introduction or conclusion, and opening a verse's commentary by tapping it.
        lstGuide.add(new PageGuide(text, R.drawable.p_ayat_top,"<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +"تمكن من:</p><p dir='RTL'><ul><li>\t"
                +"التنقل من السورة المعروضة إلى لاحقتها أو سابقتها"
                +"</li><li>\t"
                +"عرض بيان مقدمة السورة أو خاتمتها"
                +"</li><li>\t"
                +"عرض بيان آية بالضغط عليها"+"</li></ul>"+"</big></p>"
        ));

        text = "<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:navy;\"><big>"
                +"مثال: عرض بيان الآية 3 من سورة البقرة"+"</big></p>";
        lstGuide.add(new PageGuide(text,R.drawable.bayan_aya,"<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +""+"</big></p>"
        ));

        text = "<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:navy;\"><big>"
                +"صفحة البيان"+"</big></p>";
        lstGuide.add(new PageGuide(text,R.drawable.p_bayan, "<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +""+"</big></p>"
        ));

        text = "<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:navy;\"><big>"
                +"التعريف بكتاب المفسر<br>مثال: بطاقة تعريف بتفسير الطبري"+"</big></p>";
        lstGuide.add(new PageGuide(text, R.drawable.description_tafsir, "<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +""+"</big></p>"
        ));

        text = "<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:navy;\"><big>"
                +"خدمة البحث"+"</big></p>";
        // Caption lists the two search scopes: Quran text (exact, partial or root-based, with or
        // without diacritics) and commentary text (exact or partial).
        lstGuide.add(new PageGuide(text,R.drawable.menu_search,"<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +"يمكن التطبيق من البحث:</p><p dir='RTL'><ul><li>\t"
                +"في نصوص المصحف (بحث مطابق أو جزئي أو اشتقاقي) مع التشكيل أو دونه."
                +"</li><li>\t"
                +"في نصوص البيان (بحث مطابق أو جزئي)."+"</li></ul>"
                +"</big></p>"
        ));

        // This heading string holds two paragraphs, a navy section title and a black example
        // label, so one page both opens the search section and shows its first example.
        text = "<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:navy;\"><big>"
                +"البحث في المصحف"+"</big></p><p style=\"text-align: center; font-family:'ae_AlMothnna'; color:black;\"><big>"
                +"مثال: بحث مطابق"+"<br><br>"+"</big></p>";
        lstGuide.add(new PageGuide(text,R.drawable.search_exact,  "<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +""+"</big></p>"
        ));
        // Partial and root-based search examples follow the exact-search page, each with only a
        // heading and a screenshot.
        text = "<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:black;\"><big>"
                +"مثال: بحث جزئي"+"</big></p>";
        lstGuide.add(new PageGuide(text,R.drawable.search_partiel, "<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +""+"</big></p>"
        ));
        text = "<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:black;\"><big>"
                +"مثال: بحث اشتقاقي (باعتماد الجذر)"+"</big></p>";
        lstGuide.add(new PageGuide(text,R.drawable.search_derive,"<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +""+"</big></p>"
        ));

        text = "<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:navy;\"><big>"
                +"عرض بيان الآية من خلال نافذة نتائج البحث"+"</big></p>";
        lstGuide.add(new PageGuide(text,R.drawable.bayan_from_search,"<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +""+"</big></p>"
        ));

        text = "<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:navy;\"><big>"
                +"مثال: البحث بالتشكيل"+"</big></p>";
        lstGuide.add(new PageGuide(text,R.drawable.search_token,  "<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +""+"</big></p>"
        ));

        text = "<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:navy;\"><big>"
                +"مثال: البحث في نصوص البيان"+"</big></p>";
        // Caption explains that results show an excerpt containing the search phrase; the next
        // page shows tapping it to reveal the full context.
        lstGuide.add(new PageGuide(text,R.drawable.search_bayan_exact,  "<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:black;\"><big>"
                +"يتم عرض جزء من النص الذي يتضمن عبارة البحث."+"</big></p>"
        ));

        text = "<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:black;\"><big>"
                +"الضغط على النص يمكن من عرض السياق كاملا"+"</big></p>";
        lstGuide.add(new PageGuide(text,R.drawable.search_bayan_extend, "<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +""+"</big></p>"
        ));

        text = "<p style=\"text-align: center; font-family:'ae_AlMothnna'; color:navy;\"><big>"
                +"عن البرنامج"+"</big></p>";
        lstGuide.add(new PageGuide(text,R.drawable.apropos, "<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +""+"</big></p>"
        ));

        // The last two pages use empty paragraph wrappers for both strings, so they contribute
        // only their images.
        text = "<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +""+"</big></p>";
        lstGuide.add(new PageGuide(text,R.drawable.apropos_acces, "<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +""+"</big></p>"
        ));

        text = "<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +""+"</big></p>";
        lstGuide.add(new PageGuide(text,R.drawable.logomobdii, "<p style=\"text-align: right; font-family:'ae_AlMothnna'; color:black;\">"
                +""+"</big></p>"
        ));

        // The caller owns the returned list; onCreateView stores it in lsGuide and hands that same
        // instance to the adapter.
        return (lstGuide);
    }

}
