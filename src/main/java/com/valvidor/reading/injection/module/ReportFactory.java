/*
 * Provides a WordLookupService by asking the upstream provider for a LexiconWordLookup and
 * returning it through ReportModule.bindReport. Each get() goes back to that provider, so this
 * factory keeps nothing between calls.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import app.translation.LexiconWordLookup;
import app.translation.WordLookupService;

import javax.inject.Provider;

public final class ReportFactory implements Provider<WordLookupService> {
  private final ReportModule module;

  private final Provider<LexiconWordLookup> providerProvider;

  public ReportFactory(ReportModule module, Provider<LexiconWordLookup> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public WordLookupService get() {
    // checkNotNull throws NullPointerException with the message if bindReport returns null.
    return checkNotNull(module.bindReport(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReportFactory create(ReportModule module,
      Provider<LexiconWordLookup> providerProvider) {
    return new ReportFactory(module, providerProvider);
  }
}
