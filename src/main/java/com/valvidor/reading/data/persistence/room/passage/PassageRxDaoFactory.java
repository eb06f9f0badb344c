/*
 * Supplies PassageRxDao for injection: get() asks the PassageDao provider for a DAO and builds a
 * new wrapper on every call, and create() is a static shorthand for the constructor.
 */
package com.valvidor.reading.data.persistence.room.passage;

import javax.inject.Provider;

public final class PassageRxDaoFactory implements Provider<PassageRxDao> {
  private final Provider<PassageDao> passageDaoProvider;

  public PassageRxDaoFactory(Provider<PassageDao> passageDaoProvider) {
    this.passageDaoProvider = passageDaoProvider;
  }

  @Override
  public PassageRxDao get() {
    return new PassageRxDao(passageDaoProvider.get());
  }

  public static PassageRxDaoFactory create(Provider<PassageDao> passageDaoProvider) {
    return new PassageRxDaoFactory(passageDaoProvider);
  }
}
