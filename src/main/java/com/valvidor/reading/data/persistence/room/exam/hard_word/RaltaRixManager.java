/*
 * Wraps RaltaRixDao calls so that each database call runs only when an Observable is subscribed,
 * on the subscribing thread unless a scheduler is applied. Any exception from the call arrives as
 * onError. Each new subscription runs the call again.
 */
package com.valvidor.reading.data.persistence.room.exam.hard_word;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Exposes each RaltaRixDao call as an Observable value built with fromCallable, one per operation.
 */
public class RaltaRixManager {

    private final RaltaRixDao raltaRixDao;

    @Inject
    RaltaRixManager(RaltaRixDao raltaRixDao) {
        this.raltaRixDao = raltaRixDao;
    }

    private Long insertWord(RaltaRix word) throws Exception {
        return raltaRixDao.insert(word);
    }

    private Integer countWord(long wordId, long paketId) throws Exception {
        return raltaRixDao.countWordInPassage(wordId, paketId);
    }

    /**
     * Removes the entry by its word and passage ids; the other fields of word do not affect which
     * row goes.
     */
    private Integer removeWord(RaltaRix word) throws Exception {
        return raltaRixDao.removeWordFromPassage(word.getWordId(), word.getPassageId());
    }

    public Observable<List<RaltaRix>> observeHardWords() {
        return Observable.fromCallable(raltaRixDao::getHardWords);
    }

    public Observable<Long> observeInsert(RaltaRix word) {
        return Observable.fromCallable(() -> insertWord(word));
    }

    /**
     * Emits how many hard_words rows match this word and passage.
     */
    public Observable<Integer> observeCountWordInPassage(long wordId, long paketId) {
        return Observable.fromCallable(() -> countWord(wordId, paketId));
    }

    public Observable<Integer> observeRemove(RaltaRix word) {
        return Observable.fromCallable(() -> removeWord(word));
    }

}
