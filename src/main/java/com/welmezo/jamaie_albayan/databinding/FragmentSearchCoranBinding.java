// View binding of fragment_search_coran.xml, in the shape that Android's view binding generates.
package com.welmezo.jamaie_albayan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Gives fragment_search_coran's eleven views and its FrameLayout root as fields, looked up once in
 * bind.
 */
public final class FragmentSearchCoranBinding {
    private final FrameLayout rootView;

    /**
     * Fields hold exactly what findViewById returned, so an id the layout lacks gives null here
     * and fails only where the field is used.
     */
    public final Button bcSearch;
    public final CheckBox cbToken;
    public final FloatingActionButton fab;
    public final LinearLayout lTextsize;
    public final RadioButton rbSearchDev;
    public final RadioButton rbSearchPart;
    public final RadioButton rbSearchSame;
    public final RecyclerView rvResult;
    public final SeekBar sBSize;
    public final TextView tvNbreOcc;
    public final EditText txtMots;

    private FragmentSearchCoranBinding(FrameLayout rootView, Button bcSearch, CheckBox cbToken, FloatingActionButton fab, LinearLayout lTextsize, RadioButton rbSearchDev, RadioButton rbSearchPart, RadioButton rbSearchSame, RecyclerView rvResult, SeekBar sBSize, TextView tvNbreOcc, EditText txtMots) {
        // Private constructor: instances come only from bind, which inflate also ends in.
        this.rootView = rootView;
        this.bcSearch = bcSearch;
        this.cbToken = cbToken;
        this.fab = fab;
        this.lTextsize = lTextsize;
        this.rbSearchDev = rbSearchDev;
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

    public static FragmentSearchCoranBinding inflate(LayoutInflater inflater) {
        // A null parent means the root keeps no layout attributes from the XML and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentSearchCoranBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout attributes apply even when it is not attached;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_search_coran, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentSearchCoranBinding bind(View rootView) {
        // The arguments must follow the constructor's parameter order, and several share a type,
        // so a swap among the three RadioButtons would still compile.
        return new FragmentSearchCoranBinding((FrameLayout) rootView, (Button) rootView.findViewById(R.id.bcSearch), (CheckBox) rootView.findViewById(R.id.cbToken), (FloatingActionButton) rootView.findViewById(R.id.fab), (LinearLayout) rootView.findViewById(R.id.lTextsize), (RadioButton) rootView.findViewById(R.id.rbSearchDev), (RadioButton) rootView.findViewById(R.id.rbSearchPart), (RadioButton) rootView.findViewById(R.id.rbSearchSame), (RecyclerView) rootView.findViewById(R.id.rvResult), (SeekBar) rootView.findViewById(R.id.sBSize), (TextView) rootView.findViewById(R.id.tvNbreOcc), (EditText) rootView.findViewById(R.id.txtMots));
    }
}
