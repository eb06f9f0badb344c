/*
 * Wraps the blocking WordDao calls in RxJava Observables, which run a query only when subscribed
 * and run it again for each subscriber. Each private fetch method passes its arguments to one DAO
 * method, and each public observe method wraps a fetch in a callable. Exceptions from the DAO
 * reach subscribers as onError. Distractor lookup and random-word selection each choose between
 * two DAO queries.
 */
package com.valvidor.reading.data.persistence.room.word;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Maybe;
import io.reactivex.Observable;

public class WordRepository {

    private final WordDao wordDao;

    @Inject
    public WordRepository(WordDao wordDao) {
        this.wordDao = wordDao;
    }

    private List<Word> fetchWordsByPassage(int passageId) throws Exception {
        return this.wordDao.getWordsByPassage(passageId);
    }

    private List<Word> fetchRandomWordsInPassage(int passageId, int numberOfItems) throws Exception {
        return wordDao.getRandomWordsOfPassage(passageId, numberOfItems);
    }

    // Prefers translations of other words with the same part of speech; falls back to
    // translations of any other words when fewer than 8 of those exist.
    private List<String> fetchDistractors(Word word) throws Exception {
        // The DAO caps each distractor list at 10, so the part-of-speech list is chosen only when
        // this first query returns between 8 and 10 entries.
        if (this.wordDao.getDistractorsOfPartOfSpeech(word.getWordId(), word.getPartOfSpeech()).size() >= 8) {
            return this.wordDao.getDistractorsOfPartOfSpeech(word.getWordId(), word.getPartOfSpeech());
        } else {
            return this.wordDao.getDistractors(word.getWordId());
        }
    }

    private List<Word> fetchRandomHardWords(int numberOfItems) throws Exception {
        return this.wordDao.getRandomHardWords(numberOfItems);
    }

    private List<Word> fetchRandomWords(int numberOfItems) throws Exception {
        return this.wordDao.getRandomWords(numberOfItems);
    }

    private Word fetchWord(int pasageId, long wordId) throws Exception {
        return this.wordDao.getWordByPassageAndId(pasageId, wordId);
    }

    private List<Long> insertWords(List<Word> words) throws Exception {
        return this.wordDao.insertWords(words);
    }

    private Integer updateWord(Word word) throws Exception {
        return this.wordDao.updateWord(word);
    }

    /**
     * The query runs on whatever scheduler the subscriber uses, not when this method is called.
     */
    public Observable<List<Word>> observeWordsByPassage(int passageId) {
        return Observable.fromCallable(() -> fetchWordsByPassage(passageId));
    }

    public Observable<List<Word>> observeRandomWordsInPassage(int passageId, int numberOfItems) {
        return Observable.fromCallable(() -> fetchRandomWordsInPassage(passageId, numberOfItems));
    }

    public Observable<List<String>> observeDistractors(Word word) {
        return Observable.fromCallable(() -> fetchDistractors(word));
    }

    /**
     * When chooseFromHardWords is true, only rows flagged by the hard-word query are eligible;
     * otherwise any row is. Either way the list is capped at numberOfItems.
     */
    public Observable<List<Word>> observeRandomHardWords(int numberOfItems, boolean chooseFromHardWords) {
        if (chooseFromHardWords)
            return Observable.fromCallable(() -> fetchRandomHardWords(numberOfItems));
        else
            return Observable.fromCallable(() -> fetchRandomWords(numberOfItems));

    }

    public Observable<Word> observeWord(int passageId, long wordId) {
        // Uses Maybe because the DAO returns null when no row matches. Maybe.fromCallable turns
        // null into completion with no item, while Observable.fromCallable would signal an error
        // on null.
        return Maybe.fromCallable(() -> fetchWord(passageId, wordId)).toObservable();
    }

    public Observable<List<Long>> observeInsertWords(List<Word> words) {
        return Observable.fromCallable(() -> insertWords(words));
    }

    public Observable<Integer> observeUpdateWord(Word word) {
        return Observable.fromCallable(() -> updateWord(word));
    }
}
