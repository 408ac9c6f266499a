// View binding of activity_moshaf.xml, in the shape that Android's view binding generates.
package com.welmezo.jamaie_albayan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.welmezo.jamaie_albayan.R;

/**
 * Holds activity_moshaf's root and its views by id, each looked up once in bind, so callers reach
 * them as fields.
 */
public final class ActivityMoshafBinding {
    /**
     * bind casts the given view to FrameLayout, so a layout whose root is another type throws
     * ClassCastException there.
     */
    private final FrameLayout rootView;

    /**
     * Each view field is whatever findViewById returned; an id missing from the layout leaves it
     * null instead of failing in bind.
     */
    public final Button btConclu;
    public final Button btIntro;
    public final Button btSouraNext;
    public final Button btSouraPrec;
    public final FloatingActionButton fab;
    public final LinearLayout lTextsize;
    public final RecyclerView rvAyat;
    public final SeekBar sBSizeAyat;
    public final TextView tvTitle;

    private ActivityMoshafBinding(FrameLayout rootView, Button btConclu, Button btIntro, Button btSouraNext, Button btSouraPrec, FloatingActionButton fab, LinearLayout lTextsize, RecyclerView rvAyat, SeekBar sBSizeAyat, TextView tvTitle) {
        this.rootView = rootView;
        this.btConclu = btConclu;
        this.btIntro = btIntro;
        this.btSouraNext = btSouraNext;
        this.btSouraPrec = btSouraPrec;
        this.fab = fab;
        this.lTextsize = lTextsize;
        this.rvAyat = rvAyat;
        this.sBSizeAyat = sBSizeAyat;
        this.tvTitle = tvTitle;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMoshafBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML are not applied and it stays
        // unattached.
        return inflate(inflater, null, false);
    }

    public static ActivityMoshafBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout parameters here; the root joins it when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_moshaf, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityMoshafBinding bind(View rootView) {
        // Looks up all nine views under the given root, so it works on any view inflated from
        // activity_moshaf.
        return new ActivityMoshafBinding((FrameLayout) rootView, (Button) rootView.findViewById(R.id.btConclu), (Button) rootView.findViewById(R.id.btIntro), (Button) rootView.findViewById(R.id.btSouraNext), (Button) rootView.findViewById(R.id.btSouraPrec), (FloatingActionButton) rootView.findViewById(R.id.fab), (LinearLayout) rootView.findViewById(R.id.lTextsize), (RecyclerView) rootView.findViewById(R.id.rvAyat), (SeekBar) rootView.findViewById(R.id.sBSizeAyat), (TextView) rootView.findViewById(R.id.tvTitle));
    }
}
