/*
 * Interactor behind Stats. Each method hands its argument straight to one DAO or repository and
 * returns that Observable unchanged. It does no scheduling of its own, so callers such as
 * StatsCacheSource choose the threads. The preferences and network service go to DependencyHolder,
 * while the context and the three data-access objects are kept here.
 */
package home.presenter;

import android.content.Context;

import app.prefs.AppPreferences;
import app.ui.base.DependencyHolder;

import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.passage.Passage;
import com.valvidor.reading.data.persistence.room.passage.PassageRxDao;
import com.valvidor.reading.data.persistence.room.question.Question;
import com.valvidor.reading.data.persistence.room.question.QuestionRxDao;
import com.valvidor.reading.data.persistence.room.word.Word;
import com.valvidor.reading.data.persistence.room.word.WordRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class StatsSource extends DependencyHolder implements Stats {

    private final Context context;
    private PassageRxDao passageDao;
    private WordRepository wordDao;
    private QuestionRxDao questionDao;

    @Inject
    StatsSource(Context context,
                AppPreferences appSchedulers,
                NetworkService appExecutors,
                PassageRxDao dao,
                WordRepository wordDao,
                QuestionRxDao questionDao) {
        // Whatever the parameter names say, the AppPreferences and the NetworkService pass to
        // DependencyHolder in that order.
        super(appSchedulers, appExecutors);
        this.context = context;
        this.passageDao = dao;
        this.wordDao = wordDao;
        this.questionDao = questionDao;
    }

    @Override
    public Observable<Integer> countPassages() {
        return passageDao.getPassageCount();
    }

    @Override
    public Observable<List<Long>> insertQuestions(List<Question> questionList) {
        return questionDao.insertQuestions(questionList);
    }

    @Override
    public Observable<List<Long>> insertWords(List<Word> wordList) {
        // Words go through WordRepository's observeInsertWords rather than a DAO insert method.
        return wordDao.observeInsertWords(wordList);
    }

    @Override
    public Observable<Long> insertPassage(Passage passage) {
        return passageDao.insertPassage(passage);
    }
}
