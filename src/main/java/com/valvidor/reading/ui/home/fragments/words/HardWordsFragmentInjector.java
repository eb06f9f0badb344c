/*
 * Static setters let an injection component assign the fragment's package-private presenter and
 * layout manager fields from outside the class.
 */
package com.valvidor.reading.ui.home.fragments.words;

import androidx.recyclerview.widget.LinearLayoutManager;

import raltarix.HardWordsPresenterContract;
import raltarix.HardWordsRepository;
import raltarix.HardWordsView;

public final class HardWordsFragmentInjector {

	public static void setLayoutManager(HardWordsFragment instance, LinearLayoutManager layoutManager) {
		instance.layoutManager = layoutManager;
	}

	public static void setPresenter(HardWordsFragment instance, HardWordsPresenterContract<HardWordsView, HardWordsRepository> presenter) {
		instance.presenter = presenter;
	}

}
