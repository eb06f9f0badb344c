/*
 * Provider that builds a new YearRepository on each get call, asking the wrapped provider for a
 * YearDao every time. Whether that DAO is shared between repositories depends on the wrapped
 * provider.
 */
package com.valvidor.reading.data.persistence.room.year;

import javax.inject.Provider;

public final class YearRepositoryFactory implements Provider<YearRepository> {
  private final Provider<YearDao> yearDaoProvider;

  public YearRepositoryFactory(Provider<YearDao> yearDaoProvider) {
    this.yearDaoProvider = yearDaoProvider;
  }

  public static YearRepositoryFactory create(Provider<YearDao> yearDaoProvider) {
    return new YearRepositoryFactory(yearDaoProvider);
  }

  @Override
  public YearRepository get() {
    return new YearRepository(yearDaoProvider.get());
  }
}
