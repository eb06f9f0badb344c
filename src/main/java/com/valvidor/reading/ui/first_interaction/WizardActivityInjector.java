/*
 * Sets the package-private presenter field of a WizardActivity directly, for injection from
 * outside the class.
 */
package com.valvidor.reading.ui.first_interaction;

import wizardmvp.OptionKey;
import wizardmvp.Option2;
import wizardmvp.OptionMapper;

public final class WizardActivityInjector {

    public static void injectPresenter(WizardActivity activity, OptionMapper<OptionKey, Option2> presenter) {
        activity.presenter = presenter;
    }

}
