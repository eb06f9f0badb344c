/*
 * Exposes PassageDao lookups, counts and writes as RxJava Observables. Each public method wraps a
 * private helper or a method reference in Observable.fromCallable, so nothing touches the DAO
 * until something subscribes, and each subscription repeats the call. No scheduler is applied
 * here, so the query runs on the subscribing thread unless the caller adds subscribeOn. A
 * successful call emits its single value and completes. An exception from the DAO becomes onError,
 * and in RxJava 2 a null result is also signalled as an error rather than emitted.
 */
package com.valvidor.reading.data.persistence.room.passage;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class PassageRxDao {

    private final PassageDao passageDao;

    @Inject
    public PassageRxDao(PassageDao passageDao) {
        this.passageDao = passageDao;
    }

    /**
     * The private helpers declare throws Exception to fit Callable.call and only forward their
     * argument to PassageDao.
     */
    private List<Passage> queryPassagesByCategory(int categoryId) throws Exception {
        return passageDao.findByCategory(categoryId);
    }

    private List<Passage> queryPassagesByLevel(int level) throws Exception {
        return passageDao.findByLevel(level);
    }

    private Passage queryPassage(int passageId) throws Exception {
        return passageDao.findById(passageId);
    }

    private Integer queryCategoryCount(int categoryId) throws Exception {
        return passageDao.countByCategory(categoryId);
    }

    private Integer queryLevelCount(int level) throws Exception {
        return passageDao.countByLevel(level);
    }

    private List<Passage> queryPassagesByTitle(String title) throws Exception {
        return passageDao.findByTitle(title);
    }

    private Long insertPassageRecord(Passage passage) throws Exception {
        return passageDao.insert(passage);
    }

    private Integer updatePassageRecord(Passage passage) throws Exception {
        return passageDao.update(passage);
    }

    /**
     * Emits the Integer that PassageDao.update returns; the lambda captures the passage reference,
     * so changes made to it before subscription are what gets written.
     */
    public Observable<Integer> updatePassage(Passage passage) {
        return Observable.fromCallable(() -> updatePassageRecord(passage));
    }

    public Observable<List<Passage>> loadAllPassages() {
        return Observable.fromCallable(passageDao::getPassageList);
    }

    public Observable<List<Passage>> getPassagesByCategory(int categoryId) {
        return Observable.fromCallable(() -> queryPassagesByCategory(categoryId));
    }

    /**
     * Filters by level only; no page size or offset is passed.
     */
    public Observable<List<Passage>> getPassagesByLevel(int level) {
        return Observable.fromCallable(() -> queryPassagesByLevel(level));
    }

    public Observable<Integer> getPassageCount() {
        return Observable.fromCallable(passageDao::count);
    }

    public Observable<List<Passage>> getLatestPassages() {
        return Observable.fromCallable(passageDao::getLatestPassages);
    }

    /**
     * If findById yields null for an unknown id, subscribers receive an error instead of an empty
     * completion.
     */
    public Observable<Passage> getPassage(int passageId) {
        return Observable.fromCallable(() -> queryPassage(passageId));
    }

    /**
     * The count comes from countByCategory, while countPassagesByLevel below uses countByLevel.
     * The id is passed through unchanged in both.
     */
    public Observable<Integer> countPassagesByCategory(int categoryId) {
        return Observable.fromCallable(() -> queryCategoryCount(categoryId));
    }

    public Observable<Integer> countPassagesByLevel(int level) {
        return Observable.fromCallable(() -> queryLevelCount(level));
    }

    public Observable<List<Passage>> getPassagesByTitle(String title) {
        return Observable.fromCallable(() -> queryPassagesByTitle(title));
    }

    public Observable<Long> insertPassage(Passage passage) {
        return Observable.fromCallable(() -> insertPassageRecord(passage));
    }

}
