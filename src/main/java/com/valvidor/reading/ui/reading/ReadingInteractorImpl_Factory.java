/*
 * Provider that keeps eight dependency providers and, on each get(), pulls one value from every
 * provider and builds a new ReadingInteractorImpl from them. The static create method only wraps
 * the constructor, so callers can build the factory without naming the class's constructor.
 * Whether the interactor's stores are shared between builds depends entirely on what each held
 * provider returns.
 */
package com.valvidor.reading.ui.reading;

import android.content.Context;

import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.exam.hard_word.RaltaRixManager;
import com.valvidor.reading.data.persistence.room.passage.PassageRxDao;
import com.valvidor.reading.data.persistence.room.question.QuestionRxDao;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecordRepository;
import com.valvidor.reading.data.persistence.room.word.WordRepository;

import javax.inject.Provider;

import app.prefs.AppPreferences;

/**
 * Declared against the raw Provider type; get() still narrows its return to ReadingInteractorImpl
 * through a covariant override.
 */
public final class ReadingInteractorImpl_Factory implements Provider {
    /**
     * Supplies the AppPreferences that becomes the interactor's first constructor argument and is
     * passed on to DependencyHolder.
     */
    private final Provider<AppPreferences> dataManagerProvider;

    private final Provider<NetworkService> apiServiceProvider;

    private final Provider<PassageRxDao> passageDaoProvider;

    private final Provider<WordRepository> wordDaoProvider;

    private final Provider<RaltaRixManager> raltaRixDaoProvider;

    /**
     * Supplies the Context passed as the sixth constructor argument.
     */
    private final Provider<Context> contextProvider;

    private final Provider<StudyTimeRecordRepository> studyRecordDaoProvider;

    private final Provider<QuestionRxDao> questionDaoProvider;

    public ReadingInteractorImpl_Factory(Provider<AppPreferences> dataManagerProvider,
                                         Provider<NetworkService> apiServiceProvider,
                                         Provider<PassageRxDao> passageDaoProvider,
                                         Provider<WordRepository> wordDaoProvider,
                                         Provider<RaltaRixManager> raltaRixDaoProvider, Provider<Context> contextProvider,
                                         Provider<StudyTimeRecordRepository> studyRecordDaoProvider,
                                         Provider<QuestionRxDao> questionDaoProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.passageDaoProvider = passageDaoProvider;
        this.wordDaoProvider = wordDaoProvider;
        this.raltaRixDaoProvider = raltaRixDaoProvider;
        this.contextProvider = contextProvider;
        this.studyRecordDaoProvider = studyRecordDaoProvider;
        this.questionDaoProvider = questionDaoProvider;
    }

    /**
     * Same result as calling the constructor; the parameter order here must match it one for one.
     */
    public static ReadingInteractorImpl_Factory create(Provider<AppPreferences> dataManagerProvider,
                                                       Provider<NetworkService> apiServiceProvider,
                                                       Provider<PassageRxDao> passageDaoProvider,
                                                       Provider<WordRepository> wordDaoProvider,
                                                       Provider<RaltaRixManager> raltaRixDaoProvider,
                                                       Provider<Context> contextProvider,
                                                       Provider<StudyTimeRecordRepository> studyRecordDaoProvider,
                                                       Provider<QuestionRxDao> questionDaoProvider) {
        return new ReadingInteractorImpl_Factory(dataManagerProvider, apiServiceProvider, passageDaoProvider, wordDaoProvider, raltaRixDaoProvider, contextProvider, studyRecordDaoProvider, questionDaoProvider);
    }

    @Override
    public ReadingInteractorImpl get() {
        // Each provider's get() is called once per build in the constructor's order: preferences,
        // network, passage, word, hard word, context, study record, question; swapping two
        // providers of compatible type would go unnoticed.
        return new ReadingInteractorImpl(
                dataManagerProvider.get(),
                apiServiceProvider.get(),
                passageDaoProvider.get(),
                wordDaoProvider.get(),
                raltaRixDaoProvider.get(),
                contextProvider.get(),
                studyRecordDaoProvider.get(),
                questionDaoProvider.get());
    }
}
