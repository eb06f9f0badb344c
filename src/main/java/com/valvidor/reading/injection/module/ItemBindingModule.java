/*
 * Exposes ContextualPresenter as ContentPresenter and GenericPresenter as ContentMvpPresenter by
 * returning each argument unchanged, so callers see only the interface type.
 */
package com.valvidor.reading.injection.module;

import app.presenter.ContentMvpPresenter;
import app.presenter.ContentPresenter;
import app.presenter.ContextualPresenter;
import app.presenter.GenericPresenter;

public class ItemBindingModule {
    ContentPresenter bindItem(ContextualPresenter item) {
        return item;
    }

    ContentMvpPresenter<Object, ContentPresenter> bindItemMapper(GenericPresenter<Object, ContentPresenter> mapper) {
        return mapper;
    }
}
