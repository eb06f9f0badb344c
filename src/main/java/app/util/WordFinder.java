/*
 * Linear search of a word list by id.
 */
package app.util;

import com.valvidor.reading.data.persistence.room.word.Word;

import java.util.List;

public class WordFinder {
    public static Word findById(List<Word> words, long wordId) {
        Word[] wordToFind = new Word[1];
        // The loop runs to the end, so with duplicate ids the last match wins; if nothing matches,
        // null is returned.
        for (Word word : words) {
            if (word.getWordId() == wordId) {
                wordToFind[0] = word;
            }
        }
        return wordToFind[0];
    }
}
