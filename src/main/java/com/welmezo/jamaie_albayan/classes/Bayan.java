/*
 * Carries nameTafsir, NSoura, NAya, txtAya, NTafsir, NameSoura, a Spannable text_Bayan and a
 * posMot list of Integers as one mutable object. The constructor takes all eight at once, and
 * every field has its own getter and setter; nothing is computed or checked.
 */
package com.welmezo.jamaie_albayan.classes;

import android.text.Spannable;

import java.util.ArrayList;

public class Bayan {
    String nameTafsir;
    int NSoura ;
    int NAya ;
    String txtAya;
    int NTafsir;
    /**
     * A Spannable is mutable, and this field holds the reference passed in, so span changes made
     * through getText_Bayan alter the stored text.
     */
    Spannable text_Bayan;
    String NameSoura;
    /**
     * Holds single Integers, unlike the Integer-array list in Aya, and is stored by reference.
     */
    ArrayList<Integer> posMot;
    public Bayan(String nameTafsir, int NSoura, int NAya, String txtAya, int NTafsir, Spannable text_Bayan, String NameSoura, ArrayList<Integer> posMot) {
        this.nameTafsir = nameTafsir;
        this.NSoura = NSoura;
        this.NAya = NAya;
        this.txtAya = txtAya;
        this.NTafsir = NTafsir;
        this.text_Bayan = text_Bayan;
        this.NameSoura = NameSoura;
        this.posMot = posMot;
    }

    public String getNameTafsir() {
        return nameTafsir;
    }

    public void setNameTafsir(String nameTafsir) {
        this.nameTafsir = nameTafsir;
    }

    public String getTxtAya() {
        return txtAya;
    }

    public void setTxtAya(String txtAya) {
        this.txtAya = txtAya;
    }

    public int getNSoura() {
        return NSoura;
    }

    public void setNSoura(int NSoura) {
        this.NSoura = NSoura;
    }

    public int getNAya() {
        return NAya;
    }

    public void setNAya(int NAya) {
        this.NAya = NAya;
    }

    public int getNTafsir() {
        return NTafsir;
    }

    public void setNTafsir(int NTafsir) {
        this.NTafsir = NTafsir;
    }

    public Spannable getText_Bayan() {
        return text_Bayan;
    }

    public void setText_Bayan(Spannable text_Bayan) {
        this.text_Bayan = text_Bayan;
    }

    public String getNameSoura() {
        return NameSoura;
    }

    public void setNameSoura(String nameSoura) {
        // The parameter differs from the field only in case, so this plain assignment still sets
        // the field.
        NameSoura = nameSoura;
    }

    public ArrayList<Integer> getPosMot() {
        return posMot;
    }

    public void setPosMot(ArrayList<Integer> posMot) {
        this.posMot = posMot;
    }
}
