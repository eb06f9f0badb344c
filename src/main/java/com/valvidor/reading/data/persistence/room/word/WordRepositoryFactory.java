/*
 * Supplies a new WordRepository for dependency injection on each get() call, taking the WordDao
 * from the provider at that moment.
 */
package com.valvidor.reading.data.persistence.room.word;

import javax.inject.Provider;

public final class WordRepositoryFactory implements Provider<WordRepository> {
  private final Provider<WordDao> examDaoProvider;

  public WordRepositoryFactory(Provider<WordDao> examDaoProvider) {
    this.examDaoProvider = examDaoProvider;
  }

  @Override
  public WordRepository get() {
    return new WordRepository(examDaoProvider.get());
  }

  public static WordRepositoryFactory create(Provider<WordDao> wordDaoProvider) {
    return new WordRepositoryFactory(wordDaoProvider);
  }
}
