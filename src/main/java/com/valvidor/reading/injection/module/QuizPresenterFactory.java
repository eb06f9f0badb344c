/*
 * Provides the quiz presenter contract by delegating to ReviewBindingModule. The factory stores
 * only the module and upstream provider, both final and set by the constructor or by create.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import quizmvp.QuizInteractor;
import quizmvp.QuizView;

import com.valvidor.reading.ui.quiz.QuizPresenter;
import com.valvidor.reading.ui.quiz.QuizPresenterContract;

import javax.inject.Provider;

/**
 * Yields QuizPresenterContract by passing the QuizPresenter from the delegate through
 * bindReviewPresenter. QuizView and QuizInteractor must match on both sides.
 */
public final class QuizPresenterFactory implements Provider<QuizPresenterContract<QuizView, QuizInteractor>> {
  private final ReviewBindingModule module;

  /**
   * The upstream provider must supply QuizPresenter with exactly QuizView and QuizInteractor as
   * type arguments for bindReviewPresenter to accept it.
   */
  private final Provider<QuizPresenter<QuizView, QuizInteractor>> providerProvider;

  public QuizPresenterFactory(ReviewBindingModule module,
      Provider<QuizPresenter<QuizView, QuizInteractor>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public QuizPresenterContract<QuizView, QuizInteractor> get() {
    // The upstream provider is consulted on every call, so this factory never reuses a presenter.
    // If bindReviewPresenter returns null, checkNotNull throws NullPointerException with this
    // message.
    return checkNotNull(module.bindReviewPresenter(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuizPresenterFactory create(ReviewBindingModule module,
      Provider<QuizPresenter<QuizView, QuizInteractor>> providerProvider) {
    return new QuizPresenterFactory(module, providerProvider);
  }
}
