/*
 * Quiz data access that builds no queries itself: each data method forwards to a Room-backed DAO
 * or repository and returns its Observable as is. The study session decides which words are drawn,
 * answer options are built with the injected Context, and hard-word removal results are mapped to
 * Long so insert and remove share one result type.
 */
package quizmvp;

import android.content.Context;

import com.valvidor.reading.data.model.StudySession;
import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRix;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRixManager;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.passage.PassageRxDao;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecordRepository;
import com.valvidor.reading.data.persistence.room.word.Word;
import com.valvidor.reading.data.persistence.room.word.WordRepository;
import com.valvidor.reading.ui.quiz.models.QuizOption;

import app.prefs.AppPreferences;
import app.ui.base.DependencyHolder;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import raltarix.IntToLongMapper;

/**
 * Quiz data access backed by the Room repositories. Preferences and the network service are
 * handed to DependencyHolder.
 */
public class QuizInteractorImpl extends DependencyHolder implements QuizInteractor {
    /**
     * Used only to build QuizOption views in createOption.
     */
    private final Context context;

    private PassageRxDao passageDao;

    private WordRepository wordDao;

    private RaltaRixManager raltaRixDao;

    private StudyTimeRecordRepository studyRecordDao;

    @Inject
    public QuizInteractorImpl(Context context,
                              AppPreferences dataManager,
                              NetworkService networkService,
                              PassageRxDao passageDao,
                              WordRepository wordRepository,
                              RaltaRixManager raltaRixManager,
                              StudyTimeRecordRepository studyRecordDao) {
        super(dataManager, networkService);
        this.context = context;
        this.passageDao = passageDao;
        this.wordDao = wordRepository;
        this.raltaRixDao = raltaRixManager;
        this.studyRecordDao = studyRecordDao;
    }

    @Override
    public Observable<List<Word>> loadWords(StudySession session) {
        // Only type 2 draws from the session's passage; any other type, not just 4, falls through
        // to the hard-word query.
        if (session.getSessionType() == 2) {
            // The session's word count is passed as the number of words to draw from this passage.
            return wordDao.observeRandomWordsInPassage(session.getPassageId(), session.getCountOfWordToStudy());
        }
        // The passage id is ignored on this path; only the word count and a fixed true flag go to
        // the hard-word query.
        return wordDao.observeRandomHardWords(session.getCountOfWordToStudy(), true);
    }

    @Override
    public Observable<List<String>> loadDistractors(Word word, int sessionType) {
        // sessionType is not used: distractors come from the word alone for every session type.
        return wordDao.observeDistractors(word);
    }

    @Override
    public QuizOption createOption(String text) {
        // The third constructor argument is always empty for options made here.
        return new QuizOption(context, text, "");
    }

    @Override
    public Observable<Integer> saveWord(Word word) {
        return wordDao.observeUpdateWord(word);
    }

    @Override
    public Observable<Long> insertRaltaRix(RaltaRix raltaRix) {
        return raltaRixDao.observeInsert(raltaRix);
    }

    @Override
    public Observable<Long> removeRaltaRix(RaltaRix raltaRix) {
        // IntToLongMapper turns each removal result into the Long the interface promises, matching
        // insertRaltaRix's type.
        return raltaRixDao.observeRemove(raltaRix).map(new IntToLongMapper());
    }

    @Override
    public Observable<Passage> fetchPassage(int passageId) {
        return passageDao.getPassage(passageId);
    }

    @Override
    public Observable<Integer> savePassage(Passage passage) {
        return passageDao.updatePassage(passage);
    }

    @Override
    public Observable<Long> insertStudyRecord(StudyTimeRecord record) {
        return studyRecordDao.saveRecord(record);
    }
}
