package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import quizmvp.QuizInteractor;
import quizmvp.QuizInteractorImpl;

import javax.inject.Provider;

/**
 * Supplies QuizInteractor by passing the QuizInteractorImpl from the delegate provider through bindReviewView.
 * Nothing is cached here, so each get() asks the delegate again.
 */
public final class QuizFactory implements Provider<QuizInteractor> {
  private final ReviewBindingModule module;

  private final Provider<QuizInteractorImpl> providerProvider;

  public QuizFactory(ReviewBindingModule module, Provider<QuizInteractorImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public QuizInteractor get() {
    // checkNotNull keeps the module method to its non-null contract.
    return checkNotNull(module.bindReviewView(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuizFactory create(ReviewBindingModule module,
      Provider<QuizInteractorImpl> providerProvider) {
    return new QuizFactory(module, providerProvider);
  }
}
