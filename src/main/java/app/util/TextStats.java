/*
 * Static string helpers for word counts, a reading-time estimate, case changes, HTML stripping and
 * a JSON check; estimateReadingMinutes builds on countWords.
 */
package app.util;

import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

public final class TextStats {
    public static int estimateReadingMinutes(String str) {
        // countWords(str) / 100 is integer division, so 250 words give 2, and anything under 200
        // words, including null or empty text, gives the minimum of 1.
        int floor = (int) Math.floor(countWords(str) / 100);
        return floor <= 0 ? 1 : floor;
    }

    // Counts runs of letters; a letter in the last position closes a run.
    public static int countWordsByLetters(String str) {
        // For "ab c", the space after "ab" closes one run and the final "c" counts as a second,
        // giving 2.
        boolean inWord = false;
        int length = str.length() - 1;
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isLetter(str.charAt(i)) && i != length) {
                inWord = true;
            } else if (!Character.isLetter(str.charAt(i)) && inWord) {
                count++;
                inWord = false;
            } else if (Character.isLetter(str.charAt(i)) && i == length) {
                count++;
            }
        }
        return count;
    }

    /**
     * Splits on StringTokenizer's default whitespace (space, tab, newline, carriage return, form
     * feed), so a run of whitespace counts as one gap.
     */
    public static int countWords(String str) {
        if (str == null || str.isEmpty()) {
            return 0;
        }
        return new StringTokenizer(str).countTokens();
    }

    public static String decapitalize(String str) {
        if (str == null || str.isEmpty()) {
            return "";
        }
        return Character.toLowerCase(str.charAt(0)) + str.substring(1);
    }

    /**
     * Needs at least one character; the first is upper-cased and the rest lower-cased, so "hELLO"
     * becomes "Hello".
     */
    public static String capitalize(String str) {
        return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
    }

    /**
     * Only the space character splits; text with no space is returned whole.
     */
    public static String firstWord(String str) {
        return str.indexOf(" ") > -1 ? str.substring(0, str.indexOf(" ")) : str;
    }

    /**
     * Jsoup parses the string as an HTML document and returns its text content.
     */
    public static String stripHtml(String str) {
        return Jsoup.parse(str).text();
    }

    /**
     * Tries a JSON object first, then an array: "[1,2]" fails the first and passes the second,
     * while null or "abc" give false.
     */
    public static boolean isJson(String str) {
        if (str == null) {
            return false;
        }
        try {
            new JSONObject(str);
        } catch (JSONException e) {
            try {
                new JSONArray(str);
            } catch (JSONException arrayException) {
                return false;
            }
        }
        return true;
    }
}
