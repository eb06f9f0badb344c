/*
 * Declares the hard word operations: insert, list all, remove one, and count one per passage.
 */
package com.valvidor.reading.data.persistence.room.exam.hard_word;

import java.util.List;

public interface RaltaRixDao {

    long insert(RaltaRix item);


    List<RaltaRix> getHardWords();

    int removeWordFromPassage(long wordId, long passageId);

    Integer countWordInPassage(long wordId, long passageId);

}
