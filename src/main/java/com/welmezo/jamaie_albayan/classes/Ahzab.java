/*
 * Holds five values together in one mutable object: the ints nHizb, nSoura and nAya and the
 * strings nameSoura and textAya. The constructor sets all five, and each one has its own getter
 * and setter.
 */
package com.welmezo.jamaie_albayan.classes;

public class Ahzab {
    /**
     * These fields are package-private, so other classes in this package can read or change them
     * directly without going through the setters.
     */
    int nHizb;
    int nSoura;
    String nameSoura;
    int nAya;
    String textAya;

    public Ahzab(int nHizb, int nSoura, String nameSoura, int nAya, String textAya) {
        this.nHizb = nHizb;
        this.nSoura = nSoura;
        this.nameSoura = nameSoura;
        this.nAya = nAya;
        this.textAya = textAya;
    }

    public int getnHizb() {
        return nHizb;
    }

    public void setnHizb(int nHizb) {
        this.nHizb = nHizb;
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

    public int getnAya() {
        return nAya;
    }

    public void setnAya(int nAya) {
        this.nAya = nAya;
    }

    public String getTextAya() {
        return textAya;
    }

    public void setTextAya(String textAya) {
        this.textAya = textAya;
    }
}
