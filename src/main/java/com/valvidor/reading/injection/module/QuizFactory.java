package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import quiz.Quiz2;
import quiz.QuizSource;

import javax.inject.Provider;

/**
 * Supplies Quiz2 by passing the QuizSource from the delegate provider through bindReviewView.
 * Nothing is cached here, so each get() asks the delegate again.
 */
public final class QuizFactory implements Provider<Quiz2> {
  private final ReviewBindingModule module;

  private final Provider<QuizSource> providerProvider;

  public QuizFactory(ReviewBindingModule module, Provider<QuizSource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Quiz2 get() {
    // checkNotNull keeps the module method to its non-null contract.
    return checkNotNull(module.bindReviewView(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuizFactory create(ReviewBindingModule module,
      Provider<QuizSource> providerProvider) {
    return new QuizFactory(module, providerProvider);
  }
}
