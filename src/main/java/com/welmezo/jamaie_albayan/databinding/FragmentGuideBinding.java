// View binding of fragment_guide.xml, in the shape that Android's view binding generates.
package com.welmezo.jamaie_albayan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welmezo.jamaie_albayan.R;

/**
 * Gives direct access to fragment_guide's FrameLayout root and its rvGuide list.
 */
public final class FragmentGuideBinding {
    private final FrameLayout rootView;

    public final RecyclerView rvGuide;

    private FragmentGuideBinding(FrameLayout rootView, RecyclerView rvGuide) {
        this.rootView = rootView;
        this.rvGuide = rvGuide;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentGuideBinding inflate(LayoutInflater inflater) {
        // No parent means the root's layout attributes are ignored.
        return inflate(inflater, null, false);
    }

    public static FragmentGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent for layout parameters but attaches only when asked;
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_guide, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentGuideBinding bind(View rootView) {
        // The cast fails with ClassCastException if the root is not a FrameLayout; a missing
        // rvGuide id just leaves the field null.
        return new FragmentGuideBinding((FrameLayout) rootView, (RecyclerView) rootView.findViewById(R.id.rvGuide));
    }
}
