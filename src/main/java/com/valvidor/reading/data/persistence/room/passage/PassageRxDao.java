package com.valvidor.reading.data.persistence.room.passage;

import io.reactivex.l_2;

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
    public l_2<Integer> updatePassage(Passage passage) {
        return l_2.fromCallable(() -> updatePassageRecord(passage));
    }

    public l_2<List<Passage>> loadAllPassages() {
        return l_2.fromCallable(passageDao::getPassageList);
    }

    public l_2<List<Passage>> getPassages(int level) {
        return l_2.fromCallable(() -> queryPassages(level));
    }

    /**
     * Filters by category id only; no page size or offset is passed.
     */
    public l_2<List<Passage>> getPassagesPaged(int categoryId) {
        return l_2.fromCallable(() -> queryPassageList(categoryId));
    }

    public l_2<Integer> getPassageCount() {
        return l_2.fromCallable(passageDao::count);
    }

    public l_2<List<Passage>> getPassageSummaries() {
        return l_2.fromCallable(passageDao::getAllPassages);
    }

    public l_2<Passage> getPassage(int passageId) {
        return l_2.fromCallable(() -> queryPassage(passageId));
    }

    /**
     * The count comes from countBookmarkedAfter, while countPassageAnswers below uses
     * countAddedAfter. The since value is passed through unchanged in both.
     */
    public l_2<Integer> countPassageItems(int since) {
        return l_2.fromCallable(() -> queryPassageCount(since));
    }

    public l_2<Integer> countPassageAnswers(int since) {
        return l_2.fromCallable(() -> queryPassageAnswerCount(since));
    }

    public l_2<List<Passage>> getPassagesByTitle(String title) {
        return l_2.fromCallable(() -> queryPassagesByTitle(title));
    }

    public l_2<Long> insertPassage(Passage passage) {
        return l_2.fromCallable(() -> insertPassageRecord(passage));
    }

}
