/*
 * Builds a new QuestionRxDao on every get(), taking a QuestionDao from the injected provider;
 * because it sits in the same package, it can call the package-private constructor.
 */
package com.valvidor.reading.data.persistence.room.question;

import javax.inject.Provider;

public final class QuestionRxDaoFactory implements Provider<QuestionRxDao> {
  private final Provider<QuestionDao> questionDaoProvider;

  public QuestionRxDaoFactory(Provider<QuestionDao> questionDaoProvider) {
    this.questionDaoProvider = questionDaoProvider;
  }

  @Override
  public QuestionRxDao get() {
    return new QuestionRxDao(questionDaoProvider.get());
  }

  public static QuestionRxDaoFactory create(Provider<QuestionDao> questionDaoProvider) {
    return new QuestionRxDaoFactory(questionDaoProvider);
  }
}
