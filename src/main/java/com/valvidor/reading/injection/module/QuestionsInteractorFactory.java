/*
 * Provider of QuestionsInteractor. Each get call asks the wrapped provider for a
 * QuestionsInteractorImpl and passes it through ExamBindingModule.bindExamView. The same object
 * comes back, typed as the interface.
 */
package com.valvidor.reading.injection.module;

import dagger.internal.Preconditions;

import com.valvidor.reading.ui.exam.QuestionsInteractor;
import com.valvidor.reading.ui.exam.QuestionsInteractorImpl;

import javax.inject.Provider;

public final class QuestionsInteractorFactory implements Provider<QuestionsInteractor> {
  private final ExamBindingModule module;

  private final Provider<QuestionsInteractorImpl> interactorProvider;

  public QuestionsInteractorFactory(ExamBindingModule module,
      Provider<QuestionsInteractorImpl> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static QuestionsInteractorFactory create(ExamBindingModule module,
      Provider<QuestionsInteractorImpl> interactorProvider) {
    return new QuestionsInteractorFactory(module, interactorProvider);
  }

  @Override
  public QuestionsInteractor get() {
    // Throws NullPointerException with the fixed message if the binding returns null. Sharing
    // between calls is decided by the wrapped provider, not here.
    return Preconditions.checkNotNull(module.bindExamView(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
