package com.valvidor.reading.data.persistence.room.passage;

import java.util.List;

public interface PassageDao {

    /**
     * Pass catId as setCategory stores it: the enum ordinal, not PassageCategory's catId.
     */
    List<Passage> findByCategory(int catId);

    int count();

    List<Passage> getAllPassages();

    List<Passage> findByTitle(String title);

    List<Passage> getPassageList();

    List<Passage> findByLevel(int level);

    Passage findById(int passageId);

    long insert(Passage passage);

    int countAddedAfter(long dateAdded);

    int countBookmarkedAfter(long timestamp);

    int update(Passage passage);
}
