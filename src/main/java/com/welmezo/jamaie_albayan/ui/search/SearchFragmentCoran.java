/*
 * Builds a Quran search screen: a query typed in txtMots, plus a match mode chosen by radio
 * buttons and the cbToken flag, goes to MainActivity.db.getAyatSearch when bcSearch is tapped. The
 * returned verses are shown in rvResult through SearchCoranAdapter. Each result gets a drawable id
 * looked up by its verse number, and tapping a result opens BayanActivity for that verse. The fab
 * shows or hides a text-size panel whose seek bar acts on the adapter field, which the search
 * handler replaces on each search.
 */
package com.welmezo.jamaie_albayan.ui.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmezo.jamaie_albayan.BayanActivity;
import com.welmezo.jamaie_albayan.MainActivity;
import com.welmezo.jamaie_albayan.R;
import com.welmezo.jamaie_albayan.adapters.SearchCoranAdapter;
import com.welmezo.jamaie_albayan.classes.Aya;
import com.welmezo.jamaie_albayan.classes.OnAyaClickListener;
import com.welmezo.jamaie_albayan.databinding.FragmentSearchCoranBinding;

import java.util.ArrayList;

public class SearchFragmentCoran extends Fragment {

    /**
     * Match-mode codes; the click handler assigns one of them to type_Search, which is then
     * passed to both the database query and the adapter.
     */
    static public int SEARCH_IDENTICAL = 0, SEARCH_PARTIAL = 1, SEARCH_DEVELOPED = 2;
    SearchCoranAdapter adapter;
    int type_Search;
    FragmentSearchCoranBinding binding;

    public static SearchFragmentCoran newInstance() {
        return new SearchFragmentCoran();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSearchCoranBinding.inflate(inflater, container, false);
        View v = binding.getRoot();
        // The text-size panel starts gone and the fab invisible; the fab is shown after a search
        // or by the scroll listener.
        binding.lTextsize.setVisibility(View.GONE);
        binding.fab.setVisibility(View.INVISIBLE);
        final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Hide the button once the end of the list is reached
                if (!recyclerView.canScrollVertically(1)) {
                    binding.fab.setVisibility(View.INVISIBLE);

                } else {

                    // Any other scroll state change while content remains below shows the button
                    // again.
                    binding.fab.setVisibility(View.VISIBLE);
                }
            }

        };
        binding.rvResult.addOnScrollListener(scrollListener);

        binding.bcSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writing the trimmed text back means the space check and every later read of
                // txtMots see the trimmed query, so only inner spaces can trigger the warning.
                binding.txtMots.setText(binding.txtMots.getText().toString().trim());
                // Developed mode accepts a single word only: with rbSearchDev checked, a query
                // such as "ab cd" shows a warning dialog and no search is made.
                if ((binding.rbSearchDev.isChecked()) & (binding.txtMots.getText().toString().indexOf(" ") >= 0)) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(getContext(), R.style.AlertDialogCustom);
                    alert.setMessage("يرجى إدخال الجذر فقط بدون مسافة بين الأحرف");
                    alert.setTitle("تنبيه");
                    alert.setPositiveButton("موافق", null);
                    alert.setCancelable(true);
                    alert.create().show();
                } else {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard, if it is open, before results load.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    if (binding.rbSearchSame.isChecked()) type_Search = SEARCH_IDENTICAL;
                    else {
                        if (binding.rbSearchPart.isChecked())
                            type_Search = SEARCH_PARTIAL;
                        else {
                            type_Search = SEARCH_DEVELOPED;
                            // In developed mode the query is normalised and written back into the
                            // field: each ى becomes ي, and each ا or ء becomes أ.
                            binding.txtMots.setText(binding.txtMots.getText().toString().replace("ى", "ي").replaceAll("[اء]", "أ"));
                        }
                    }
                    // An empty field is never sent as an empty string; a fixed literal query is
                    // passed in its place.
                    if (!binding.txtMots.getText().toString().equals("")) {
                        getAyat_Searched(binding.txtMots.getText().toString(), binding.cbToken.isChecked(), type_Search);
                    } else {
                        getAyat_Searched("aaaa", binding.cbToken.isChecked(), type_Search);
                    }
                    // Shown after each dispatched search so the text-size panel can be opened for
                    // the new results.
                    binding.fab.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.txtMots.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Focusing the field and toggling the keyboard when the view is created lets typing start
        // at once.
        binding.txtMots.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);

        binding.sBSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Reads the value from sBSize rather than the callback argument and applies it to
                // the adapter built by the latest getAyat_Searched call.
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
                // Each tap flips the text-size panel between visible and gone.
                if (binding.lTextsize.getVisibility() == View.VISIBLE)
                    binding.lTextsize.setVisibility(View.GONE);
                else binding.lTextsize.setVisibility(View.VISIBLE);

            }
        });

        // Sets portrait on the hosting activity, not only on this fragment, each time the view is
        // created.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return v;

    }


    /**
     * Runs the query synchronously on the calling thread, attaches image ids, and on every call
     * builds a new adapter that replaces the previous one both in rvResult and in the adapter
     * field.
     */
    private void getAyat_Searched(String txt, boolean checked, int type_Search) {

        ArrayList<Aya> ayasSearch = MainActivity.db.getAyatSearch(txt, checked, type_Search);
        int imAya;
        for (int i = 0; i < ayasSearch.size(); i++) {
            // The drawable name is "a" plus the verse number, so verse 12 resolves "a12";
            // getIdentifier returns 0 when no such resource exists, and that 0 is stored as is.
            imAya = getResources().getIdentifier
                    ("a" + ayasSearch.get(i).getnAya(), "drawable",
                            getContext().getPackageName());
            ayasSearch.get(i).setImAya(imAya);

        }

        String subMot = binding.txtMots.getText().toString();
        // In developed mode the adapter gets the marker "D" instead of the query text.
        if (binding.rbSearchDev.isChecked()) {
            subMot = "D";
        }
        adapter = new SearchCoranAdapter(ayasSearch, subMot, type_Search, new OnAyaClickListener() {
            @Override
            public void onItemClick(int numSoura, int numAya, String strAya, String nameSoura) {
                // The four extras under these keys identify the tapped verse for BayanActivity.
                Intent i_bayan = new Intent(getContext(), BayanActivity.class);
                i_bayan.putExtra("NSoura", numSoura);
                i_bayan.putExtra("NAya", numAya);
                i_bayan.putExtra("TxtAya", strAya);
                i_bayan.putExtra("NameSoura", nameSoura);
                startActivity(i_bayan);
            }
        });

        // A single span makes the grid a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        binding.rvResult.setHasFixedSize(true);
        binding.rvResult.setLayoutManager(gridLayoutManager);
        binding.rvResult.setAdapter(adapter);

        // The label counts verses returned, not word positions.
        binding.tvNbreOcc.setText("عدد النتائج : " + ayasSearch.size());

    }


    /**
     * Adds up the size of each verse's getPosMot list; an empty result list gives 0.
     */
    private int NbreOccur(ArrayList<Aya> ayasSearch) {
        int nbre = 0;
        for (Aya aya : ayasSearch) nbre += aya.getPosMot().size();
        return nbre;
    }

}
