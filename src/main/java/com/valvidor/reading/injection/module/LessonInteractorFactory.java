/*
 * Provider of LessonInteractor. On each get call, it asks the wrapped provider for a
 * LessonInteractorImpl, passes it through LessonBindingModule.bindLessonView and returns the
 * result.
 */
package com.valvidor.reading.injection.module;

import dagger.internal.Preconditions;
import app.lesson.LessonInteractor;
import app.lesson.LessonInteractorImpl;

import javax.inject.Provider;

public final class LessonInteractorFactory implements Provider<LessonInteractor> {
  private final LessonBindingModule module;

  private final Provider<LessonInteractorImpl> interactorProvider;

  public LessonInteractorFactory(LessonBindingModule module,
      Provider<LessonInteractorImpl> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static LessonInteractorFactory create(LessonBindingModule module,
      Provider<LessonInteractorImpl> interactorProvider) {
    return new LessonInteractorFactory(module, interactorProvider);
  }

  @Override
  public LessonInteractor get() {
    // A null result throws NullPointerException with the fixed message. Whether each call yields a
    // new interactor depends on the wrapped provider.
    return Preconditions.checkNotNull(module.bindLessonView(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
