/*
 * Dagger bindings that return a HardWordsInteractor as HardWordsRepository, and a
 * HardWordsPresenter as HardWordsPresenterContract, both parameterised by HardWordsView and
 * HardWordsRepository.
 */
package com.valvidor.reading.injection.module;

import raltarix.HardWordsInteractor;
import raltarix.HardWordsPresenter;
import raltarix.HardWordsPresenterContract;
import raltarix.HardWordsRepository;
import raltarix.HardWordsView;

import dagger.Module;
import dagger.Provides;

@Module
public class ReminderModule {

  @Provides
  HardWordsRepository bindReminder(HardWordsInteractor ratingInteractor) {
    return ratingInteractor;
  }

  @Provides
  HardWordsPresenterContract<HardWordsView, HardWordsRepository> bindReminderCache(HardWordsPresenter<HardWordsView, HardWordsRepository> cache) {
    return cache;
  }
}
