/*
 * Provides a new QuestionsInteractorImpl on each get call, taking each of its seven dependencies
 * from its own provider at that moment. The providers are captured by the constructor, and the
 * static create method calls the constructor with the same arguments. The field schedulerProvider
 * holds the AppPreferences provider, and apiServiceProvider holds the NetworkService provider.
 */
package com.valvidor.reading.ui.exam;

import android.content.Context;

import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.passage.PassageRxDao;
import com.valvidor.reading.data.persistence.room.question.QuestionRxDao;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecordRepository;
import com.valvidor.reading.data.persistence.room.word.WordRepository;

import app.prefs.AppPreferences;

import javax.inject.Provider;

public final class QuestionsInteractorImpl_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> schedulerProvider;

  private final Provider<NetworkService> apiServiceProvider;

  private final Provider<PassageRxDao> passageDaoProvider;

  private final Provider<QuestionRxDao> questionDaoProvider;

  private final Provider<StudyTimeRecordRepository> studyRecordDaoProvider;

  private final Provider<WordRepository> wordDaoProvider;

  public QuestionsInteractorImpl_Factory(Provider<Context> contextProvider,
      Provider<AppPreferences> schedulerProvider, Provider<NetworkService> apiServiceProvider,
      Provider<PassageRxDao> passageDaoProvider, Provider<QuestionRxDao> QuestionRxDaoProvider,
      Provider<StudyTimeRecordRepository> studyRecordDaoProvider,
      Provider<WordRepository> WordRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.passageDaoProvider = passageDaoProvider;
    this.questionDaoProvider = QuestionRxDaoProvider;
    this.studyRecordDaoProvider = studyRecordDaoProvider;
    this.wordDaoProvider = WordRepositoryProvider;
  }

  @Override
  public QuestionsInteractorImpl get() {
    // The argument order must match the interactor constructor: context, preferences, network
    // service, passage DAO, question DAO, study-record repository, word repository. Nothing is
    // cached, so each call gives a separate instance.
    return new QuestionsInteractorImpl(contextProvider.get(), schedulerProvider.get(), apiServiceProvider.get(), passageDaoProvider.get(), questionDaoProvider.get(), studyRecordDaoProvider.get(), wordDaoProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static QuestionsInteractorImpl_Factory create(Provider<Context> contextProvider,
      Provider<AppPreferences> schedulerProvider, Provider<NetworkService> apiServiceProvider,
      Provider<PassageRxDao> passageDaoProvider, Provider<QuestionRxDao> QuestionRxDaoProvider,
      Provider<StudyTimeRecordRepository> studyRecordDaoProvider,
      Provider<WordRepository> WordRepositoryProvider) {
    return new QuestionsInteractorImpl_Factory(contextProvider, schedulerProvider, apiServiceProvider, passageDaoProvider, QuestionRxDaoProvider, studyRecordDaoProvider, WordRepositoryProvider);
  }
}
