/*
 * Stores the given presenter in the fragment's package-visible presenter field, so code in this
 * package can set it from outside the fragment.
 */
package com.valvidor.reading.ui.home.fragments.progress;

import app.study.StudyPresenter;
import app.study.StudyRecordSource;
import app.study.StudyView;

public final class ProgressFragmentSetters {
    public static void setCallback(ProgressFragment fragment, StudyPresenter<StudyView, StudyRecordSource> callback) {
        fragment.presenter = callback;
    }
}
