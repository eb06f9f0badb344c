/*
 * Injects a StatsCache into a HomeActivity by writing straight to the activity's presenter field.
 */
package com.valvidor.reading.ui.home;

import home.presenter.Stats;
import home.presenter.StatsCache;
import home.presenter.StatsKey;

public final class HomeActivityInjector {

        public static void injectPresenter(HomeActivity instance,
                StatsCache<StatsKey, Stats> presenter) {
            // Overwrites any earlier value; a null argument leaves the field null.
            instance.presenter = presenter;
        }

}
