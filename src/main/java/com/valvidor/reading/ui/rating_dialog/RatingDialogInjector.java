/*
 * Assigns a presenter straight into a RatingDialog's package-private presenter field.
 */
package com.valvidor.reading.ui.rating_dialog;

import rating.DialogPresenter;
import rating.RatingInteractor;
import rating.RatingView;

public final class RatingDialogInjector {
  public static void injectPresenter(RatingDialog guide,
      DialogPresenter<RatingView, RatingInteractor> presenter) {
    guide.presenter = presenter;
  }
}
