package com.valvidor.reading.data.persistence.room.passage;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Each public method returns at once. The PassageDao call sits inside the lambda given to
 * fromCallable, so no database work happens here; it runs only when that lambda is invoked.
 */
public class PassageRxDao {

    private final PassageDao passageDao;

    @Inject
    public PassageRxDao(PassageDao passageDao) {
        this.passageDao = passageDao;
    }

    private List<Passage> queryPassages(int level) throws Exception {
        return passageDao.findByLevel(level);
    }

    private List<Passage> queryPassageList(int categoryId) throws Exception {
        return passageDao.findByCategory(categoryId);
    }

    private Passage queryPassage(int passageId) throws Exception {
        return passageDao.findById(passageId);
    }

    private Integer queryPassageCount(int since) throws Exception {
        return passageDao.countBookmarkedAfter(since);
    }

    private Integer queryPassageAnswerCount(int since) throws Exception {
        return passageDao.countAddedAfter(since);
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
     * The lambda captures the Passage reference, not a copy of its fields, so edits made to the
     * object before the lambda runs are what get written. insertPassage behaves the same way.
     */
    public Observable<Integer> updatePassage(Passage passage) {
        return Observable.fromCallable(() -> updatePassageRecord(passage));
    }

    public Observable<List<Passage>> loadAllPassages() {
        return Observable.fromCallable(passageDao::getPassageList);
    }

    public Observable<List<Passage>> getPassages(int level) {
        return Observable.fromCallable(() -> queryPassages(level));
    }

    /**
     * Filters by category id only; no page size or offset is passed.
     */
    public Observable<List<Passage>> getPassagesPaged(int categoryId) {
        return Observable.fromCallable(() -> queryPassageList(categoryId));
    }

    public Observable<Integer> getPassageCount() {
        return Observable.fromCallable(passageDao::count);
    }

    public Observable<List<Passage>> getPassageSummaries() {
        return Observable.fromCallable(passageDao::getAllPassages);
    }

    public Observable<Passage> getPassage(int passageId) {
        return Observable.fromCallable(() -> queryPassage(passageId));
    }

    /**
     * The count comes from countBookmarkedAfter, while countPassageAnswers below uses
     * countAddedAfter. The since value is passed through unchanged in both.
     */
    public Observable<Integer> countPassageItems(int since) {
        return Observable.fromCallable(() -> queryPassageCount(since));
    }

    public Observable<Integer> countPassageAnswers(int since) {
        return Observable.fromCallable(() -> queryPassageAnswerCount(since));
    }

    public Observable<List<Passage>> getPassagesByTitle(String title) {
        return Observable.fromCallable(() -> queryPassagesByTitle(title));
    }

    public Observable<Long> insertPassage(Passage passage) {
        return Observable.fromCallable(() -> insertPassageRecord(passage));
    }

}
