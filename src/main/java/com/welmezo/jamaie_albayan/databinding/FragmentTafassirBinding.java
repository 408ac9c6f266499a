// View binding of fragment_tafassir.xml, in the shape that Android's view binding generates.
package com.welmezo.jamaie_albayan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welmezo.jamaie_albayan.R;

/**
 * Gives fragment_tafassir's LinearLayout root and its rvTafassir list as fields.
 */
public final class FragmentTafassirBinding {
    /**
     * Unlike the other bindings here the root is a LinearLayout, and bind casts to that type.
     */
    private final LinearLayout rootView;

    public final RecyclerView rvTafassir;

    private FragmentTafassirBinding(LinearLayout rootView, RecyclerView rvTafassir) {
        this.rootView = rootView;
        this.rvTafassir = rvTafassir;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTafassirBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTafassirBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters; the root is added to it only when attachToParent
        // is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tafassir, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentTafassirBinding bind(View rootView) {
        // A missing rvTafassir id leaves the field null; a root of another type throws
        // ClassCastException.
        return new FragmentTafassirBinding((LinearLayout) rootView, (RecyclerView) rootView.findViewById(R.id.rvTafassir));
    }
}
