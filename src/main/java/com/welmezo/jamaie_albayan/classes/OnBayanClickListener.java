/*
 * Callback for a click on a view at a list position.
 */
package com.welmezo.jamaie_albayan.classes;

import android.view.View;

public interface OnBayanClickListener {
    void onItemClick(View view, int position);
}
