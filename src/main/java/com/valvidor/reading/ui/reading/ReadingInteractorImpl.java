/*
 * Implements ReadingRepository by handing each call to one injected store, returning that store's
 * Observable unchanged so the caller chooses threads and subscribes. Preferences and the network
 * service go to the DependencyHolder superclass and are reached later through getDataManager().
 * The one call with its own logic is insertRaltaRix, which first counts stored hard-word entries
 * for the word and passage. It then either removes the entry or inserts it, so repeated calls
 * toggle the stored state.
 */
package com.valvidor.reading.ui.reading;

import android.content.Context;

import com.valvidor.reading.data.model.ShownStatus;
import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRix;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRixManager;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.passage.PassageRxDao;
import com.valvidor.reading.data.persistence.room.question.Question;
import com.valvidor.reading.data.persistence.room.question.QuestionRxDao;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecordRepository;
import com.valvidor.reading.data.persistence.room.word.Word;
import com.valvidor.reading.data.persistence.room.word.WordRepository;

import raltarix.IntToLongMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import javax.inject.Inject;

import app.ui.base.DependencyHolder;

import app.prefs.AppPreferences;

public class ReadingInteractorImpl extends DependencyHolder implements ReadingRepository {

    private PassageRxDao passageDao;
    private WordRepository wordDao;
    private RaltaRixManager raltaRixDao;
    private Context context;
    private StudyTimeRecordRepository studyRecordDao;
    private QuestionRxDao questionDao;

    @Inject
    ReadingInteractorImpl(AppPreferences preferencesHelper,
                          NetworkService apiService,
                          PassageRxDao passageDao,
                          WordRepository wordDao,
                          RaltaRixManager raltaRixDao,
                          Context context,
                          StudyTimeRecordRepository studyRecordDao,
                          QuestionRxDao questionDao

    ) {
        // The superclass keeps the preferences and network service; saveSession reaches the
        // preferences through getDataManager().
        super(preferencesHelper, apiService);
        this.passageDao = passageDao;
        this.wordDao = wordDao;
        this.raltaRixDao = raltaRixDao;
        this.context = context;
        this.studyRecordDao = studyRecordDao;
        this.questionDao = questionDao;
    }

    @Override
    public Observable<Integer> savePassage(Passage passage) {
        return passageDao.updatePassage(passage);
    }

    @Override
    public Observable<Integer> insertWord(Word word) {
        return wordDao.observeUpdateWord(word);
    }

    @Override
    public Observable<Passage> getPassage(int passageId) {
        return passageDao.getPassage(passageId);
    }

    @Override
    public Observable<Long> insertStudyRecord(StudyTimeRecord studyTimeRecord) {
        return studyRecordDao.saveRecord(studyTimeRecord);
    }

    @Override
    public Observable<List<Question>> getQuestions(int passageId) {
        return questionDao.getQuestions(passageId);
    }

    @Override
    public Observable<List<Word>> getWordsByPassage(int passageId) {
        return wordDao.observeWordsByPassage(passageId);
    }

    @Override
    public void saveSession(ShownStatus status) {
        // Unlike the other methods this writes synchronously to preferences and returns nothing,
        // so it runs on whatever thread calls it.
        getDataManager().setStudyReminderStatus(status);
    }

    @Override
    public Observable<Long> insertRaltaRix(RaltaRix raltaRix) {
        // Only when the count Observable emits does the upsert run; for example a count of 1 for
        // word 5 in passage 3 removes that entry, while 0 inserts it.
        return raltaRixDao.observeCountWordInPassage(raltaRix.getWordId(), raltaRix.getPassageId())
                .flatMap(count -> upsertRaltaRix(raltaRix, count));
    }

    // Removes the hard word if it is already stored for the passage, otherwise inserts it
    private ObservableSource upsertRaltaRix(RaltaRix raltaRix, Integer count) throws Exception {
        // Any positive count, including duplicates such as 2, takes the remove branch, so a second
        // stored copy is handled the same as one.
        if (count > 0) {
            // The remove result goes through IntToLongMapper, so after a remove the caller's Long
            // is that mapped value, while after an insert it is whatever observeInsert emits.
            return raltaRixDao.observeRemove(raltaRix).map(new IntToLongMapper());
        }
        return raltaRixDao.observeInsert(raltaRix);
    }
}
