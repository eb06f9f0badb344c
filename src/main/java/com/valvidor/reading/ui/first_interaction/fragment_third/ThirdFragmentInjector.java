/*
 * Writes the given FeedCache directly into a ThirdFragment's package-visible presenter field,
 * replacing any earlier value.
 */
package com.valvidor.reading.ui.first_interaction.fragment_third;

import feed.FeedCache;
import feed.FeedItem;

public final class ThirdFragmentInjector {

    public static void injectPresenter(ThirdFragment fragment, FeedCache<Object, FeedItem> presenter) {
        fragment.presenter = presenter;
    }
}
