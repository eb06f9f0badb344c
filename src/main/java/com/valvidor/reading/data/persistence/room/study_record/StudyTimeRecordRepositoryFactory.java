/*
 * Supplies StudyTimeRecordRepository instances under the javax.inject Provider contract by taking
 * a DAO from the given provider and calling the package-private constructor.
 */
package com.valvidor.reading.data.persistence.room.study_record;

import javax.inject.Provider;

public final class StudyTimeRecordRepositoryFactory implements Provider<StudyTimeRecordRepository> {
  private final Provider<StudyTimeRecordDao> studyTimeRecordDaoProvider;

  public StudyTimeRecordRepositoryFactory(
      Provider<StudyTimeRecordDao> studyTimeRecordDaoProvider) {
    this.studyTimeRecordDaoProvider = studyTimeRecordDaoProvider;
  }

  public static StudyTimeRecordRepositoryFactory create(
      Provider<StudyTimeRecordDao> studyTimeRecordDaoProvider) {
    return new StudyTimeRecordRepositoryFactory(studyTimeRecordDaoProvider);
  }

  @Override
  public StudyTimeRecordRepository get() {
    // Nothing is cached: each get() asks the DAO provider again and builds a new repository.
    return new StudyTimeRecordRepository(studyTimeRecordDaoProvider.get());
  }
}
