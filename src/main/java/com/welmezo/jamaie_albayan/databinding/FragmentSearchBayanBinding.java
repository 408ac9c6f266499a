// View binding of fragment_search_bayan.xml, in the shape that Android's view binding generates.
package com.welmezo.jamaie_albayan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.welmezo.jamaie_albayan.R;

/**
 * Gives fragment_search_bayan's nine views and its FrameLayout root as fields, found once in bind
 * instead of by repeated findViewById.
 */
public final class FragmentSearchBayanBinding {
    private final FrameLayout rootView;

    /**
     * Each field holds what findViewById returned under the root; an id absent from the layout
     * makes that field null, with no error here.
     */
    public final Button bcSearch;
    public final FloatingActionButton fab;
    public final LinearLayout lTextsize;
    public final RadioButton rbSearchPart;
    public final RadioButton rbSearchSame;
    public final RecyclerView rvResult;
    public final SeekBar sBSize;
    public final TextView tvNbreOcc;
    public final EditText txtMots;

    private FragmentSearchBayanBinding(FrameLayout rootView, Button bcSearch, FloatingActionButton fab, LinearLayout lTextsize, RadioButton rbSearchPart, RadioButton rbSearchSame, RecyclerView rvResult, SeekBar sBSize, TextView tvNbreOcc, EditText txtMots) {
        // The constructor is private, so instances come only from bind, directly or through
        // inflate.
        this.rootView = rootView;
        this.bcSearch = bcSearch;
        this.fab = fab;
        this.lTextsize = lTextsize;
        this.rbSearchPart = rbSearchPart;
        this.rbSearchSame = rbSearchSame;
        this.rvResult = rvResult;
        this.sBSize = sBSize;
        this.tvNbreOcc = tvNbreOcc;
        this.txtMots = txtMots;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentSearchBayanBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, the root's layout attributes are ignored and it is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static FragmentSearchBayanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent only decides whether the root is added to parent; passing true with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_search_bayan, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentSearchBayanBinding bind(View rootView) {
        // Takes any view inflated from fragment_search_bayan; the cast throws ClassCastException
        // if its root is not a FrameLayout.
        return new FragmentSearchBayanBinding((FrameLayout) rootView, (Button) rootView.findViewById(R.id.bcSearch), (FloatingActionButton) rootView.findViewById(R.id.fab), (LinearLayout) rootView.findViewById(R.id.lTextsize), (RadioButton) rootView.findViewById(R.id.rbSearchPart), (RadioButton) rootView.findViewById(R.id.rbSearchSame), (RecyclerView) rootView.findViewById(R.id.rvResult), (SeekBar) rootView.findViewById(R.id.sBSize), (TextView) rootView.findViewById(R.id.tvNbreOcc), (EditText) rootView.findViewById(R.id.txtMots));
    }
}
