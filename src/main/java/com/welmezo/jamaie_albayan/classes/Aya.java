/*
 * Bundles eight values in one object: the ints imAya, nAya and nSoura, the strings txt_Aya,
 * txt_Aya_unsigned, nameSoura and lemma, and the posMot list of Integer arrays. The constructor
 * sets all eight at once, and each can later be read or replaced through its own getter and
 * setter. No method derives one field from another.
 */
package com.welmezo.jamaie_albayan.classes;

import java.util.ArrayList;

public class Aya {

    private int imAya, nAya;
    private String txt_Aya;
    private int nSoura;
    private String nameSoura;
    private String lemma;
    /**
     * The constructor and setPosMot keep the caller's list itself, not a copy, so later changes to
     * that list or to its arrays show through getPosMot.
     */
    private ArrayList<Integer[]> posMot;
    /**
     * Kept apart from txt_Aya, so updating one never updates the other.
     */
    private String txt_Aya_unsigned ;

    public Aya(int imAya, int nAya, String txt_Aya, int nSoura, String nameSoura, String lemma, ArrayList<Integer[]> posMot, String txt_Aya_unsigned) {
        this.imAya = imAya;
        this.nAya = nAya;
        this.txt_Aya = txt_Aya;
        this.nSoura = nSoura;
        this.nameSoura = nameSoura;
        this.lemma = lemma;
        this.posMot = posMot;
        this.txt_Aya_unsigned = txt_Aya_unsigned;
    }

    public int getImAya() {
        return imAya;
    }

    public void setImAya(int imAya) {
        this.imAya = imAya;
    }

    public int getnAya() {
        return nAya;
    }

    public void setnAya(int nAya) {
        this.nAya = nAya;
    }

    public String getTxt_Aya() {
        return txt_Aya;
    }

    public void setTxt_Aya(String txt_Aya) {
        this.txt_Aya = txt_Aya;
    }

    public int getnSoura() {
        return nSoura;
    }

    public void setnSoura(int nSoura) {
        this.nSoura = nSoura;
    }

    public String getNameSoura() {
        return nameSoura;
    }

    public void setNameSoura(String nameSoura) {
        this.nameSoura = nameSoura;
    }

    public String getLemma() {
        return lemma;
    }

    public void setLemma(String lemma) {
        this.lemma = lemma;
    }

    public ArrayList<Integer[]> getPosMot() {
        return posMot;
    }

    public void setPosMot(ArrayList<Integer[]> posMot) {
        this.posMot = posMot;
    }

    public String getTxt_Aya_unsigned() {
        return txt_Aya_unsigned;
    }

    public void setTxt_Aya_unsigned(String txt_Aya_unsigned) {
        this.txt_Aya_unsigned = txt_Aya_unsigned;
    }
}
