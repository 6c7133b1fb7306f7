/*
 * Spells a number as words by looking up word fragments in a ResourceBundle and joining them by
 * decimal digit position. slovy truncates the BigDecimal to an int, turns it into its decimal
 * string and reads the characters from the right end upward. Units, tens or teens, and hundreds
 * build one part; thousands, tens of thousands and hundreds of thousands build a second part that
 * is put in front of the first. Fragments are concatenated directly with no separator added, so
 * any spacing must come from the bundle texts, and digits above the sixth from the right are not
 * read.
 */
package com.torvabex.gxgastro.services;

import java.math.BigDecimal;
import java.util.ResourceBundle;

/**
 *
 * Przetlumaczenia liczb na slowa
 */
public class ToWords {

    /**
     * Set only by the constructor and read on every call of slovy, so it must be non-null and hold
     * every key looked up there, or getString throws MissingResourceException.
     */
    protected ResourceBundle res = null;

    /**
     * Only stores the bundle, so a missing key surfaces when slovy first runs, not here.
     */
    public ToWords(ResourceBundle r) {
        res = r;
    }

    /**
     * Returns the words for the integer part of aa. Example 1215: units '5' picks jednotky[4], the
     * teen branch for '1','5' replaces it with nactky[4], hundreds '2' prefixes stovky[1], and
     * thousands '1' gives tisice[0], so the result is tisice[0]+stovky[1]+nactky[4]. Zero matches
     * no case and yields an empty string.
     */
    public String slovy(BigDecimal aa) {

        int c;
        // A units digit d from 1 to 9 maps to jednotky[d-1]; all arrays are rebuilt from the
        // bundle on every call.
        String jednotky[] = {res.getString("tw001"), res.getString("tw002"), res.getString("tw003"),
            res.getString("tw004"), res.getString("tw005"), res.getString("tw006"),
            res.getString("tw007"), res.getString("tw008"), res.getString("tw009"),
            res.getString("tw010")};
        // Teen words: a tens digit '1' followed by a digit d from 1 to 9 maps to nactky[d-1].
        String nactky[] = {res.getString("tw011"), res.getString("tw012"), res.getString("tw013"),
            res.getString("tw014"), res.getString("tw015"), res.getString("tw016"),
            res.getString("tw017"), res.getString("tw018"), res.getString("tw019")};

        // A tens digit d from 2 to 9 maps to desitky[d-1], and desitky[0] serves for an exact ten,
        // both in the units group and in the thousands group.
        String desitky[] = {res.getString("twd1"), res.getString("twd2"), res.getString("twd3"),
            res.getString("twd4"), res.getString("twd5"), res.getString("twd6"),
            res.getString("twd7"), res.getString("twd8"), res.getString("twd9")};
        // Indexed by the hundreds digit minus one, and reused for hundreds of thousands.
        String stovky[] = {res.getString("twh1"), res.getString("twh2"), res.getString("twh3"),
            res.getString("twh4"), res.getString("twh5"), res.getString("twh6"),
            res.getString("twh7"), res.getString("twh8"), res.getString("twh9")};

        // tisíce
        String thousand = res.getString("twt");

        // A thousands digit d from 1 to 9 uses tisice[d-1]; a thousands digit 0 uses the plain
        // thousand word instead, so the thousands suffix is still present when only the tens or
        // hundreds of thousands are non-zero.
        String tisice[] = {res.getString("twt1"), res.getString("twt2"), res.getString("twt3"),
            res.getString("twt4"), res.getString("twt5"), res.getString("twt6"),
            res.getString("twt7"), res.getString("twt8"), res.getString("twt9")};
        res.getString("twm");
        String miliony[] = {res.getString("twm1"), res.getString("twm2"), res.getString("twm3"),
            res.getString("twm4"), res.getString("twm5"), res.getString("twm6"),
            res.getString("twm7"), res.getString("twm8"), res.getString("twm9")};

        int row;   //index prekladaneho radu v retazci cisla
        // intValue drops any fraction, so 12.99 is spelled as 12, and keeps only the low 32 bits
        // of a value beyond the int range.
        int ca = aa.intValue();

        // This local shadows the bundle field; the getString calls above run before it is
        // declared, so they still reach the field.
        String res = new String(); //vysledek plneho prekladu
        String part1 = new String(); //vysledek prelozenych jednotek, desitek a stovek
        String ret = new String();//vysledek jednotky

        c = ca;
        // Each digit is read as a character counted from the right end of this string: count-1 is
        // units, count-2 tens, count-3 hundreds, and so on.
        String cc = c + "";
        int count = cc.length();

        if (count > 0) {
            // Digit '0' has no case and leaves ret empty, which is how a zero unit contributes
            // nothing.
            switch (cc.charAt(count - 1)) { //prekladame jednotky
                case '1':
                    ret = jednotky[0];
                    break;
                case '2':
                    ret = jednotky[1];
                    break;
                case '3':
                    ret = jednotky[2];
                    break;
                case '4':
                    ret = jednotky[3];
                    break;
                case '5':
                    ret = jednotky[4];
                    break;
                case '6':
                    ret = jednotky[5];
                    break;
                case '7':
                    ret = jednotky[6];
                    break;
                case '8':
                    ret = jednotky[7];
                    break;
                case '9':
                    ret = jednotky[8];
                    break;
            }
        }

        if (count > 1) {

            row = count - 2; //zbytek nad jednotkama a aktualne prekladaný rad

            // A '1' replaces the unit word entirely with a teen or ten word, since 10 to 19 are
            // single words; other digits prefix their tens word to the unit word, and '0' leaves
            // the unit word as it is. Example 47 gives desitky[3]+jednotky[6].
            switch (cc.charAt(row)) { //prekladame ten desiatky a nactky
                case '1':   // nactky
                    switch (cc.charAt(row + 1)) {
                        case '0':
                            ret = desitky[0];
                            break;
                        case '1':
                            ret = nactky[0];
                            break;
                        case '2':
                            ret = nactky[1];
                            break;
                        case '3':
                            ret = nactky[2];
                            break;
                        case '4':
                            ret = nactky[3];
                            break;
                        case '5':
                            ret = nactky[4];
                            break;
                        case '6':
                            ret = nactky[5];
                            break;
                        case '7':
                            ret = nactky[6];
                            break;
                        case '8':
                            ret = nactky[7];
                            break;
                        case '9':
                            ret = nactky[8];
                            break;
                    }
                    break;
                case '2':
                    ret = desitky[1] + ret;
                    break;
                case '3':
                    ret = desitky[2] + ret;
                    break;
                case '4':
                    ret = desitky[3] + ret;
                    break;
                case '5':
                    ret = desitky[4] + ret;
                    break;
                case '6':
                    ret = desitky[5] + ret;
                    break;
                case '7':
                    ret = desitky[6] + ret;
                    break;
                case '8':
                    ret = desitky[7] + ret;
                    break;
                case '9':
                    ret = desitky[8] + ret;
                    break;
            }
        }

        // přidáme stovky
        if (count > 2) {
            row = count - 3; //zbytek nad desítkama a jednotkama
            // Hundreds prefix whatever the tens and units produced, and a '0' adds nothing, so 305
            // gives stovky[2]+jednotky[4].
            switch (cc.charAt(row)) { //prekladame stovky
                case '1':
                    ret = stovky[0] + ret;
                    break;
                case '2':
                    ret = stovky[1] + ret;
                    break;
                case '3':
                    ret = stovky[2] + ret;
                    break;
                case '4':
                    ret = stovky[3] + ret;
                    break;
                case '5':
                    ret = stovky[4] + ret;
                    break;
                case '6':
                    ret = stovky[5] + ret;
                    break;
                case '7':
                    ret = stovky[6] + ret;
                    break;
                case '8':
                    ret = stovky[7] + ret;
                    break;
                case '9':
                    ret = stovky[8] + ret;
                    break;
            }
        }

        // The lower three digits are saved in part1 and ret is cleared, so the thousands group can
        // be built on its own and placed in front at the end.
        part1 = ret;
        ret = "";

        if (count > 3) {
            row = count - 4; //zbytek nad stovkama, desítkama a jednotkama

            // The thousands digit is handled like a units digit, but with words that already carry
            // the thousands meaning.
            switch (cc.charAt(row)) { //prekladame tisíce
                case '0':
                    ret = thousand;
                    break;
                case '1':
                    ret = tisice[0];
                    break;
                case '2':
                    ret = tisice[1];
                    break;
                case '3':
                    ret = tisice[2];
                    break;
                case '4':
                    ret = tisice[3];
                    break;
                case '5':
                    ret = tisice[4];
                    break;
                case '6':
                    ret = tisice[5];
                    break;
                case '7':
                    ret = tisice[6];
                    break;
                case '8':
                    ret = tisice[7];
                    break;
                case '9':
                    ret = tisice[8];
                    break;
            }
        }

        if (count > 4) {
            row = count - 5; //zbytek nad tisicama, stovkama, desítkama a jednotkama

            // A '1' combines with the thousands digit into a teen or ten word followed by the
            // thousand word, replacing what the previous step set; 2 to 9 prefix a tens word to
            // it. Example 25000 gives desitky[1]+tisice[4], and 20000 gives desitky[1]+thousand
            // because thousands digit '0' chose the plain word.
            switch (cc.charAt(row)) { //prekladame desiatky tisicov
                case '1':
                    ret = tisice[0]; //prekladame nactky tisicov
                    // c is reused as an index here; count-4 is the thousands digit, the same
                    // position the previous block read.
                    c = count - 4;
                    switch (cc.charAt(c)) {
                        case '0':
                            ret = desitky[0] + thousand;
                            break;
                        case '1':
                            ret = nactky[0] + thousand;
                            break;
                        case '2':
                            ret = nactky[1] + thousand;
                            break;
                        case '3':
                            ret = nactky[2] + thousand;
                            break;
                        case '4':
                            ret = nactky[3] + thousand;
                            break;
                        case '5':
                            ret = nactky[4] + thousand;
                            break;
                        case '6':
                            ret = nactky[5] + thousand;
                            break;
                        case '7':
                            ret = nactky[6] + thousand;
                            break;
                        case '8':
                            ret = nactky[7] + thousand;
                            break;
                        case '9':
                            ret = nactky[8] + thousand;
                            break;
                    }
                    break;
                case '2':

                    ret = desitky[1] + ret;
                    break;
                case '3':
                    ret = desitky[2] + ret;
                    break;
                case '4':
                    ret = desitky[3] + ret;
                    break;
                case '5':
                    ret = desitky[4] + ret;
                    break;
                case '6':
                    ret = desitky[5] + ret;
                    break;
                case '7':
                    ret = desitky[6] + ret;
                    break;
                case '8':
                    ret = desitky[7] + ret;
                    break;
                case '9':
                    ret = desitky[8] + ret;
                    break;
            }
        }

        if (count > 5) {
            row = count - 6;    //zbytok nad desiatkami tisicov, tisicami, stovkami, desiatkami a jednotkami

            // Hundreds of thousands prefix the thousands group, so 100000 gives
            // stovky[0]+thousand, since both lower thousands digits are '0' and the lower three
            // digits add nothing.
            switch (cc.charAt(row)) { //prekladame stovky pre tisice
                case '1':
                    ret = stovky[0] + ret;
                    break;
                case '2':
                    ret = stovky[1] + ret;
                    break;
                case '3':
                    ret = stovky[2] + ret;
                    break;
                case '4':
                    ret = stovky[3] + ret;
                    break;
                case '5':
                    ret = stovky[4] + ret;
                    break;
                case '6':
                    ret = stovky[5] + ret;

                    break;

                case '7':
                    ret = stovky[6] + ret;

                    break;

                case '8':
                    ret = stovky[7] + ret;

                    break;

                case '9':
                    ret = stovky[8] + ret;

                    break;

            }
        }

        // Thousands group first, then the lower three digits; for numbers under 1000, ret is empty
        // here and the result is part1 alone.
        res = ret + part1;

        return res;

    }

// KONEC SLOVY
}
