package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import quiz.Quiz2;
import quiz.QuizView;

import com.valvidor.reading.ui.quiz.QuizPresenter;
import com.valvidor.reading.ui.quiz.QuizPresenterContract;

import javax.inject.Provider;

/**
 * Yields QuizPresenterContract by passing the QuizPresenter from the delegate through
 * bindReviewPresenter. QuizView and Quiz2 must match on both sides.
 */
public final class QuizPresenterFactory implements Provider<QuizPresenterContract<QuizView, Quiz2>> {
  private final ReviewBindingModule module;

  private final Provider<QuizPresenter<QuizView, Quiz2>> providerProvider;

  public QuizPresenterFactory(ReviewBindingModule module,
      Provider<QuizPresenter<QuizView, Quiz2>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public QuizPresenterContract<QuizView, Quiz2> get() {
    // Checked for null because the @Provides method promises a value.
    return checkNotNull(module.bindReviewPresenter(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuizPresenterFactory create(ReviewBindingModule module,
      Provider<QuizPresenter<QuizView, Quiz2>> providerProvider) {
    return new QuizPresenterFactory(module, providerProvider);
  }
}
