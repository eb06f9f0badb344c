/*
 * Finds a verb inside an English sentence and labels the tense of the form it found. analyze first
 * searches for the verb exactly as given. Only when that fails does matchTenseForms build regexes
 * from inflections of the verb's first word (present, past, doubled past, -ing, bare), alone or
 * followed by its other words, and matchPatterns runs them in order. Each hit goes through
 * detectTense, which compares the hit's first word with the same inflections. The results of a
 * call live in the wordInfo and found fields, which analyze replaces at the start of every call.
 */
package app.eltalor;

import logging.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TenseDetector {
    /**
     * Both sets hold lowercase letters only, so an uppercase letter counts as neither; 'y' is in
     * the consonant set.
     */
    private Character[] consonants = {'b', 'c', 'd', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'p', 'q', 'r', 's', 't', 'v', 'x', 'y', 'z'};
    private Character[] vowels = {'a', 'e', 'i', 'o', 'u'};
    private WordInfo wordInfo;
    private static String logPrefix="#WordUtil: ";
    /**
     * Set by matchVerbInSentence; analyze reads it to decide whether the generated forms are
     * needed.
     */
    private boolean found;

    /**
     * Looks for the verb in the sentence, first as given and then in its generated forms,
     * and records the matched form and its tense.
     */
    public WordInfo analyze(String sentence, String verb) {
        // A new WordInfo each call, starting as UNKNOWN, not found, with an empty match; null or
        // empty input returns it unchanged.
        wordInfo = new WordInfo();
        wordInfo.setSentence(sentence);
        wordInfo.setVerb(verb);
        if (sentence == null || verb == null || verb.length() == 0 || sentence.length() == 0)
            return wordInfo;
        // An exact hit ends the search. The verb "walk" fails here on "She walked home" because no
        // word boundary follows "walk", and matchTenseForms then finds it as "walked".
        matchVerbInSentence();
        if (found) {
            return wordInfo;
        }
        matchTenseForms();
        return wordInfo;
    }
    /**
     * Returns UNKNOWN when either input is missing, otherwise compares the first word of the matched form
     * against the generated forms of the verb's first word.
     */
    private Tense detectTense(String verb, String matchedForm) {
        if (matchedForm == null || verb == null)
            return Tense.UNKNOWN;
        // Only the first words are compared, so the verb "look up" with the match "looking up"
        // compares "look" with "looking".
        List<String> tokens1 = tokenize(verb);
        List<String> tokens2 = tokenize(matchedForm);
        String w11 = tokens1.get(0);
        String w21 = tokens2.get(0);
        // Order matters. toPastDoubleCharForm equals toPastForm unless it doubles the last letter,
        // and past is checked first, so PAST_DOUBLE_CHAR is left for doubled forms. For "stop"
        // against "stopped": -ing gives "stopping", present "stops", past "stoped", and the
        // doubled past "stopped" matches.
        if (toIngForm(w11).equalsIgnoreCase(w21))
            return Tense.CONTINIOUS;
        if (toPresentForm(w11).equalsIgnoreCase(w21))
            return Tense.PRESENT;
        if (toPastForm(w11).equalsIgnoreCase(w21))
            return Tense.PAST;
        if (toPastDoubleCharForm(w11).equalsIgnoreCase(w21))
            return Tense.PAST_DOUBLE_CHAR;
        // No inflection matched, as when the verb is found in its bare form.
        return Tense.YALIN;
    }
    /**
     * 1.regex case-insensitive search
     * 2.regex surrounds all with absolute word boundary (\b)
     * 3.just finds if the verb word exists in its specified form
     */
    private void matchVerbInSentence() {
        // The verb is put into the pattern quoted, so regex characters in it match literally.
        String wrapped = "(?i)\\b("+ Pattern.quote(wordInfo.getVerb())+")\\b";
        Pattern pattern = Pattern.compile(wrapped);
        Matcher matcher = pattern.matcher(wordInfo.getSentence());
        if (matcher.find()) {
            wordInfo.setMatchedForm(matcher.group(1));
            wordInfo.setFound(true);
            wordInfo.setTense(detectTense(wordInfo.getVerb(), wordInfo.getMatchedForm()));
            found=true;
        }else{
            found = false;
        }
    }
    private boolean endsWithConsonant(String w, int i) {
        if (w.length() < i)
            return false;
        return Arrays.asList(consonants).contains(w.charAt(w.length() - i));
    }
    /**
     * Splits the normalized text on spaces: "look-up!" gives [look, up], and text without letters
     * gives one empty string, never an empty list.
     */
    private List<String> tokenize(String input) {
        List<String> result = Arrays.asList(normalize(input).split("\\s+"));
        return result;
    }
    /**
     * generation Rules
     */
    private String toPresentForm(String verb) {
        if (verb.length() < 2)
            return "";
        String last2 = null;
        if (verb.length() >= 2) {
            last2 = verb.substring(verb.length() - 2);
        }
        if (!(verb.charAt(verb.length() - 1) == 'o' || verb.charAt(verb.length() - 1) == 's' || verb.charAt(verb.length() - 1) == 'x')) {
            if (!(last2.equals("ss") || last2.equals("sh") || last2.equals("ch"))) {
                if (Arrays.asList(consonants).contains(verb.charAt(verb.length() - 2)) && verb.charAt(verb.length() - 1) == 'y') {
                    return dropEnd(verb, 1) + "ies";
                } else if (Arrays.asList(vowels).contains(verb.charAt(verb.length() - 2))
                        && verb.charAt(verb.length() - 1) == 'y') {
                    return dropEnd(verb, 1) + "s";
                } else {
                    return verb + "s";
                }
            } else {
                return verb + "es";
            }
        } else {
            return verb + "es";
        }
    }
    /**
     * Words under two letters give "". A final e takes "d" (love → loved), consonant + y becomes
     * "ied" (carry → carried), and anything else takes "ed" (walk → walked).
     */
    private String toPastForm(String verb) {
        if (verb.length() < 2)
            return "";
        if (verb.charAt(verb.length() - 1) == 'e') {
            return verb + "d";
        } else if (Arrays.asList(consonants).contains(verb.charAt(verb.length() - 2)) && verb.charAt(verb.length() - 1) == 'y') {
            return verb.substring(0, verb.length() - 1) + "ied";
        } else {
            return verb + "ed";
        }
    }
    /**
     * Works like toPastForm except for the last rule. A non-vowel, vowel, consonant ending other
     * than w or y doubles its last letter before "ed" (stop → stopped), while walk, whose
     * third-last letter is a vowel, stays walked.
     */
    private String toPastDoubleCharForm(String verb) {
        if (verb.length() < 2)
            return "";
        if (verb.charAt(verb.length() - 1) == 'e') {
            return verb + "d";
        } else if (Arrays.asList(consonants).contains(verb.charAt(verb.length() - 2)) && verb.charAt(verb.length() - 1) == 'y') {
            return verb.substring(0, verb.length() - 1) + "ied";
        } else {
            if (verb.length() > 2 && !Arrays.asList(vowels).contains(verb.charAt(verb.length() - 3)) &&
                    Arrays.asList(vowels).contains(verb.charAt(verb.length() - 2)) &&
                    Arrays.asList(consonants).contains(verb.charAt(verb.length() - 1)) &&
                    !(verb.charAt(verb.length() - 1) == 'w' || verb.charAt(verb.length() - 1) == 'y'))
                return verb + verb.charAt(verb.length() - 1) + "ed";
            else
                return verb + "ed";
        }
    }
    /**
     * Words under two letters give "". A final ie becomes "ying" (die → dying), ee keeps its e
     * (see → seeing), and any other final e is dropped except in be (make → making). A
     * consonant-vowel-consonant ending doubles its last letter (run → running), except when that
     * letter is w, x or y, or when the word has two syllables and is not admit, prefer, begin,
     * commit, refer or defer (visit → visiting, begin → beginning).
     */
    private String toIngForm(String verb) {
        if (verb.length() < 2)
            return "";
        if (verb.charAt(verb.length() - 1) == 'e') {
            if (verb.charAt(verb.length() - 2) == 'i' && verb.charAt(verb.length() - 1) == 'e') {
                return dropEnd(verb, 2) + "ying";
            } else if (verb.charAt(verb.length() - 2) == 'e' && verb.charAt(verb.length() - 1) == 'e') {
                return verb + "ing";
            } else {
                return (verb.equals("be") ? verb : dropEnd(verb, 1)) + "ing";
            }
        } else if (endsWithConsonant(verb, 3) && !endsWithConsonant(verb, 2) && endsWithConsonant(verb, 1)) {
            if (Arrays.asList(new Character[]{'w', 'x', 'y'}).contains((verb.charAt(verb.length() - 1)))) {
                return verb + "ing";
            } else if (countSyllables(verb) == 2) {
                if (Arrays.asList(new String[]{"admit", "prefer", "begin",
                        "commit", "refer", "defer"}).contains(verb)) {
                    return verb + verb.charAt(verb.length() - 1) + "ing";
                }
                return verb + "ing";
            } else {
                return verb + verb.charAt(verb.length() - 1) + "ing";
            }
        } else if (endsWithConsonant(verb, 3) && !endsWithConsonant(verb, 2) && verb.charAt(verb.length() - 1) == 'l') {
            return verb + Character.valueOf(verb.charAt(verb.length() - 1)) + "ing";
        } else {
            return verb + "ing";
        }
    }
    /**
     * Algorithm to detect syllables of a word
     */
    private int countSyllables(String words) {
        words = words.toLowerCase().toString();
        int syllableCount = 0;
        if (words.contains("the ")) {
            syllableCount++;
        }
        String[] wordsUsefulForSyllableCount = words.split("e!$|e[?]$|e,|e |e[),]|e$");
        ArrayList<String> splitWordsList = new ArrayList<String>();
        Pattern pattern = Pattern.compile("[aeiouy]+");
        for (String string : wordsUsefulForSyllableCount) {
            Matcher matcher = pattern.matcher(string);
            while (matcher.find()) {
                splitWordsList.add(matcher.group());
            }
        }
        syllableCount = syllableCount + splitWordsList.size();
        return syllableCount;
    }
    /**
     * Tries the generated forms of the verb, alone and followed by its other words;
     * a later match overwrites an earlier one.
     */
    private void matchTenseForms() {
        String ing1, ing2, ing3, ing4;
        String pas1, pas2, pas3, pas4;
        String dblr1, dblr2, dblr3, dblr4;
        String pres1, pres2, pres3, pres4;
        String wsf1, wsf2, wsf3, wsf4;
        List<String> tokens = tokenize(wordInfo.getVerb());
        // tokenize never returns an empty list, so t1 is always set; t2 and t3 are null when the
        // verb has fewer words.
        String t1 = tokens.size() > 0 ? tokens.get(0) : null;
        String t2 = tokens.size() > 1 ? tokens.get(1) : null;
        String t3 = tokens.size() > 2 ? tokens.get(2) : null;
        ing1 = "(?i)\\b(" + toIngForm(t1) + ")\\b";
        // Suffix 1 is the first word alone, 2 adds the second word, 3 adds the third, and 4 adds
        // both. The verb "look up" gives ing2 "looking up". The tokens hold only letters, so they
        // go into the patterns unquoted.
        ing2 = "(?i)\\b(" + toIngForm(t1) + " " + t2 + ")\\b";
        ing3 = "(?i)\\b(" + toIngForm(t1) + " " + t3 + ")\\b";
        ing4 = "(?i)\\b(" + toIngForm(t1) + " " + t2 + " " + t3 + ")\\b";
        pas1 = "(?i)\\b(" + toPastForm(t1) + ")\\b";
        pas2 = "(?i)\\b(" + toPastForm(t1) + " " + t2 + ")\\b";
        pas3 = "(?i)\\b(" + toPastForm(t1) + " " + t3 + ")\\b";
        pas4 = "(?i)(?i)\\b(" + toPastForm(t1) + " " + t2 + " " + t3 + ")\\b";
        dblr1 = "(?i)\\b(" + toPastDoubleCharForm(t1) + ")\\b";
        dblr2 = "(?i)\\b(" + toPastDoubleCharForm(t1) + " " + t2 + ")\\b";
        dblr3 = "(?i)\\b(" + toPastDoubleCharForm(t1) + " " + t3 + ")\\b";
        dblr4 = "(?i)\\b(" + toPastDoubleCharForm(t1) + " " + t2 + " " + t3 + ")\\b";
        pres1 = "(?i)\\b(" + toPresentForm(t1) + ")\\b";
        pres2 = "(?i)\\b(" + toPresentForm(t1) + " " + t2 + ")\\b";
        pres3 = "(?i)\\b(" + toPresentForm(t1) + " " + t3 + ")\\b";
        pres4 = "(?i)\\b(" + toPresentForm(t1) + " " + t2 + " " + t3 + ")\\b";
        wsf1 = "(?i)\\b(" + t1 + ")\\b";
        wsf2 = "(?i)\\b(" + t1 + " " + t2 + ")\\b";
        wsf3 = "(?i)\\b(" + t1 + " " + t3 + ")\\b";
        wsf4 = "(?i)\\b(" + t1 + " " + t2 + " " + t3 + ")\\b";
        String[] s1 = {pas1, dblr1, ing1, pres1, wsf1};
        String[] s2 = {pas2, dblr2, ing2, pres2, wsf2, dblr3, ing3, pas3, pres3, wsf3, pas1, dblr1, ing1, pres1, wsf1};
        String[] s3 = {pas4, dblr4, ing4, pres4, wsf4, pas2, dblr2, ing2, pres2, wsf2, dblr3, ing3, pas3, pres3, wsf3, pas1, dblr1, ing1, pres1, wsf1};
        // One-word verbs run s1, s2, then s3; two-word verbs run s2 then s3; three-word verbs run
        // only s3; verbs of four or more words stop here. Each list puts longer phrases first and
        // overwrites the result on a hit, so the longest phrase matched by the last list with any
        // match decides.
        switch (tokens.size()) {
            case 1:
                matchPatterns(wordInfo.getSentence(), s1);
                matchPatterns(wordInfo.getSentence(), s2);
                break;
            case 2:
                matchPatterns(wordInfo.getSentence(), s2);
                break;
            case 3:
                break;
            default:
                return;
        }
        matchPatterns(wordInfo.getSentence(), s3);
    }
    /**
     * Records only the first pattern that matches; a list with no match leaves any earlier result
     * in place.
     */
    private void matchPatterns(String base, String[] ps) {
        for (String p : ps) {
            Pattern pat = Pattern.compile(p);
            Matcher mat = pat.matcher(base);
            if (mat.find()) {
                wordInfo.setMatchedForm(mat.group(1));
                wordInfo.setFound(true);
                Tense d = detectTense(wordInfo.getVerb(), wordInfo.getMatchedForm());
                wordInfo.setTense(d);
                Logger.debug(logPrefix+d.name());
                return;
            }
        }
    }
    /**
     * Utils
     */
    private String dropEnd(String a, int n) {
        if (a.length() < 2)
            return "";
        return a.length() > 0 ? a.substring(0, a.length() - n) : a;
    }
    /**
     * Turns every non-letter into a space, trims and collapses spaces while keeping case: "
     * Look-up! " becomes "Look up".
     */
    private static String normalize(String dirty) {
        return dirty.replaceAll("\\s", " ")
                .replaceAll("[^a-zA-Z]", " ")
                .replaceAll("/ +/g", " ")
                .trim()
                .replaceAll(" +", " ");
    }
}
