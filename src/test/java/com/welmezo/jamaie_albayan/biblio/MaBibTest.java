/*
 * Checks MaBib's text helpers on a short verse written with diacritics: removing them, counting
 * words, finding a word in the bare text and mapping its position back onto the text with
 * diacritics, and keeping only the paragraphs that match. As the asserts show, mode 0 looks for
 * whole words and mode 1 also for parts of words.
 */
package com.welmezo.jamaie_albayan.biblio;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.ArrayList;

// Positions are found in the text without diacritics and mapped back onto the text with them.
public class MaBibTest {

    static final String AYA = "قُلْ أَعُوذُ بِرَبِّ النَّاسِ";

    /**
     * p holds a start and a length in the text with diacritics, so this returns the slice they
     * mark.
     */
    static String hit(String txt, int[] p) {
        return txt.substring(p[0], p[0] + p[1]);
    }

    @Test
    public void dropTokenAndCountWords() {
        assertEquals("قل أعوذ برب الناس", MaBib.dropToken(AYA));
        // Runs of spaces and spaces at either end are expected not to add words.
        assertEquals(4, MaBib.nbreMots("  قل أعوذ  برب الناس "));
    }

    @Test
    public void wholeWordAndPartOfAWord() {
        String ns = "الناس والناس";
        assertEquals(1, MaBib.PosMot(ns, ns, "الناس", 0).size());
        // Mode 1 also finds the word inside the second one: five letters, a space at 5 and a
        // one-letter prefix at 6 put it at 7.
        assertEquals(2, MaBib.PosMot(ns, ns, "الناس", 1).size());
        assertEquals("[0, 7]", MaBib.PosMot(ns, ns, "الناس", 1).toString());
    }

    @Test
    public void positionsMapOntoTheSignedText() {
        // The arguments are the text with diacritics, the same text without them, the word, the
        // mode, and whether diacritics count in the match.
        ArrayList<Integer[]> pos = MaBib.PosMot2(AYA, MaBib.dropToken(AYA), "برب", 0, false);
        assertEquals(1, pos.size());
        assertEquals("بِرَبِّ", hit(AYA, MaBib.posString_Coran(AYA, pos.get(0)[0], pos.get(0)[1])));
        // With the diacritics kept, only the signed spelling matches, and at the same place.
        Integer[] signed = MaBib.PosMot2(AYA, MaBib.dropToken(AYA), "بِرَبِّ", 0, true).get(0);
        assertArrayEquals(pos.get(0), signed);
        assertTrue(MaBib.PosMot2(AYA, MaBib.dropToken(AYA), "بِرَبَ", 0, true).isEmpty());
        // The last word reaches the end of the text, with its final diacritic.
        Integer[] last = MaBib.PosMot2(AYA, MaBib.dropToken(AYA), "ناس", 1, false).get(0);
        assertEquals("نَّاسِ", hit(AYA, MaBib.posString_Coran(AYA, last[0], last[1])));
    }

    @Test
    public void bayanHitRunsToTheEndOfItsLastWord() {
        int pos = MaBib.PosMot(AYA, MaBib.dropToken(AYA), "عو", 1).get(0);
        // The last argument is a word count: 1 ends at the end of the hit's own word, 2 runs on
        // through the next word.
        assertEquals("عُوذُ", hit(AYA, MaBib.posString_Bayan(AYA, pos, 1)));
        assertEquals("عُوذُ بِرَبِّ", hit(AYA, MaBib.posString_Bayan(AYA, pos, 2)));
    }

    @Test
    public void extractParaKeepsTheMatchingParagraphs() {
        String txt = "الحمد لله\nرب العالمين\nالحمد كله";
        // A query with diacritics is expected to match the bare lines; the part search with mode 0
        // returns the text unchanged, while mode 1 keeps only the two matching lines.
        assertEquals("الحمد لله\nالحمد كله", MaBib.ExtractPara_Bayan(txt, "الحَمْد", 0));
        assertEquals(txt, MaBib.ExtractPara_Bayan(txt, "الحم", 0));
        assertEquals("الحمد لله\nالحمد كله", MaBib.ExtractPara_Bayan(txt, "الحم", 1));
    }
}
