/*
 * Provides TranslationPresenter<TranslationView, WordLookupService> by taking a
 * TranslationPresenterImpl with the same type arguments from the upstream provider and passing it
 * through ReportModule.bindReportCache.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import app.translation.TranslationPresenter;
import app.translation.TranslationPresenterImpl;
import app.translation.TranslationView;
import app.translation.WordLookupService;

import javax.inject.Provider;

public final class ReportCacheFactory implements Provider<TranslationPresenter<TranslationView, WordLookupService>> {
  private final ReportModule module;

  /**
   * TranslationView and WordLookupService must match the type arguments in bindReportCache, or
   * this provider cannot be passed in.
   */
  private final Provider<TranslationPresenterImpl<TranslationView, WordLookupService>> providerProvider;

  public ReportCacheFactory(ReportModule module,
      Provider<TranslationPresenterImpl<TranslationView, WordLookupService>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public TranslationPresenter<TranslationView, WordLookupService> get() {
    // The upstream provider is called on every get(), so no presenter is cached here. A null
    // result throws NullPointerException with this message.
    return checkNotNull(module.bindReportCache(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReportCacheFactory create(ReportModule module,
      Provider<TranslationPresenterImpl<TranslationView, WordLookupService>> providerProvider) {
    return new ReportCacheFactory(module, providerProvider);
  }
}
