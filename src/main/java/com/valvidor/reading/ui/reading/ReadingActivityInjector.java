/*
 * Static helpers that assign an already-built presenter and layout manager directly into the
 * matching fields of a given ReadingActivity instance.
 */
package com.valvidor.reading.ui.reading;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ReadingActivityInjector {

    public static void injectPresenter(ReadingActivity instance, ReadingPresenter<ReadingView, ReadingRepository> presenter) {
        instance.presenter3 = presenter;
    }

    public static void injectLayoutManager(ReadingActivity instance, LinearLayoutManager layoutManager) {
        instance.wordsLayoutManager = layoutManager;
    }
}
