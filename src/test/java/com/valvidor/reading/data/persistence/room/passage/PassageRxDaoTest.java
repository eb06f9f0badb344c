/*
 * Seeds the bundled passages from res/raw/data2.json into a database built with the app's Dagger
 * factories, storing each passage with its words and questions. It then reads them back by level,
 * category, title fragment and total count, and reads passage 1's words. The expected values
 * depend on that file: four passages, two of them at level 1, one in category 2, one whose title
 * contains "Ocean", and five words in passage 1.
 */
package com.valvidor.reading.data.persistence.room.passage;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.valvidor.reading.R;
import com.valvidor.reading.data.model.PassageResponse;
import com.valvidor.reading.data.persistence.room.AppDatabase;
import com.valvidor.reading.data.persistence.room.question.QuestionRxDao;
import com.valvidor.reading.data.persistence.room.question.QuestionRxDaoFactory;
import com.valvidor.reading.data.persistence.room.word.WordRepository;
import com.valvidor.reading.data.persistence.room.word.WordRepositoryFactory;
import com.valvidor.reading.injection.module.DatabaseFactory;
import com.valvidor.reading.injection.module.DatabaseModule;
import com.valvidor.reading.injection.module.PassageDaoFactory;
import com.valvidor.reading.injection.module.QuestionDaoFactory;
import com.valvidor.reading.injection.module.WordDaoFactory;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PassageRxDaoTest {

    @Test
    public void bundledPassagesAreSeededAndReadBackByLevelCategoryAndTitle() {
        Application app = RuntimeEnvironment.getApplication();
        DatabaseModule module = new DatabaseModule(app);
        Provider<AppDatabase> database = DatabaseFactory.create(module);
        PassageRxDao passages = PassageRxDaoFactory.create(PassageDaoFactory.create(module, database)).get();
        WordRepository words = WordRepositoryFactory.create(WordDaoFactory.create(module, database)).get();
        QuestionRxDao questions = QuestionRxDaoFactory.create(QuestionDaoFactory.create(module, database)).get();

        // Parsed like the first run does, then stored passage by passage like the home seeding.
        PassageResponse response = new Gson().fromJson(
                new InputStreamReader(app.getResources().openRawResource(R.raw.data2)), PassageResponse.class);
        for (Passage passage : response.getPassageList()) {
            // zip waits until all three inserts of a passage have emitted. blockingFirst then
            // finishes that passage before the next one starts.
            Observable.zip(passages.insertPassage(passage), words.observeInsertWords(passage.getWordList()),
                    questions.insertQuestions(passage.getQuestionList()), (id, wordIds, questionIds) -> id)
                    .subscribeOn(Schedulers.io()).blockingFirst();
        }

        // Newest id first.
        assertEquals(Arrays.asList("Why We Need Sleep", "The Busy Honey Bee"), titles(passages.getPassagesByLevel(1)));
        // Category 2 holds only the tea passage.
        assertEquals(Arrays.asList("A Short History of Tea"), titles(passages.getPassagesByCategory(2)));
        // The lowercase "ocean" finds "Plastic in the Ocean", so this assertion also pins
        // case-insensitive title matching.
        assertEquals(Arrays.asList("Plastic in the Ocean"), titles(passages.getPassagesByTitle("ocean")));
        // The count is compared as an Integer because the DAO emits a boxed value.
        assertEquals(Integer.valueOf(4), passages.getPassageCount().subscribeOn(Schedulers.io()).blockingFirst());
        // Passage 1 has five words in the bundled file.
        assertEquals(5, words.observeWordsByPassage(1).subscribeOn(Schedulers.io()).blockingFirst().size());
    }

    /**
     * Only the first emitted list is taken, and its order is kept, so the assertions check order
     * as well as content.
     */
    private static List<String> titles(Observable<List<Passage>> source) {
        List<String> titles = new ArrayList<>();
        for (Passage passage : source.subscribeOn(Schedulers.io()).blockingFirst()) {
            titles.add(passage.getTitle());
        }
        return titles;
    }
}
