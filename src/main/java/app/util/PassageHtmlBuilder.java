package app.util;

import android.content.Context;

import com.valvidor.reading.data.model.Sentence;
import com.valvidor.reading.data.persistence.room.word.Word;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds the passage page loaded with file:///android_asset/reading/ as base. The text of sentence
 * i sits in spans with data-i="i"; a target word in a span with data-id="wordId". reading.js sends
 * taps to JSBridgePlugin.getDetailJS(i) and getMeaningJS(wordId) and defines
 * changeBackgroundColor(i).
 */
public class PassageHtmlBuilder {
    private static final Pattern TAG = Pattern.compile("<[^>]*>");

    private final List<Word> words;
    private final Context context;

    public PassageHtmlBuilder(List<Word> words, Context context) {
        this.words = words == null ? new ArrayList<>() : words;
        this.context = context;
    }

    public String build(Context context, List<Sentence> sentences, boolean isOnline, boolean isDarkMode) {
        List<String> html = new ArrayList<>();
        for (int i = 0; i < sentences.size(); i++) {
            html.add(wrapSentence(i, sentences.get(i).getSentence() == null ? "" : sentences.get(i).getSentence()));
        }
        // A word is marked in the sentence its sentenceId names, else where it first occurs.
        for (Word word : words) {
            if (word.getWordInPassage() == null || word.getWordInPassage().trim().isEmpty()) {
                continue;
            }
            int index = word.sentenceId;
            if (index < 0 || index >= html.size() || markWord(html.get(index), word) == null) {
                index = 0;
                while (index < html.size() && markWord(html.get(index), word) == null) {
                    index++;
                }
            }
            if (index < html.size()) {
                html.set(index, markWord(html.get(index), word));
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<link rel=\"stylesheet\" href=\"reading.css\"><script src=\"reading.js\"></script></head>"
                + "<body class=\"" + (isDarkMode ? "dark" : "light") + "\">" + String.join(" ", html) + "</body></html>";
    }

    /**
     * Wraps each run of text between tags, so a sentence may open or close a paragraph without
     * breaking the nesting.
     */
    private static String wrapSentence(int index, String sentence) {
        StringBuilder out = new StringBuilder();
        Matcher tags = TAG.matcher(sentence);
        int start = 0;
        while (true) {
            boolean found = tags.find();
            String text = sentence.substring(start, found ? tags.start() : sentence.length());
            if (text.trim().isEmpty()) {
                out.append(text);
            } else {
                out.append("<span class=\"sentence\" data-i=\"").append(index).append("\">").append(text).append("</span>");
            }
            if (!found) {
                return out.toString();
            }
            out.append(tags.group());
            start = tags.end();
        }
    }

    /**
     * Marks the first whole-word occurrence in text not yet marked, or returns null when there is
     * none.
     */
    private static String markWord(String html, Word word) {
        Pattern pattern = Pattern.compile("\\b" + Pattern.quote(word.getWordInPassage().trim()) + "\\b",
                Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Matcher tags = TAG.matcher(html);
        int start = 0;
        String lastTag = "";
        while (true) {
            boolean found = tags.find();
            Matcher match = pattern.matcher(html).region(start, found ? tags.start() : html.length());
            if (!lastTag.startsWith("<span class=\"word\"") && match.find()) {
                return html.substring(0, match.start())
                        + "<span class=\"word\" data-id=\"" + word.getWordId() + "\">" + match.group() + "</span>"
                        + html.substring(match.end());
            }
            if (!found) {
                return null;
            }
            lastTag = tags.group();
            start = tags.end();
        }
    }
}
