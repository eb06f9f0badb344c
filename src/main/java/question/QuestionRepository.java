/*
 * Question data source that reaches stored questions through the question DAO; fetchQuestions
 * returns the DAO's reset stream for the given category.
 */
package question;

import android.content.Context;
import app.prefs.AppPreferences;
import app.ui.base.DependencyHolder;
import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.exam.ExamManager;
import com.valvidor.reading.data.persistence.room.question.QuestionRxDao;
import io.reactivex.Observable;

import javax.inject.Inject;

public class QuestionRepository extends DependencyHolder implements QuestionSource {

    private QuestionRxDao questionDao;

    @Inject
    QuestionRepository(Context context,
                       AppPreferences appPreferences,
                       NetworkService networkService,
                       QuestionRxDao questionDao,
                       ExamManager examManager) {
        // Preferences and network service go to DependencyHolder; of the remaining arguments only
        // the question DAO is kept.
        super(appPreferences, networkService);

        this.questionDao = questionDao;
    }

    /**
     * The emitted Integer comes straight from resetQuestions, and catId is passed through
     * unchanged.
     */
    @Override
    public Observable<Integer> fetchQuestions(int catId) {
        return questionDao.resetQuestions(catId);
    }

}
