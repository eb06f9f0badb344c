/*
 * Assigns the reminder presenter to FourthFragment's package-private field, so this class must
 * share the fragment's package.
 */
package com.valvidor.reading.ui.first_interaction.fragment_fourth;

import fourthstep.Network;
import fourthstep.NetworkCache;
import fourthstep.NetworkKey;

public final class FourthFragmentInjector {

    public static void inject(FourthFragment _fragment, NetworkCache<NetworkKey, Network> _presenter) {

        _fragment.presenter = _presenter;
    }
}
