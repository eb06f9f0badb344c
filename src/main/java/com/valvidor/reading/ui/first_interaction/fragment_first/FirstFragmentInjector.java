/*
 * Writes the presenter straight into FirstFragment's package-private field, so this class has to
 * stay in the fragment's package.
 */
package com.valvidor.reading.ui.first_interaction.fragment_first;

import firststep.Cache;
import firststep.CacheStore;

public final class FirstFragmentInjector {

    public static void inject(FirstFragment _fragment, CacheStore<Object, Cache> _presenter) {

        _fragment.presenter = _presenter;
    }
}
