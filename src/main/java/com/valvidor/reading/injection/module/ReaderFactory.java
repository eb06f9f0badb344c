/*
 * Provides a CategoryRepository by asking the upstream provider for a CategoryRepositoryImpl and
 * returning it through ReaderModule.bindReader. Each get() calls that provider again, so sharing
 * depends on it alone.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import app.category.CategoryRepository;
import app.category.CategoryRepositoryImpl;

import javax.inject.Provider;

public final class ReaderFactory implements Provider<CategoryRepository> {
  private final ReaderModule module;

  private final Provider<CategoryRepositoryImpl> providerProvider;

  public ReaderFactory(ReaderModule module, Provider<CategoryRepositoryImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CategoryRepository get() {
    // checkNotNull throws NullPointerException with the message if bindReader returns null.
    return checkNotNull(module.bindReader(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReaderFactory create(ReaderModule module,
      Provider<CategoryRepositoryImpl> providerProvider) {
    return new ReaderFactory(module, providerProvider);
  }
}
