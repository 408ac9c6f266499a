/*
 * Callback taking a chosen verse's sura, number, text and sura name.
 */
package com.welmezo.jamaie_albayan.classes;

public interface OnAyaClickListener {
    void onItemClick(int nSoura, int nAya, String txtAya, String nameSoura);
}
