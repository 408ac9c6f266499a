/*
 * Callback handed the TextView of a clicked tafsir item.
 */
package com.welmezo.jamaie_albayan.classes;

import android.widget.TextView;

public interface OnTafsirItemClickListner {
    void onItemClick(TextView textView);
}
