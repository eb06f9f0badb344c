/*
 * Provider of the lesson presenter contract. Each get takes a LessonPresenter from the wrapped
 * provider and passes it through LessonBindingModule.bindLessonPresenter. The caller receives that
 * object typed as LessonPresenterContract over LessonView and LessonInteractor.
 */
package com.valvidor.reading.injection.module;

import dagger.internal.Preconditions;
import app.lesson.LessonInteractor;
import app.lesson.LessonPresenter;
import app.lesson.LessonPresenterContract;
import app.lesson.LessonView;

import javax.inject.Provider;

public final class LessonPresenterContractFactory implements Provider<LessonPresenterContract<LessonView, LessonInteractor>> {
  private final LessonBindingModule module;

  private final Provider<LessonPresenter<LessonView, LessonInteractor>> presenterProvider;

  public LessonPresenterContractFactory(LessonBindingModule module,
      Provider<LessonPresenter<LessonView, LessonInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static LessonPresenterContractFactory create(LessonBindingModule module,
      Provider<LessonPresenter<LessonView, LessonInteractor>> presenterProvider) {
    return new LessonPresenterContractFactory(module, presenterProvider);
  }

  @Override
  public LessonPresenterContract<LessonView, LessonInteractor> get() {
    // Throws NullPointerException with the fixed message if the module returns null. Presenters
    // are shared between calls only if the wrapped provider shares them.
    return Preconditions.checkNotNull(module.bindLessonPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
