/*
 * Narrows PageImpl to MvpView and PageMapperImpl to MvpPresenter by returning the argument
 * unchanged.
 */
package com.valvidor.reading.injection.module;

import mvp.MvpPresenter;
import mvp.MvpView;
import mvp.PageImpl;
import mvp.PageMapperImpl;

public class PageBindingModule {
    MvpView bindPage(PageImpl view) {
        return view;
    }

    MvpPresenter<Object, MvpView> bindPageMapper(PageMapperImpl<Object, MvpView> presenter) {
        return presenter;
    }
}
