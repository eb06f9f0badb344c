/*
 * Assigns a presenter straight into TemplateActivity's package-private field, the same field
 * onCreate's injection fills, so it works only from this package.
 */
package com.valvidor.reading.ui.base.template.activity;

import app.presenter.ContentMvpPresenter;
import app.presenter.ContentPresenter;

public final class TemplateActivityInjector {

    public static void injectPresenter(TemplateActivity target, ContentMvpPresenter<Object, ContentPresenter> presenter) {
        target.presenter = presenter;
    }


}
