/*
 * Declares word storage operations: bulk insert, lookup by passage and id, per-passage and random
 * lists, distractor strings, and updating one Word.
 */
package com.valvidor.reading.data.persistence.room.word;

import java.util.List;

public interface WordDao {

    List<Long> insertWords(List<Word> words);

    Word getWordByPassageAndId(int passageId, long wordId);

    List<Word> getRandomWordsOfPassage(int passageId, int count);

    List<Word> getWordsByPassage(int passageID);

    List<Word> getRandomWords(int count);

    List<Word> getRandomHardWords(int count);

    List<String> getDistractorsOfPartOfSpeech(long wordId, int partOfSpeech);

    List<String> getDistractors(long wordId);

    int updateWord(Word word);
}
