/*
 * Supplies ExamManager instances for dependency injection. Each get() builds a new ExamManager
 * from the DAO the provider returns at that moment, and create() wraps a provider.
 */
package com.valvidor.reading.data.persistence.room.exam;

import javax.inject.Provider;

public final class ExamManager_Factory implements Provider<ExamManager> {
  private final Provider<ExamDao> examDaoProvider;

  public ExamManager_Factory(Provider<ExamDao> examDaoProvider) {
    this.examDaoProvider = examDaoProvider;
  }

  @Override
  public ExamManager get() {
    return new ExamManager(examDaoProvider.get());
  }

  public static ExamManager_Factory create(Provider<ExamDao> examDaoProvider) {
    return new ExamManager_Factory(examDaoProvider);
  }
}
