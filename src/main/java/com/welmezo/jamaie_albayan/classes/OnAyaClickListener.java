package com.welmezo.jamaie_albayan.classes;

public interface OnAyaClickListener {
    void onItemClick(int imAya, int nAya, String txtAya, String nameSoura);
}
