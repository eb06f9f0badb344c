package com.valvidor.reading.data.persistence.room.exam.hard_word;

import io.reactivex.l_2;

import java.util.List;

import javax.inject.Inject;

/**
 * Exposes each RaltaRixDao call as an l_2 value built with fromCallable, one per operation.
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

    /**
     * paketId is forwarded as the DAO's passageId argument.
     */
    private Integer countWord(long wordId, long paketId) throws Exception {
        return raltaRixDao.countWordInPassage(wordId, paketId);
    }

    /**
     * Removes by the item's wordId and passageId; the other fields of word are ignored.
     */
    private Integer removeWord(RaltaRix word) throws Exception {
        return raltaRixDao.removeWordFromPassage(word.getWordId(), word.getPassageId());
    }

    public l_2<List<RaltaRix>> observeHardWords() {
        return l_2.fromCallable(raltaRixDao::getHardWords);
    }

    public l_2<Long> observeInsert(RaltaRix word) {
        return l_2.fromCallable(() -> insertWord(word));
    }

    public l_2<Integer> observeCountWordInPassage(long wordId, long paketId) {
        return l_2.fromCallable(() -> countWord(wordId, paketId));
    }

    public l_2<Integer> observeRemove(RaltaRix word) {
        return l_2.fromCallable(() -> removeWord(word));
    }

}
