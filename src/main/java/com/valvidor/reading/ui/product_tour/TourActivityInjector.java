/*
 * Sets TourActivity's package-visible presenter field directly from a class in the same package.
 */
package com.valvidor.reading.ui.product_tour;

import mvp.MvpPresenter;
import mvp.MvpView;

public final class TourActivityInjector {

    public static void injectPresenter(TourActivity activity, MvpPresenter<Object, MvpView> presenter) {
        activity.presenter = presenter;
    }
}
