package com.valvidor.reading.data.persistence.room.word;

import java.util.List;

/**
 * dateThird is a long, like Word.dateAdded; partOfSpeech takes the same int codes as Word.
 */
public interface WordDao {

    List<Long> insertWords(List<Word> words);

    Word getWordByPassageAndId(int passageId, long wordId);

    List<Word> getWordsByPassageAndSentence(int passageId, int sentenceId);

    List<Word> getWordsByPassage(int passageID);

    List<Word> getWordsBySentence(int passageId);

    List<Word> getWordsByPartOfSpeech(int partOfSpeech);

    List<String> getTranslationsAddedSince(long dateThird, int passageId);

    List<String> getEngsAddedSince(long dateThird);

    int updateWord(Word word);
}
