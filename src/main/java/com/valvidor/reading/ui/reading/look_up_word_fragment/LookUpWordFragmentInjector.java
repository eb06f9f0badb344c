/*
 * Assigns the given presenter to the fragment's package-private presenter field, which code in
 * this package can reach directly.
 */
package com.valvidor.reading.ui.reading.look_up_word_fragment;

import app.translation.TranslationPresenter;
import app.translation.TranslationView;
import app.translation.WordLookupService;

public final class LookUpWordFragmentInjector {
  public static void injectPresenter(LookUpWordFragment target, 
      TranslationPresenter<TranslationView, WordLookupService> presenter) {
    target.presenter = presenter;
  }
}
