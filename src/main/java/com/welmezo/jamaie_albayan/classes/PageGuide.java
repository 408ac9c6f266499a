/*
 * Holds one guide page: a header text, an int apercu and a footer text, set by the constructor and
 * read through getters; nothing here changes them.
 */
package com.welmezo.jamaie_albayan.classes;

public class PageGuide {
    String entete_page;
    int apercu;
    String pied_page;

    public PageGuide(String entete_page, int apercu, String pied_page) {
        this.entete_page = entete_page;
        this.apercu = apercu;
        this.pied_page = pied_page;
    }

    public String getEntete_page() {
        return entete_page;
    }

    public int getApercu() {
        return apercu;
    }

    public String getPied_page() {
        return pied_page;
    }
}
