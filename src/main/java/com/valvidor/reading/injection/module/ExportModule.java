/*
 * Dagger bindings that expose QuestionRepository as QuestionSource and the generic
 * QuestionsPresenterImpl as QuestionsPresenter, returning each argument unchanged.
 */
package com.valvidor.reading.injection.module;

import question.QuestionRepository;
import question.QuestionSource;
import question.QuestionsPresenter;
import question.QuestionsPresenterImpl;
import question.QuestionsView;

import dagger.Module;
import dagger.Provides;

@Module
public class ExportModule {

  @Provides
  QuestionSource bindExport(QuestionRepository export) {
    return export;
  }

  @Provides
  QuestionsPresenter<QuestionsView, QuestionSource> bindExportCache(QuestionsPresenterImpl<QuestionsView, QuestionSource> exportCache) {
    return exportCache;
  }
}
