/*
 * Sets the package-visible presenter field of a PassagesActivity directly, so an injector can
 * supply it from outside.
 */
package com.valvidor.reading.ui.passages;

import passage.PassageInteractor;
import passage.PassageMvpPresenter;
import passage.PassageMvpView;

public final class PassagesActivityInjector {
  public static void injectPresenter(PassagesActivity target, PassageMvpPresenter<PassageMvpView, PassageInteractor> presenter) {
    target.presenter = presenter;
  }
}
