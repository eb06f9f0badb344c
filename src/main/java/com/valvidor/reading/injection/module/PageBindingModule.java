package com.valvidor.reading.injection.module;

import page.MvpPresenter;
import page.MvpView;
import page.PageImpl;
import page.PageMapperImpl;

/**
 * Each method returns its argument unchanged, exposing the page implementation under its interface
 * type.
 */
public class PageBindingModule {
    MvpView bindPage(PageImpl view) {
        return view;
    }

    MvpPresenter<Object, MvpView> bindPageMapper(PageMapperImpl<Object, MvpView> presenter) {
        return presenter;
    }
}
