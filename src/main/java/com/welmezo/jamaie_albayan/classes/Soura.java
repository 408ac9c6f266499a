/*
 * One row of the sura list: number, name and verse count; SouarFragment builds 114 of them and
 * filters them by name.
 */
package com.welmezo.jamaie_albayan.classes;

public class Soura {
    int nSoura;
    String nameSoura;
    int countAyat;

    public Soura(int nSoura, String nameSoura, int countAyat) {
        this.nSoura = nSoura;
        this.nameSoura = nameSoura;
        this.countAyat = countAyat;
    }

    public int getnSoura() {
        return nSoura;
    }

    public String getNameSoura() {
        return nameSoura;
    }

    public int getCountAyat() {
        return countAyat;
    }
}
