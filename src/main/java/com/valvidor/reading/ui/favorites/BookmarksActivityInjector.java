/*
 * Assigns a presenter to BookmarksActivity's package-private presenter field, writing it as given,
 * without checks.
 */
package com.valvidor.reading.ui.favorites;

import app.presenter2.PassagePresenter;
import app.presenter2.ReadingPresenter;
import app.presenter2.PassageView;

public final class BookmarksActivityInjector {

        public static void injectPresenter(BookmarksActivity instance,
                ReadingPresenter<PassageView, PassagePresenter> presenter) {
            instance.presenter = presenter;
        }

}
