/*
 * Searches the tafsir texts of all 114 suras for a typed phrase and lists each matching entry,
 * with the phrase coloured red, in a RecyclerView. The search button starts a MonThread worker
 * that walks suras 1 to 114 and calls getBayanSearch for each one; that method runs one SQL query
 * against the sura's table and posts each Bayan entry through runOnUiThread, which appends it to
 * lsBayan and refreshes the list. The field t1 also serves as the running flag: the stop button,
 * the 500-result limit and the worker's final runnable all set it to null, a new search sets it
 * to its own worker, and the row loop in getBayanSearch ends when t1 no longer holds its worker
 * or it is interrupted. Tapping a result calls getBayanTafsir to rebuild that
 * one entry from a single-row query.
 */
package com.welmezo.jamaie_albayan.ui.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmezo.jamaie_albayan.MainActivity;
import com.welmezo.jamaie_albayan.R;
import com.welmezo.jamaie_albayan.adapters.SearchBayanAdapter;
import com.welmezo.jamaie_albayan.biblio.MaBib;
import com.welmezo.jamaie_albayan.classes.Bayan;
import com.welmezo.jamaie_albayan.classes.DatabaseAccess;
import com.welmezo.jamaie_albayan.classes.OnBayanClickListener;
import com.welmezo.jamaie_albayan.databinding.FragmentSearchBayanBinding;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * The fields t1, xStop and type_Search are read and written both by the UI thread and by the
 * MonThread worker, with no synchronisation in this class; lsBayan is filled on the UI thread.
 */
public class SearchFragmentBayan extends Fragment  implements OnBayanClickListener {



    /**
     * type_Search holds one of these two values; getBayanSearch picks the whole-word pattern when
     * it equals SearchFragmentCoran.SEARCH_IDENTICAL and the substring pattern for any other
     * value.
     */
    public static int SEARCH_IDENTICAL = 0;
    public static int SEARCH_PARTIAL = 1;

    /**
     * Both colours have alpha 100 of 255, so they are partly transparent; colors and colorIndex
     * are static, so every instance shares one copy.
     */
    public static int[] colors = {Color.argb(100, 204, 204, 204),Color.argb(100, 255, 255, 255)};
    public static int colorIndex = 0;

    /**
     * Keeps its previous value when neither radio button is checked; before any search that is 0,
     * which equals SEARCH_IDENTICAL.
     */
    int type_Search;
    FragmentSearchBayanBinding binding;
    SearchBayanAdapter adapter;
    ArrayList<Bayan> lsBayan;
/**
 * Non-null only while a search is running; code on both threads tests it for null to decide
 * whether to keep going.
 */
Thread t1;

    /**
     * Set to true by the worker when its sleep is interrupted, and reset to false by whichever UI
     * runnable restores the idle state.
     */
    Boolean xStop;
    /**
     * Sums the sizes of each entry's getPosMot() list, so an empty result list gives 0.
     */
    private int NbreOccur(ArrayList<Bayan> lsBayan){
        int nbreOcc =0;
        for (Bayan bayan:lsBayan
        ) {
            nbreOcc += bayan.getPosMot().size();
        }
        return nbreOcc;
    }




    /**
     * lsBayan is created once here and never reassigned, only cleared, so every adapter the search
     * button builds is given this same list.
     */
    public SearchFragmentBayan() {
        // Required empty public constructor
         lsBayan = new ArrayList<>();
        t1 = null;
        xStop = false;
    }

