/*
 * Provides CategoryPresenter<CategoryView, CategoryRepository> by taking a CategoryPresenterImpl
 * with the same type arguments from the upstream provider and passing it through
 * ReaderModule.bindReaderCache.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import app.category.CategoryPresenter;
import app.category.CategoryPresenterImpl;
import app.category.CategoryRepository;
import app.category.CategoryView;

import javax.inject.Provider;

public final class ReaderCacheFactory implements Provider<CategoryPresenter<CategoryView, CategoryRepository>> {
  private final ReaderModule module;

  /**
   * CategoryView and CategoryRepository must match the ones in bindReaderCache, or this provider
   * cannot be passed in.
   */
  private final Provider<CategoryPresenterImpl<CategoryView, CategoryRepository>> providerProvider;

  public ReaderCacheFactory(ReaderModule module,
      Provider<CategoryPresenterImpl<CategoryView, CategoryRepository>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CategoryPresenter<CategoryView, CategoryRepository> get() {
    // Each get() asks the upstream provider again, and a null result throws NullPointerException
    // carrying the message.
    return checkNotNull(module.bindReaderCache(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReaderCacheFactory create(ReaderModule module,
      Provider<CategoryPresenterImpl<CategoryView, CategoryRepository>> providerProvider) {
    return new ReaderCacheFactory(module, providerProvider);
  }
}
