/*
 * Builds StatsSource instances for dependency injection. It holds six providers, one for each
 * StatsSource constructor argument, and get() takes a value from each and passes them on in the
 * same order. create is a static shortcut for the constructor. Nothing is cached, so every get()
 * call asks each provider again and yields a separate StatsSource.
 */
package home.presenter;

import android.content.Context;

import app.prefs.AppPreferences;

import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.passage.PassageRxDao;
import com.valvidor.reading.data.persistence.room.question.QuestionRxDao;
import com.valvidor.reading.data.persistence.room.word.WordRepository;

import javax.inject.Provider;

public final class HomeInteractorFactory implements Provider {
    private final Provider<Context> contextProvider;
    /**
     * Despite its name, this supplies the AppPreferences that StatsSource takes as its second
     * constructor argument.
     */
    private final Provider<AppPreferences> schedulerProvider;
    private final Provider<NetworkService> networkProvider;
    private final Provider<PassageRxDao> passageDaoProvider;
    private final Provider<WordRepository> wordDaoProvider;
    private final Provider<QuestionRxDao> questionDaoProvider;

    public HomeInteractorFactory(Provider<Context> contextProvider,
                                 Provider<AppPreferences> schedulerProvider,
                                 Provider<NetworkService> networkProvider,
                                 Provider<PassageRxDao> passageDaoProvider,
                                 Provider<WordRepository> wordDaoProvider,
                                 Provider<QuestionRxDao> questionDaoProvider) {
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.networkProvider = networkProvider;
        this.passageDaoProvider = passageDaoProvider;
        this.wordDaoProvider = wordDaoProvider;
        this.questionDaoProvider = questionDaoProvider;
    }

    public static HomeInteractorFactory create(Provider<Context> contextProvider,
                                               Provider<AppPreferences> schedulerProvider,
                                               Provider<NetworkService> networkProvider,
                                               Provider<PassageRxDao> passageDaoProvider,
                                               Provider<WordRepository> wordDaoProvider,
                                               Provider<QuestionRxDao> questionDaoProvider) {
        return new HomeInteractorFactory(contextProvider,
                schedulerProvider, networkProvider,
                passageDaoProvider, wordDaoProvider,
                questionDaoProvider);
    }

    /**
     * Returns StatsSource through the raw Provider interface. Arguments follow the constructor
     * order: context, preferences, network, passage, word, question. Callers that need one shared
     * instance must keep it themselves, because each call builds a new one.
     */
    @Override
    public StatsSource get() {
        return new StatsSource(contextProvider.get(),
                schedulerProvider.get(),
                networkProvider.get(),
                passageDaoProvider.get(),
                wordDaoProvider.get(),
                questionDaoProvider.get());
    }

}
