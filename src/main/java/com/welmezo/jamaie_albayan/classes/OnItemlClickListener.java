/*
 * Callback given a clicked item's position and its sura name.
 */
package com.welmezo.jamaie_albayan.classes;

public interface OnItemlClickListener {
    void onItemClick(int position, CharSequence nameSoura);
}
