/*
 * Provides a QuestionSource by asking the upstream provider for a QuestionRepository and returning
 * it through ExportModule.bindExport. Each get() calls the upstream provider again.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import question.QuestionRepository;
import question.QuestionSource;

import javax.inject.Provider;

public final class ExportFactory implements Provider<QuestionSource> {
  private final ExportModule module;

  private final Provider<QuestionRepository> providerProvider;

  public ExportFactory(ExportModule module, Provider<QuestionRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public QuestionSource get() {
    // checkNotNull throws NullPointerException with the given message if bindExport returns null.
    return checkNotNull(module.bindExport(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExportFactory create(ExportModule module,
      Provider<QuestionRepository> providerProvider) {
    return new ExportFactory(module, providerProvider);
  }
}
