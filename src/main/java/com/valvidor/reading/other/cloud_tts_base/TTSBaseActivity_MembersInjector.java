/*
 * Performs member injection for TTSBaseActivity by writing the HistoryCache straight into its
 * package-visible presenter field.
 */
package com.valvidor.reading.other.cloud_tts_base;

import history.History;
import history.HistoryCache;
import history.HistoryKey;

public final class TTSBaseActivity_MembersInjector {
  public static void injectPresenter(TTSBaseActivity instance,
      HistoryCache<HistoryKey, History> presenter) {
    instance.presenter = presenter;
  }
}
