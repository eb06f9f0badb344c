package app.util;

import com.valvidor.reading.data.model.Sentence;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class ContentItemMapper {

    /**
     * Splits a passage text on its '|' separators. Empty pieces are kept, so the English and the
     * translated lists stay in step index by index.
     */
    public static List<Sentence> parseSentences(String text) {
        List<Sentence> sentences = new ArrayList<>();
        if (text == null) {
            return sentences;
        }
        String[] pieces = text.split(Pattern.quote("|"), -1);
        for (int i = 0; i < pieces.length; i++) {
            Sentence sentence = new Sentence();
            sentence.setSentence(pieces[i]);
            sentence.setFirst(i == 0);
            sentences.add(sentence);
        }
        return sentences;
    }
}
