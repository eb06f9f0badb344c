/*
 * Builds the hard-word manager and the word repository from the app's Dagger factories over one
 * database provider. It stores two words of passage 1 and walks word 1 through being marked hard
 * and then unmarked. After the flag update and the hard-word row insert, the count and list show
 * one hard word. The random-word query returns one word when limited to hard words and both words
 * otherwise. Every call is subscribed on the io scheduler and awaited with blockingFirst.
 */
package com.valvidor.reading.data.persistence.room.exam.hard_word;

import static org.junit.Assert.assertEquals;

import com.valvidor.reading.data.persistence.room.AppDatabase;
import com.valvidor.reading.data.persistence.room.word.Word;
import com.valvidor.reading.data.persistence.room.word.WordRepository;
import com.valvidor.reading.data.persistence.room.word.WordRepositoryFactory;
import com.valvidor.reading.injection.module.DatabaseFactory;
import com.valvidor.reading.injection.module.DatabaseModule;
import com.valvidor.reading.injection.module.RaltaRixDaoFactory;
import com.valvidor.reading.injection.module.WordDaoFactory;

import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Date;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RaltaRixManagerTest {

    @Test
    public void aWordIsAddedToAndRemovedFromTheHardWords() {
        DatabaseModule module = new DatabaseModule(RuntimeEnvironment.getApplication());
        Provider<AppDatabase> database = DatabaseFactory.create(module);
        RaltaRixManager hardWords = RaltaRixManager_Factory.create(RaltaRixDaoFactory.create(module, database)).get();
        WordRepository words = WordRepositoryFactory.create(WordDaoFactory.create(module, database)).get();
        Word hive = word(1, "hive");
        // subscribeOn moves the database work off the test's thread, and blockingFirst waits for
        // the first result.
        words.observeInsertWords(Arrays.asList(hive, word(2, "nectar"))).subscribeOn(Schedulers.io()).blockingFirst();

        // Adding: the word is flagged and gets its hard_words row, as the reading screen does.
        hive.setRaltaRix(true);
        words.observeUpdateWord(hive).subscribeOn(Schedulers.io()).blockingFirst();
        RaltaRix raltaRix = new RaltaRix();
        raltaRix.setWordId(1);
        raltaRix.setPassageId(1);
        raltaRix.setDateAdded(new Date());
        // The row ties word id 1 to passage id 1, matching the flagged word.
        hardWords.observeInsert(raltaRix).subscribeOn(Schedulers.io()).blockingFirst();

        // With both ids set to 1, the count is exactly 1 after the single insert.
        assertEquals(Integer.valueOf(1), hardWords.observeCountWordInPassage(1, 1).subscribeOn(Schedulers.io()).blockingFirst());
        assertEquals(1, hardWords.observeHardWords().subscribeOn(Schedulers.io()).blockingFirst().size());
        // Quiz material: hard words only when asked for them, all words otherwise.
        assertEquals(1, words.observeRandomHardWords(10, true).subscribeOn(Schedulers.io()).blockingFirst().size());
        // The limit of 10 is above the two stored words, so each query returns every match: 1 hard
        // word, or both words.
        assertEquals(2, words.observeRandomHardWords(10, false).subscribeOn(Schedulers.io()).blockingFirst().size());

        // Only the hard-word row is removed; the word's flag is left set. The hard-word list still
        // comes back empty.
        hardWords.observeRemove(raltaRix).subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(0, hardWords.observeHardWords().subscribeOn(Schedulers.io()).blockingFirst().size());
    }

    /**
     * Every word is in passage 1 and uses its English form as the in-passage form. No Turkish
     * meaning is set.
     */
    private static Word word(long id, String eng) {
        Word word = new Word();
        word.wordId = id;
        word.passageId = 1;
        word.eng = eng;
        word.wordInPassage = eng;
        return word;
    }
}
