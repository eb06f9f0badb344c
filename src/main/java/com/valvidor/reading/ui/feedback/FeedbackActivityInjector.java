/*
 * Sets the package-private presenter field of a FeedbackActivity directly, for injection from
 * outside the class.
 */
package com.valvidor.reading.ui.feedback;

import feedbackmvp.MvpInteractor;
import feedbackmvp.MvpPresenter;
import feedbackmvp.MvpView;

public final class FeedbackActivityInjector {

    public static void injectPresenter(FeedbackActivity activity, MvpPresenter<MvpView, MvpInteractor> presenter) {
        activity.presenter = presenter;
    }

}
