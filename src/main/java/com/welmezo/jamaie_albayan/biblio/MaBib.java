/*
 * Text helpers shared by the screens: the diacritics (tachkil, U+064B to U+0652) are dropped to
 * search, and the positions found in the unsigned text are mapped back onto the signed text that
 * is shown. A word is a run of Arabic letters (U+0621 to U+064A).
 */
package com.welmezo.jamaie_albayan.biblio;

import com.welmezo.jamaie_albayan.MainActivity;
import com.welmezo.jamaie_albayan.ui.search.SearchFragmentCoran;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MaBib {

    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    // Empties the folder; the folder itself stays for the file written next.
    public static void deleteDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) deleteDirectory(f);
            f.delete();
        }
    }

    public static String getNameSoura(int nSoura) {
        return MainActivity.db.getString("SELECT Nom FROM Souar WHERE NSoura=?", nSoura + "");
    }

    static boolean isToken(char c) {
        return c >= '\u064B' && c <= '\u0652';
    }

    static boolean isLettre(char c) {
        return c >= '\u0621' && c <= '\u064A';
    }

    public static String dropToken(String txt) {
        if (txt == null) return null;
        StringBuilder sb = new StringBuilder();
        for (char c : txt.toCharArray()) if (!isToken(c)) sb.append(c);
        return sb.toString();
    }

    public static int nbreMots(String txt) {
        String t = txt.trim();
        return t.isEmpty() ? 0 : t.split("\\s+").length;
    }

    // Index in the signed text of the character at position pos of the unsigned text.
    static int posSigned(String txt, int pos) {
        int i = 0;
        for (int n = 0; i < txt.length(); i++) {
            if (isToken(txt.charAt(i))) continue;
            if (n++ == pos) return i;
        }
        return i;
    }

    // Starts of motif in txt; SEARCH_IDENTICAL wants the whole word, with no letter just before or after, diacritics aside.
    static ArrayList<Integer> find(String txt, String motif, int type) {
        ArrayList<Integer> ls = new ArrayList<>();
        if (motif.isEmpty()) return ls;
        for (int p = txt.indexOf(motif); p >= 0; p = txt.indexOf(motif, p + 1)) {
            int b = p - 1, e = p + motif.length();
            while (b >= 0 && isToken(txt.charAt(b))) b--;
            while (e < txt.length() && isToken(txt.charAt(e))) e++;
            if (type != SearchFragmentCoran.SEARCH_IDENTICAL || ((b < 0 || !isLettre(txt.charAt(b))) && (e == txt.length() || !isLettre(txt.charAt(e)))))
                ls.add(p);
        }
        return ls;
    }

    // Starts of motif in the unsigned text txtNS.
    public static ArrayList<Integer> PosMot(String txt, String txtNS, String motif, int type) {
        return find(txtNS, motif, type);
    }

    // [start, end[ of each hit, in the unsigned text; keepToken searches the signed text instead.
    public static ArrayList<Integer[]> PosMot2(String txt, String txtNS, String motif, int type, boolean keepToken) {
        ArrayList<Integer[]> ls = new ArrayList<>();
        for (int p : find(keepToken ? txt : txtNS, motif, type)) {
            int s = keepToken ? dropToken(txt.substring(0, p)).length() : p;
            int e = keepToken ? dropToken(txt.substring(0, p + motif.length())).length() : p + motif.length();
            ls.add(new Integer[]{s, e});
        }
        return ls;
    }

    // {start, length} in the signed text of the unsigned range [start, end[, with its diacritics.
    public static int[] posString_Coran(String txt, int start, int end) {
        int s = posSigned(txt, start);
        return new int[]{s, posSigned(txt, end) - s};
    }

    // {start, length} in the signed text, from the unsigned position pos to the end of its nbreMots-th word.
    public static int[] posString_Bayan(String txt, int pos, int nbreMots) {
        String net = dropToken(txt);
        int e = pos;
        for (int w = 0; w < nbreMots; w++) {
            while (w > 0 && e < net.length() && Character.isWhitespace(net.charAt(e))) e++;
            while (e < net.length() && !Character.isWhitespace(net.charAt(e))) e++;
        }
        return posString_Coran(txt, pos, e);
    }

    // The paragraphs of the text that hold the motif, or the whole text when none does.
    public static String ExtractPara_Bayan(String txt, String motif, int type) {
        StringBuilder sb = new StringBuilder();
        for (String para : txt.split("\n")) {
            if (!find(dropToken(para), dropToken(motif), type).isEmpty()) {
                if (sb.length() > 0) sb.append("\n");
                sb.append(para);
            }
        }
        return sb.length() == 0 ? txt : sb.toString();
    }
}
