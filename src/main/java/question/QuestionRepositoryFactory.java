/*
 * Provider that builds a new QuestionRepository on every get() by pulling one value from each of
 * five injected providers. It keeps the providers rather than their values, so each get() call
 * asks every provider again. create is a static shortcut for the constructor.
 */
package question;

import android.content.Context;
import app.prefs.AppPreferences;
import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.exam.ExamManager;
import com.valvidor.reading.data.persistence.room.question.QuestionRxDao;

import javax.inject.Provider;

public final class QuestionRepositoryFactory  implements Provider
{
    private final Provider<Context> contextProvider;
    /**
     * dataManagerProvider supplies the AppPreferences argument and examDaoProvider supplies the
     * ExamManager argument.
     */
    private final Provider<AppPreferences> dataManagerProvider;
    private final Provider<NetworkService> networkServiceProvider;
    private final Provider<QuestionRxDao> questionDaoProvider;
    private final Provider<ExamManager> examDaoProvider;

    public QuestionRepositoryFactory(Provider<Context> contextProvider,
                                     Provider<AppPreferences> dataManagerProvider,
                                     Provider<NetworkService> networkServiceProvider,
                                     Provider<QuestionRxDao> questionDaoProvider,
                                     Provider<ExamManager> examDaoProvider) {
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.networkServiceProvider = networkServiceProvider;
        this.questionDaoProvider = questionDaoProvider;
        this.examDaoProvider = examDaoProvider;
    }

    public static QuestionRepositoryFactory create(Provider<Context> contextProvider,
                                                   Provider<AppPreferences> dataManagerProvider,
                                                   Provider<NetworkService> networkServiceProvider,
                                                   Provider<QuestionRxDao> questionDaoProvider,
                                                   Provider<ExamManager> examDaoProvider) {
        return new QuestionRepositoryFactory(contextProvider, dataManagerProvider,
                networkServiceProvider, questionDaoProvider, examDaoProvider);
    }

    /**
     * Argument order must match the QuestionRepository constructor: context, preferences, network
     * service, question DAO, exam manager. That constructor is package-private, and this class can
     * call it because both sit in the same package.
     */
    @Override
    public QuestionRepository get() {
        return new QuestionRepository(contextProvider.get(), dataManagerProvider.get(),
                networkServiceProvider.get(), questionDaoProvider.get(),
                examDaoProvider.get());
    }
}
