/*
 * The app's database: jamaie.db ships in the assets and is copied to the database folder on the
 * first start. Tables: Souar(NSoura, Nom, NbreAyat), Ayat(NSoura, NAya, Aya, AyaNS, Lemma, NJouze,
 * NHizb), Tafassir(NTafsir, Nom_S, An, Description) and one table per sura, 001 to 114, with
 * (NAya, NTafsir, Texte); NAya 0 is the sura's introduction and 1000 its conclusion.
 */
package com.welmezo.jamaie_albayan.classes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.SpannableString;

import com.welmezo.jamaie_albayan.biblio.MaBib;
import com.welmezo.jamaie_albayan.ui.search.SearchFragmentCoran;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseAccess {
    static final String DB_NAME = "jamaie.db";
    SQLiteDatabase database;

    public DatabaseAccess(Context context) {
        File file = context.getDatabasePath(DB_NAME);
        // The asset is copied only when no file exists, so an existing copy is never overwritten
        // by a newer asset.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME); OutputStream out = new FileOutputStream(file)) {
                MaBib.copyFile(in, out);
            } catch (IOException e) {
                // A failed copy becomes unchecked and aborts the constructor, and with it
                // MainActivity.onCreate.
                throw new RuntimeException(e);
            }
        }
        database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    public SQLiteDatabase getDataBase() {
        return database;
    }

    public ArrayList<Aya> getAyat(int nRef, String type) {
        // Any type other than "SOUAR" or "AJZAE" selects NHizb, so DataTest's "hizb" and any other
        // string query by hizb.
        String col = type.equals("SOUAR") ? "NSoura" : type.equals("AJZAE") ? "NJouze" : "NHizb";
        // The column name comes from fixed strings, since a column cannot be a bound parameter.
        return ayat("SELECT A.*, S.Nom FROM Ayat A JOIN Souar S ON S.NSoura=A.NSoura WHERE A." + col + "=? ORDER BY A.NSoura, A.NAya", nRef + "");
    }

    ArrayList<Aya> ayat(String sql, String... args) {
        ArrayList<Aya> ls = new ArrayList<>();
        Cursor c = database.rawQuery(sql, args);
        while (c.moveToNext()) {
            // The position list starts empty; getAyatSearch fills it through setPosMot.
            ls.add(new Aya(0, c.getInt(c.getColumnIndex("NAya")), c.getString(c.getColumnIndex("Aya")), c.getInt(c.getColumnIndex("NSoura")),
                    c.getString(c.getColumnIndex("Nom")), c.getString(c.getColumnIndex("Lemma")), new ArrayList<Integer[]>(), c.getString(c.getColumnIndex("AyaNS"))));
        }
        c.close();
        return ls;
    }

    public String getString(String sql, String... args) {
        String s = "";
        Cursor c = database.rawQuery(sql, args);
        // Only the first column of the first row is read; with no row the result stays the empty
        // string.
        if (c.moveToFirst()) s = c.getString(0);
        c.close();
        return s;
    }

    public String getAya(int nSoura, int nAya) {
        return getString("SELECT Aya FROM Ayat WHERE NSoura=? AND NAya=?", nSoura + "", nAya + "");
    }

    public int getNbreAyat(int nSoura) {
        // An unknown sura yields "" from getString, and parseInt then throws
        // NumberFormatException.
        return Integer.parseInt(getString("SELECT NbreAyat FROM Souar WHERE NSoura=?", nSoura + ""));
    }

    public String getDescription(int nTafsir) {
        return getString("SELECT Description FROM Tafassir WHERE NTafsir=?", nTafsir + "");
    }

    public ArrayList<Bayan> getBayan(int nSoura, int nAya) {
        ArrayList<Bayan> ls = new ArrayList<>();
        String nameSoura = MaBib.getNameSoura(nSoura);
        String aya = getAya(nSoura, nAya);
        // Table names cannot be bound, so the sura number is formatted in, e.g. 2 becomes `002`;
        // backticks allow a digits-only name.
        Cursor c = database.rawQuery("SELECT Nom_S, An, T.NTafsir, Texte FROM `" + String.format("%03d", nSoura)
                + "` S JOIN Tafassir T ON S.NTafsir=T.NTafsir WHERE S.NAya=? ORDER BY An", new String[]{nAya + ""});
        while (c.moveToNext()) {
            int an = c.getInt(1);
            // EOL markers become newlines, then pairs of newlines are merged once, left to right,
            // so three in a row still leave two; backslash-wrapped parentheses become ornate
            // brackets.
            String texte = c.getString(3).replace("EOL", "\n").replace("\n\n", "\n").replace("\\(\\", "﴿").replace("\\)\\", "﴾");
            // An of 310 gives the label "Nom_S - 310 هـ"; an An of 2000 or more shows " ... "
            // instead of a year.
            ls.add(new Bayan(c.getString(0) + " - " + (an >= 2000 ? " ... " : an + " هـ"), nSoura, nAya, aya, c.getInt(2),
                    new SpannableString(texte), nameSoura, null));
        }
        c.close();
        return ls;
    }

    public ArrayList<Tafsir> getTafassir() {
        ArrayList<Tafsir> ls = new ArrayList<>();
        Cursor c = database.rawQuery("SELECT NTafsir, Nom_S, Description FROM Tafassir ORDER BY An", null);
        while (c.moveToNext()) ls.add(new Tafsir(ls.size() + 1, c.getString(1), c.getString(2), c.getInt(0)));
        c.close();
        return ls;
    }

    /*
     * SEARCH_IDENTICAL: the same word, SEARCH_PARTIAL: part of a word, both in the unsigned text
     * unless keepToken asks for the text with its diacritics; SEARCH_DEVELOPED: the words whose
     * root (Lemma, one per word of AyaNS, "-" for a particle) is the one typed.
     */
    public ArrayList<Aya> getAyatSearch(String txt, boolean keepToken, int type) {
        // Only the identical and partial modes with keepToken use the text as typed; every other
        // case drops the diacritics first.
        String motif = keepToken && type != SearchFragmentCoran.SEARCH_DEVELOPED ? txt : MaBib.dropToken(txt);
        // Padding Lemma with spaces lets the pattern "% motif %" match a whole root even when it
        // is the first or last one.
        String col = type == SearchFragmentCoran.SEARCH_DEVELOPED ? "' '||Lemma||' '" : keepToken ? "Aya" : "AyaNS";
        // LIKE only narrows the rows; the loop below finds exact positions and drops rows with
        // none, e.g. a partial match that the identical mode rejects.
        ArrayList<Aya> ls = ayat("SELECT A.*, S.Nom FROM Ayat A JOIN Souar S ON S.NSoura=A.NSoura WHERE " + col
                + " LIKE ? ORDER BY A.NSoura, A.NAya", type == SearchFragmentCoran.SEARCH_DEVELOPED ? "% " + motif + " %" : "%" + motif + "%");
        ArrayList<Aya> found = new ArrayList<>();
        for (Aya aya : ls) {
            ArrayList<Integer[]> pos;
            if (type == SearchFragmentCoran.SEARCH_DEVELOPED) {
                pos = new ArrayList<>();
                String[] lemmas = aya.getLemma().split(" ");
                String ns = aya.getTxt_Aya_unsigned();
                int start = 0;
                // Pairs the w-th lemma with the w-th space-separated word of AyaNS, so both must
                // split alike; e.g. AyaNS "ab cd ef", lemmas "x y x" and motif x give {0,2} and
                // {6,8}.
                for (int w = 0; w < lemmas.length; w++) {
                    int end = ns.indexOf(' ', start);
                    if (end < 0) end = ns.length();
                    if (lemmas[w].equals(motif)) pos.add(new Integer[]{start, end});
                    start = end + 1;
                }
            } else {
                pos = MaBib.PosMot2(aya.getTxt_Aya(), aya.getTxt_Aya_unsigned(), motif, type, keepToken);
            }
            if (!pos.isEmpty()) {
                aya.setPosMot(pos);
                found.add(aya);
            }
        }
        return found;
    }
}
