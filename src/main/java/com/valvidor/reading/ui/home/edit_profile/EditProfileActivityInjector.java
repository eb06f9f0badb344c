/*
 * Injects a ContentMvpPresenter into an EditProfileActivity by writing straight to its presenter
 * field.
 */
package com.valvidor.reading.ui.home.edit_profile;

import app.presenter.ContentMvpPresenter;
import app.presenter.ContentPresenter;

public final class EditProfileActivityInjector {

    public static void injectPresenter(EditProfileActivity target, ContentMvpPresenter<Object, ContentPresenter> presenter) {
        // Overwrites any earlier value; a null argument leaves the field null.
        target.presenter = presenter;
    }
}
