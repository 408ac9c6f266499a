/*
 * Groups an nJouze value with nSoura, nameSoura, nAya and textAya in one mutable object; the
 * constructor fills all five and each has a plain getter and setter.
 */
package com.welmezo.jamaie_albayan.classes;

public class Ajzae {

    /**
     * Package-private like the other fields, so code in this package may bypass the setters.
     */
    int nJouze;
    int nSoura;
    String nameSoura;
    int nAya;
    String textAya;

    /**
     * Stores the arguments as given, with no range or null check.
     */
    public Ajzae(int nJouze, int nSoura, String nameSoura, int nAya, String textAya) {
        this.nJouze = nJouze;
        this.nSoura = nSoura;
        this.nameSoura = nameSoura;
        this.nAya = nAya;
        this.textAya = textAya;
    }

    public int getnJouze() {
        return nJouze;
    }

    public void setnJouze(int nJouze) {
        this.nJouze = nJouze;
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
