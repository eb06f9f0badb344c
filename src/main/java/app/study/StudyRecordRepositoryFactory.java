/*
 * Builds a new StudyRecordRepository on each get call, pulling a fresh value from each of its five
 * providers at that moment; nothing is cached here, so whether instances are shared depends on the
 * providers passed in. create is a static shortcut to the constructor with the same argument
 * order.
 */
package app.study;

import android.content.Context;

import app.prefs.AppPreferences;

import com.valvidor.reading.data.network.NetworkService;
import com.valvidor.reading.data.persistence.room.question.QuestionRxDao;
import com.valvidor.reading.data.persistence.room.study_record.StudyTimeRecordRepository;

import javax.inject.Provider;

public final class StudyRecordRepositoryFactory implements Provider {
  private final Provider<Context> contextProvider;

  /**
   * Despite its name, this provider supplies the AppPreferences handed to the repository.
   */
  private final Provider<AppPreferences> appExecutorsProvider;

  private final Provider<NetworkService> networkProvider;

  private final Provider<StudyTimeRecordRepository> studyRecordDaoProvider;


  private final Provider<QuestionRxDao> questionDaoProvider;

  public StudyRecordRepositoryFactory(
          Provider<Context> contextProvider,
          Provider<AppPreferences> appExecutorsProvider,
          Provider<NetworkService> networkProvider,
          Provider<StudyTimeRecordRepository> studyRecordDaoProvider,

          Provider<QuestionRxDao> questionDaoProvider) {
    this.contextProvider = contextProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.networkProvider = networkProvider;
    this.studyRecordDaoProvider = studyRecordDaoProvider;
    this.questionDaoProvider = questionDaoProvider;
  }

  public static StudyRecordRepositoryFactory create(
          Provider<Context> contextProvider,
          Provider<AppPreferences> appExecutorsProvider,
          Provider<NetworkService> networkProvider,
          Provider<StudyTimeRecordRepository> studyRecordDaoProvider,
          Provider<QuestionRxDao> questionDaoProvider) {
    return new StudyRecordRepositoryFactory(contextProvider, appExecutorsProvider, networkProvider, studyRecordDaoProvider, questionDaoProvider);
  }

  @Override
  public StudyRecordRepository get() {
    // Values are drawn in constructor order: context, preferences, network service, record
    // repository, question DAO; this order must match the repository constructor's parameters.
    return new StudyRecordRepository(contextProvider.get(), appExecutorsProvider.get(), networkProvider.get(), studyRecordDaoProvider.get(), questionDaoProvider.get());
  }
}
