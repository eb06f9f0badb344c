/*
 * Provider of StudyRecordSource. On each get call, it takes a StudyRecordRepository from the
 * wrapped provider, passes it through RecordBindingModule.bindRecord and returns the result.
 */
package com.valvidor.reading.injection.module;

import dagger.internal.Preconditions;
import app.study.StudyRecordRepository;
import app.study.StudyRecordSource;

import javax.inject.Provider;

public final class ExamPresenterFactory implements Provider<StudyRecordSource> {
  private final RecordBindingModule module;

  private final Provider<StudyRecordRepository> studyRecordRepositoryProvider;

  public ExamPresenterFactory(RecordBindingModule module,
      Provider<StudyRecordRepository> studyRecordRepositoryProvider) {
    this.module = module;
    this.studyRecordRepositoryProvider = studyRecordRepositoryProvider;
  }

  public static ExamPresenterFactory create(RecordBindingModule module,
      Provider<StudyRecordRepository> studyRecordRepositoryProvider) {
    return new ExamPresenterFactory(module, studyRecordRepositoryProvider);
  }

  @Override
  public StudyRecordSource get() {
    // Preconditions.checkNotNull throws NullPointerException with this message when bindRecord
    // returns null, because the binding is declared non-null. Whether each call returns a new
    // object depends on the wrapped provider.
    return Preconditions.checkNotNull(module.bindRecord(studyRecordRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
