/*
 * Dagger bindings that expose LexiconWordLookup as WordLookupService and TranslationPresenterImpl
 * as TranslationPresenter, both with TranslationView and WordLookupService as type arguments.
 */
package com.valvidor.reading.injection.module;

import app.translation.LexiconWordLookup;
import app.translation.TranslationPresenter;
import app.translation.TranslationPresenterImpl;
import app.translation.TranslationView;
import app.translation.WordLookupService;

import dagger.Module;
import dagger.Provides;

@Module
public class ReportModule {

  @Provides
  WordLookupService bindReport(LexiconWordLookup input) {
    return input;
  }

  @Provides
  TranslationPresenter<TranslationView, WordLookupService> bindReportCache(TranslationPresenterImpl<TranslationView, WordLookupService> reportCache) {
    return reportCache;
  }
}