    public static SearchFragmentBayan newInstance() {

        return new SearchFragmentBayan();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentSearchBayanBinding.inflate(inflater,container,false);
        View view = binding.getRoot();
        // The result count, text-size panel and floating button stay hidden until a search starts.
        binding.tvNbreOcc.setVisibility(View.INVISIBLE);
        binding.lTextsize.setVisibility(View.GONE);
        binding.fab.setVisibility(View.INVISIBLE);
        binding.rvResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list is at its bottom, so the floating
                // button is hidden there and shown whenever more content lies below.
                if(!recyclerView.canScrollVertically(1))
                    binding.fab.setVisibility(View.INVISIBLE);
                else
                    binding.fab.setVisibility(View.VISIBLE);

            }
        });


        binding.bcSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-null t1 means a search is running, so the same button acts as Stop: it
                // restores the idle UI and clears t1 so the worker's row loop ends.
                if(t1 != null) {
                    // Interrupting the worker makes its Thread.sleep in getBayanSearch throw,
                    // which sets xStop and breaks out of the row loop.
                    t1.interrupt();
                    binding.bcSearch.setText(R.string.startSearch);
                    binding.txtMots.setEnabled(true);
                    xStop = false;
                    t1 = null;
                }
          else {
                    // No search is running, so this branch starts one; the count label is reset to
                    // zero first.
                    binding.tvNbreOcc.setText("عدد النتائج : 0");

                    // Writing the trimmed text back means the worker, which reads txtMots itself,
                    // searches without leading or trailing spaces.
                    binding.txtMots.setText(binding.txtMots.getText().toString().trim());

                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                    // Results of any earlier search are discarded here, on the UI thread that the
                    // list is read on, before the new adapter is given the list.
                    lsBayan.clear();
                    // A new adapter is made for each search, so setTextSizes and clicks act on the
                    // adapter of the latest search.
                    adapter = new SearchBayanAdapter(lsBayan, new OnBayanClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Clicks are refused with a toast while the worker is alive and not
                            // interrupted, since it may still be appending to lsBayan.
                            if(t1 != null && t1.isAlive() && !t1.isInterrupted())
                                Toast.makeText(getContext(),"انتظر اكتمال عملية البحث ...",Toast.LENGTH_LONG).show();
                            else {
                                // Replaces the tapped entry with the single-row result of
                                // getBayanTafsir for the same sura, aya and tafsir numbers, which
                                // highlights the phrase in the whole text; that method returns
                                // null when its query finds no row.
                                lsBayan.set(position, getBayanTafsir(binding.txtMots.getText().toString(), false, type_Search, lsBayan.get(position).getNSoura(), lsBayan.get(position).getNAya(), lsBayan.get(position).getNTafsir()));
                                adapter.notifyItemChanged(position);
                            }
                        }
                    });

                    GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
                    // setHasFixedSize lets RecyclerView skip re-measuring itself when adapter
                    // contents change.
                    binding.rvResult.setHasFixedSize(true);
                    binding.rvResult.setLayoutManager(manager);
                    binding.rvResult.setAdapter(adapter);

                    binding.bcSearch.setText(R.string.stopSearch);
                    binding.txtMots.setEnabled(false);
                    binding.tvNbreOcc.setVisibility(View.VISIBLE);
                    // The button text and the disabled input field tell the user that the next tap
                    // stops the search.
                    t1 = new MonThread();
                    t1.start();

                }
            // Runs after either branch, so the floating button appears whether the search was
            // started or stopped.
            binding.fab.setVisibility(View.VISIBLE);
            }
        });

        // Toggles the soft keyboard as the view is built.
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
        binding.sBSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Each progress change sends the seek bar's current progress to the adapter as the
                // text size.
                adapter.setTextSizes(binding.sBSize.getProgress());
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
                // The floating button only toggles the text-size panel between VISIBLE and GONE.
                if(binding.lTextsize.getVisibility() ==View.VISIBLE  )
                    binding.lTextsize.setVisibility(View.GONE);
                else
                    binding.lTextsize.setVisibility(View.VISIBLE);

            }
        });


        // Locks the host activity to portrait while this view is created.
        getActivity().setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return view;

    }


    /**
     * Background worker for one search; it reads the radio buttons and the input field directly
     * from this thread and touches views only through runOnUiThread.
     */
    public class MonThread extends Thread{
        @Override
        public void run() {


            // If neither radio button is checked, type_Search keeps the value from the previous
            // search.
            if( binding.rbSearchSame.isChecked())
                type_Search = SEARCH_IDENTICAL;
            else if( binding.rbSearchPart.isChecked())
                type_Search = SEARCH_PARTIAL;
            // Sura numbers run from 1 to 114, matching the 114 names in Noms_Sour, which
            // getBayanSearch indexes with NoSoura-1. The loop ends early once this search is
            // stopped or replaced, that is once t1 no longer holds this worker.
            for (int cntSour =1 ;cntSour<=114 && t1 == this;cntSour++) {
                // An empty field leaves lsBayan empty.
                if (!binding.txtMots.getText().toString().equals(""))
                    getBayanSearch(binding.txtMots.getText().toString(), false, type_Search, cntSour, MainActivity.db, adapter);
                else
                    lsBayan.clear();

            }
            // Final UI update after all suras: refreshes the list and count and returns the button
            // and field to their idle state. A detached fragment has no activity left to update, and
            // a search that was stopped or replaced leaves the UI to the one that follows it.
            FragmentActivity activity = getActivity();
            if (activity != null) activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    xStop = false;
                    if (t1 != MonThread.this) return;
                    adapter.notifyDataSetChanged();
                    binding.tvNbreOcc.setText("عدد النتائج : "+lsBayan.size());
                    binding.bcSearch.setText(R.string.startSearch);
                    binding.txtMots.setEnabled(true);
                    t1 = null;
                }
            });

        }
    }

    /**
     * Posts to the UI thread one Bayan per matching row of one sura's table, which appends it to
     * lsBayan and refreshes the list. It pauses 100 ms before every row and stops reading once t1
     * no longer holds the calling worker or the sleep is interrupted. isSoura is not read here;
     * adapter is the one refreshed on the UI thread.
     */
    public void getBayanSearch(String rechTxt, boolean isSoura, int TypeRech, int NoSoura, DatabaseAccess db, SearchBayanAdapter adapter){
        String[] Noms_Sour =
                {"الفاتحة",
                        "البقرة",
                        "آل عمران",
                        "النساء",
                        "المائدة",
                        "الأنعام",
                        "الأعراف",
                        "الأنفال",
                        "التوبة",
                        "يونس",
                        "هود",
                        "يوسف",
                        "الرعد",
                        "إبراهيم",
                        "الحجر",
                        "النحل",
                        "الإسراء",
                        "الكهف",
                        "مريم",
                        "طه",
                        "الأنبياء",
                        "الحج",
                        "المؤمنون",
                        "النّور",
                        "الفرقان",
                        "الشعراء",
                        "النّمل",
                        "القصص",
                        "العنكبوت",
                        "الرّوم",
                        "لقمان",
                        "السجدة",
                        "الأحزاب",
                        "سبأ",
                        "فاطر",
                        "يس",
                        "الصافات",
                        "ص",
                        "الزمر",
                        "غافر",
                        "فصّلت",
                        "الشورى",
                        "الزخرف",
                        "الدّخان",
                        "الجاثية",
                        "الأحقاف",
                        "محمد",
                        "الفتح",
                        "الحجرات",
                        "ق",
                        "الذاريات",
                        "الطور",
                        "النجم",
                        "القمر",
                        "الرحمن",
                        "الواقعة",
                        "الحديد",
                        "المجادلة",
                        "الحشر",
                        "الممتحنة",
                        "الصف",
                        "الجمعة",
                        "المنافقون",
                        "التغابن",
                        "الطلاق",
                        "التحريم",
                        "الملك",
                        "القلم",
                        "الحاقة",
                        "المعارج",
                        "نوح",
                        "الجن",
                        "المزّمّل",
                        "المدّثر",
                        "القيامة",
                        "الإنسان",
                        "المرسلات",
                        "النبأ",
                        "النازعات",
                        "عبس",
                        "التكوير",
                        "الإنفطار",
                        "المطفّفين",
                        "الإنشقاق",
                        "البروج",
                        "الطارق",
                        "الأعلى",
                        "الغاشية",
                        "الفجر",
                        "البلد",
                        "الشمس",
                        "الليل",
                        "الضحى",
                        "الشرح",
                        "التين",
                        "العلق",
                        "القدر",
                        "البينة",
                        "الزلزلة",
                        "العاديات",
                        "القارعة",
                        "التكاثر",
                        "العصر",
                        "الهمزة",
                        "الفيل",
                        "قريش",
                        "الماعون",
                        "الكوثر",
                        "الكافرون",
                        "النصر",
                        "المسد",
                        "الإخلاص",
                        "الفلق",
                        "النّاس"};
        //:~ Analyse du résultat de recherche
        char lettreBegin = '\u0621';
        // lettreBegin and lettreEnd bound the Unicode Arabic letter range, and the whole-word
        // pattern uses that range as its character class.
        char lettreEnd = '\u064A';
        // Each sura has its own table, named by the sura number zero-padded to three digits: 7 is
        // formatted as "  7" by %3s, and the spaces become zeros, giving table "007".
        String reqTxt = "SELECT DISTINCT Nom_S, An, S.NAya, Aya, T.NTafsir, Texte FROM `"
                + String.format("%3s",NoSoura).replace(" ","0") + "` S  JOIN Tafassir T ON S.Ntafsir=T.NTafsir JOIN Ayat A ON A.NAya=S.NAya AND A.NSoura="+NoSoura;
        // The eight nested replace calls strip eight single-character marks from Texte before
        // matching. The added leading and trailing spaces let a word at the very start or end of
        // the text still meet the whitespace the whole-word pattern requires.
        String zSQL =reqTxt+" WHERE ' ' || replace(replace(replace(replace(replace(replace(replace(replace(Texte,'َ' ,'') ,'ً' ,''),'ُ' ,''),'ٌ' ,''),'ْ' ,''),'ِ' ,''),'ٍ' ,''),'ّ' ,'')  || ' ' REGEXP ? ";
        // Rows of one sura are returned in increasing An order; the order of suras comes from the
        // caller's loop.
        zSQL = zSQL+ " ORDER BY An";
        Log.e("TAG", "getBayanSearch: "+zSQL );
        Cursor cursor;
        ArrayList<Integer> lsPosMot =new ArrayList<>();

        // Whole-word pattern: whitespace, any non-letter characters, the phrase, more non-letters,
        // then whitespace or an E. The E is allowed because the stored text still holds literal
        // EOL markers, so a word followed by "EOL" still counts as whole. Any other mode only
        // needs the phrase somewhere in the text. The phrase is quoted, so a bracket or a dot in
        // it is matched as typed.
        if(TypeRech == SearchFragmentCoran.SEARCH_IDENTICAL)
            cursor = db.getDataBase().rawQuery(zSQL,new String[]{".*\\s"+"[^"+lettreBegin+"-"+lettreEnd+"]*"+Pattern.quote(rechTxt)+"[^"+lettreBegin+"-"+lettreEnd+"]*"+"[\\sE].*"});
        else
            cursor = db.getDataBase().rawQuery(zSQL,new String[]{".*"+Pattern.quote(rechTxt)+".*"});
        // Nothing is added when the query returns no rows; moveToFirst places the cursor on the
        // first row for the loop below.
        if(cursor != null && cursor.moveToFirst())
        {
                // t1 is re-checked before every row, so a null set by the stop button or the
                // 500-result alert, or a newer search, ends this loop at its next pass.
                Thread worker = Thread.currentThread();
                while(t1==worker) {
                    try {
                        // Each row costs at least 100 ms, which gives the UI thread time to run
                        // the refresh posted for the previous row.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // The interrupt from the stop button lands here; xStop records it and the
                        // loop ends without adding the current row.
                        xStop = true;
                        break;

                    }




                // An of 2000 or more is shown as an ellipsis; any smaller value is shown as the
                // number followed by a suffix.
                int An = cursor.getInt(cursor.getColumnIndex("An")) ;
                String sAn;
                if(An>=2000)
                    sAn=" ... ";
                else
                    sAn = An+" هـ";
                String Aya = cursor.getString(cursor.getColumnIndex("Aya"));
                String Nom_S = cursor.getString(cursor.getColumnIndex("Nom_S"))+" - "+sAn;
                int pNAya = cursor.getInt(cursor.getColumnIndex("NAya")) ;
                int pNTafsir = cursor.getInt(cursor.getColumnIndex("NTafsir")) ;

                // Literal EOL markers become newlines, and each pair of newlines is merged into
                // one, so "\n\n\n" becomes "\n\n". The three-character sequences \(\ and \)\ are
                // replaced with ornate bracket characters.
                String Texte = cursor.getString(cursor.getColumnIndex("Texte"))
                        .replace("EOL","\n")
                        .replace("\n\n","\n")
                        .replace("\\(\\","﴿")
                        .replace("\\)\\","﴾");
                Spannable SpanText;
                // Highlighting uses positions inside the text returned by MaBib.ExtractPara_Bayan,
                // not inside the full Texte.
                SpanText = new SpannableString(MaBib.ExtractPara_Bayan(Texte, rechTxt, TypeRech));
                // la position du mot recherché dans SpannableString
                ArrayList<Integer> lsPosTrouves =MaBib.PosMot(SpanText.toString(), MaBib.dropToken(SpanText.toString()), MaBib.dropToken(rechTxt), TypeRech);
                for (int cntPos=0;cntPos<lsPosTrouves.size();cntPos++)
                {
                    // posString_Bayan returns a start offset and a length, so the red span covers
                    // [start, start + length).
                    int[] PPosDPos_txtNet;
                    //les positions dans le texte net sans Tachkil
                    PPosDPos_txtNet  = MaBib.posString_Bayan(SpanText.toString(), lsPosTrouves.get(cntPos), MaBib.nbreMots(rechTxt));
                    //les positions dans le texte avec Tachkil
                    int oPos = PPosDPos_txtNet[0];
                    int fPos = PPosDPos_txtNet[0] + PPosDPos_txtNet[1];
                    //mise en couleur des mots recherchés
                    SpanText.setSpan(new ForegroundColorSpan(Color.RED),oPos,fPos,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // Each Bayan gets the sura name at index NoSoura-1 and the lsPosMot list, which is
                // created before the loop and never filled. It is added to lsBayan on the UI thread,
                // which the adapter reads the list on.
                Bayan bayan = new Bayan(Nom_S,NoSoura,pNAya,Aya,pNTafsir,SpanText,Noms_Sour[NoSoura-1],lsPosMot);

                    try {
                        // getActivity() returns null once the fragment is detached; the catch
                        // below swallows the resulting exception, so the row loop goes on.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A row of a search that was stopped or replaced is dropped.
                                if (t1 != worker) return;
                                lsBayan.add(bayan);
                                adapter.notifyDataSetChanged();
                                binding.tvNbreOcc.setText("عدد النتائج : " + lsBayan.size());
                                // Once xStop is true, this runnable restores the idle UI state.
                                if (xStop) {
                                    binding.bcSearch.setText(R.string.startSearch);
                                    binding.txtMots.setEnabled(true);
                                    xStop = false;
                                    t1 = null;

                                }
                                else if (lsBayan.size() > 500) {
                                    // After more than 500 results, the runnable shows an alert and
                                    // clears t1, so rows the worker still posts are dropped.
                                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogCustom);

                                    alertDialog.setMessage("تم تجاوز الحد الأقصى لنتائج البحث");

                                    alertDialog.setTitle("تنبيه");
                                    alertDialog.setPositiveButton("موافق", null);
                                    alertDialog.setCancelable(true);
                                    alertDialog.create().show();
                                    binding.bcSearch.setText(R.string.startSearch);
                                    binding.txtMots.setEnabled(true);
                                    xStop = false;
                                    t1 = null;

                                }

                            }
                        });
                    }
                    catch (Exception e){
                        // Rien à faire
                    }

                    // Leaving after the last row keeps the loop from reading past the end of the
                    // cursor.
                    if (!cursor.moveToNext())
                        break;
                }
        }
        // The cursor is closed however the loop ended: no rows, end of rows, interrupt, or t1
        // no longer holding this worker.
        cursor.close();


    }

    /**
     * Reads one tafsir entry (sura, aya, tafsir number) with its full text, colours every match of
     * word in red and returns it as a Bayan whose position list is null. Only the first row is
     * used. It returns null when no row matches. CompleteWord is not read.
     */
    public Bayan  getBayanTafsir(String word,boolean CompleteWord, int TypeRech,int NoSoura, int NoAya, int NoTafsir){
        String[] Noms_Sour =
                {"الفاتحة",
                "البقرة",
                "آل عمران",
                "النساء",
                "المائدة",
                "الأنعام",
                "الأعراف",
                "الأنفال",
                "التوبة",
                "يونس",
                "هود",
                "يوسف",
                "الرعد",
                "إبراهيم",
                "الحجر",
                "النحل",
                "الإسراء",
                "الكهف",
                "مريم",
                "طه",
                "الأنبياء",
                "الحج",
                "المؤمنون",
                "النّور",
                "الفرقان",
                "الشعراء",
                "النّمل",
                "القصص",
                "العنكبوت",
                "الرّوم",
                "لقمان",
                "السجدة",
                "الأحزاب",
                "سبأ",
                "فاطر",
                "يس",
                "الصافات",
                "ص",
                "الزمر",
                "غافر",
                "فصّلت",
                "الشورى",
                "الزخرف",
                "الدّخان",
                "الجاثية",
                "الأحقاف",
                "محمد",
                "الفتح",
                "الحجرات",
                "ق",
                "الذاريات",
                "الطور",
                "النجم",
                "القمر",
                "الرحمن",
                "الواقعة",
                "الحديد",
                "المجادلة",
                "الحشر",
                "الممتحنة",
                "الصف",
                "الجمعة",
                "المنافقون",
                "التغابن",
                "الطلاق",
                "التحريم",
                "الملك",
                "القلم",
                "الحاقة",
                "المعارج",
                "نوح",
                "الجن",
                "المزّمّل",
                "المدّثر",
                "القيامة",
                "الإنسان",
                "المرسلات",
                "النبأ",
                "النازعات",
                "عبس",
                "التكوير",
                "الإنفطار",
                "المطفّفين",
                "الإنشقاق",
                "البروج",
                "الطارق",
                "الأعلى",
                "الغاشية",
                "الفجر",
                "البلد",
                "الشمس",
                "الليل",
                "الضحى",
                "الشرح",
                "التين",
                "العلق",
                "القدر",
                "البينة",
                "الزلزلة",
                "العاديات",
                "القارعة",
                "التكاثر",
                "العصر",
                "الهمزة",
                "الفيل",
                "قريش",
                "الماعون",
                "الكوثر",
                "الكافرون",
                "النصر",
                "المسد",
                "الإخلاص",
                "الفلق",
                "النّاس"};
        String zSQL;
        Cursor cursor;
        // An aya number of 0 or 1000 takes the second query, which skips the join with Ayat and
        // returns NoAya itself as NAya and an empty string as Aya.
        if(NoAya != 0 && NoAya != 1000) {

    zSQL = "SELECT Nom_S, An, S.NAya, Aya, T.NTafsir, Texte FROM `" +String.format("%3s",NoSoura).replace(" ","0") + "` S  JOIN Tafassir T ON S.Ntafsir=T.NTafsir JOIN Ayat A ON A.NAya=S.NAya AND A.NSoura=? WHERE S.NAya=? AND S.NTafsir=?";

            // The sura, aya and tafsir numbers are bound as string parameters; the table name
            // cannot be bound, so it is built into the SQL text.
            cursor = MainActivity.db.getDataBase().rawQuery(zSQL,new String[]{NoSoura+"",NoAya+"",NoTafsir+""});
        }else{
            // Without the Ayat join the sura number only selects the table, so only the aya and
            // tafsir numbers are bound.
            zSQL = "SELECT Nom_S, An, " + NoAya +" As NAya, '' AS Aya, T.NTafsir, Texte FROM `" +String.format("%3s",NoSoura).replace(" ","0") + "` S  JOIN Tafassir T ON S.Ntafsir=T.NTafsir WHERE S.NAya=?  AND S.NTafsir=?";
            cursor = MainActivity.db.getDataBase().rawQuery(zSQL,new String[]{NoAya+"",NoTafsir+""});
        }
        Bayan bayan = null;
        // When the cursor is empty, bayan stays null and the caller stores that null in lsBayan.
        if(cursor != null && cursor.moveToFirst())
        {

                  int An = cursor.getInt(cursor.getColumnIndex("An")) ;
                String sAn;
                if(An>=2000)
                    sAn=" ... ";
                else
                    sAn = An+" هـ";
                String Aya = cursor.getString(cursor.getColumnIndex("Aya"));
                String Nom_S = cursor.getString(cursor.getColumnIndex("Nom_S"))+" - "+sAn;
                int pNAya = cursor.getInt(cursor.getColumnIndex("NAya")) ;
                int pNTafsir = cursor.getInt(cursor.getColumnIndex("NTafsir")) ;
                String Texte = cursor.getString(cursor.getColumnIndex("Texte"));
                 
                Texte =Texte.replace("EOL","\n")
                        .replace("\n\n","\n")
                        .replace("\\(\\","﴿")
                        .replace("\\)\\","﴾");
                        Spannable SpanText = new SpannableString(Texte);
                        // la position du mot recherché dans SpannableString
                ArrayList<Integer> lsPosMot =MaBib.PosMot(Texte, MaBib.dropToken(Texte), MaBib.dropToken(word), TypeRech);
                // Unlike getBayanSearch, positions are found and coloured in the whole cleaned
                // Texte rather than in an extracted paragraph.
                for (int cntPos=0;cntPos<lsPosMot.size();cntPos++)
                {
                    int[] PPosDPos_txtNet;
                    //les positions dans le texte net sans Tachkil
                    PPosDPos_txtNet  = MaBib.posString_Bayan(Texte, lsPosMot.get(cntPos), MaBib.nbreMots(word));
                    //les positions dans le texte avec Tachkil
                    int oPos = PPosDPos_txtNet[0];
                    int fPos = PPosDPos_txtNet[0] + PPosDPos_txtNet[1];

                    //mise en couleur des mots recherchés
                    SpanText.setSpan(new ForegroundColorSpan(Color.RED),oPos,fPos,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                        // The position list is passed as null here, while getBayanSearch passes an
                        // empty list.
                        bayan =  new Bayan(Nom_S,NoSoura,pNAya,Aya,pNTafsir,SpanText,Noms_Sour[NoSoura-1],null);
        }
        cursor.close();
        return bayan;
    }

    /**
     * Does nothing; result clicks are handled by the anonymous listener given to
     * SearchBayanAdapter in the search button handler.
     */
    @Override
    public void onItemClick(View view, int position) {

    }
}
