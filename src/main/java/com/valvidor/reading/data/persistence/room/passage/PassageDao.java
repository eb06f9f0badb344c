/*
 * Declares lookup, count, insert and update operations on passages; implementations supply the
 * queries, so ordering and matching rules are not defined here.
 */
package com.valvidor.reading.data.persistence.room.passage;

import java.util.List;

public interface PassageDao {

    List<Passage> findByLevel(int level);

    int count();

    List<Passage> getLatestPassages();

    List<Passage> findByTitle(String title);

    List<Passage> getPassageList();

    List<Passage> findByCategory(int categoryId);

    Passage findById(int passageId);

    long insert(Passage passage);

    int countByLevel(long level);

    int countByCategory(long categoryId);

    int update(Passage passage);
}
