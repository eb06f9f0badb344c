/*
 * Provides QuestionsPresenter<QuestionsView, QuestionSource> by taking the QuestionsPresenterImpl
 * from the upstream provider and handing it to ExportModule.bindExportCache. That method returns
 * the same object under the interface type.
 */
package com.valvidor.reading.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import question.QuestionSource;
import question.QuestionsPresenter;
import question.QuestionsPresenterImpl;
import question.QuestionsView;

import javax.inject.Provider;

public final class ExportCacheFactory implements Provider<QuestionsPresenter<QuestionsView, QuestionSource>> {
  private final ExportModule module;

  /**
   * Both type arguments, QuestionsView and QuestionSource, must match the ones in bindExportCache,
   * or this provider cannot be passed in.
   */
  private final Provider<QuestionsPresenterImpl<QuestionsView, QuestionSource>> providerProvider;

  public ExportCacheFactory(ExportModule module,
      Provider<QuestionsPresenterImpl<QuestionsView, QuestionSource>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public QuestionsPresenter<QuestionsView, QuestionSource> get() {
    // The delegate is called on every get(), and a null from bindExportCache becomes a
    // NullPointerException carrying this message.
    return checkNotNull(module.bindExportCache(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExportCacheFactory create(ExportModule module,
      Provider<QuestionsPresenterImpl<QuestionsView, QuestionSource>> providerProvider) {
    return new ExportCacheFactory(module, providerProvider);
  }
}
