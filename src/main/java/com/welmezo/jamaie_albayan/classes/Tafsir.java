/*
 * One entry from getTafassir: num is its 1-based rank in An order, nTafsir its key in Tafassir,
 * with its short name and description.
 */
package com.welmezo.jamaie_albayan.classes;

public class Tafsir {
    int num;
    String nom;
    String description;
    int nTafsir;

    public Tafsir(int num, String nom, String description, int nTafsir) {
        this.num = num;
        this.nom = nom;
        this.description = description;
        this.nTafsir = nTafsir;
    }

    public int getNum() {
        return num;
    }

    public String getNom() {
        return nom;
    }

    public String getDescription() {
        return description;
    }

    public int getnTafsir() {
        return nTafsir;
    }
}
