/*
 * Assigns the presenter directly to PremiumActivity's package-private field, for injection code
 * inside this package.
 */
package com.valvidor.reading.ui.premium;

import presenter.BillingEvent;
import presenter.PremiumPresenter;

public final class PremiumActivityInjector {
    public static void injectPresenter(PremiumActivity premiumActivity, PremiumPresenter<Object, BillingEvent> presenter) {
        premiumActivity.presenter = presenter;
    }
}
