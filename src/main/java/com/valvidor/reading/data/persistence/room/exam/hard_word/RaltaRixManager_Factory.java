package com.valvidor.reading.data.persistence.room.exam.hard_word;

import javax.inject.Provider;

/**
 * Creates a new RaltaRixManager on every get(); sharing the package lets it reach the
 * package-private constructor.
 */
public final class RaltaRixManager_Factory implements Provider<RaltaRixManager> {
  private final Provider<RaltaRixDao> raltaRixDaoProvider;

  public RaltaRixManager_Factory(Provider<RaltaRixDao> raltaRixDaoProvider) {
    this.raltaRixDaoProvider = raltaRixDaoProvider;
  }

  @Override
  public RaltaRixManager get() {
    return new RaltaRixManager(raltaRixDaoProvider.get());
  }

  public static RaltaRixManager_Factory create(Provider<RaltaRixDao> raltaRixDaoProvider) {
    return new RaltaRixManager_Factory(raltaRixDaoProvider);
  }
}
