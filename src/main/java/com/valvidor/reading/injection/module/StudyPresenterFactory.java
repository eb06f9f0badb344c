/*
 * Provider of StudyPresenter over StudyView and StudyRecordSource. Each get takes a
 * StudyPresenterImpl from the wrapped provider and passes it through
 * RecordBindingModule.bindRecordMapper, so the caller receives it typed as the StudyPresenter
 * interface.
 */
package com.valvidor.reading.injection.module;

import dagger.internal.Preconditions;
import app.study.StudyPresenter;
import app.study.StudyPresenterImpl;
import app.study.StudyRecordSource;
import app.study.StudyView;

import javax.inject.Provider;

public final class StudyPresenterFactory implements Provider<StudyPresenter<StudyView, StudyRecordSource>> {
  private final RecordBindingModule module;

  private final Provider<StudyPresenterImpl<StudyView, StudyRecordSource>> presenterProvider;

  public StudyPresenterFactory(RecordBindingModule module,
      Provider<StudyPresenterImpl<StudyView, StudyRecordSource>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static StudyPresenterFactory create(RecordBindingModule module,
      Provider<StudyPresenterImpl<StudyView, StudyRecordSource>> presenterProvider) {
    return new StudyPresenterFactory(module, presenterProvider);
  }

  @Override
  public StudyPresenter<StudyView, StudyRecordSource> get() {
    // A null result from the module throws NullPointerException with the fixed message. Whether
    // repeated calls share a presenter depends on the wrapped provider.
    return Preconditions.checkNotNull(module.bindRecordMapper(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
