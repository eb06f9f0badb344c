/*
 * Hands the activity its presenter by storing it in presenter2, for use after injection.
 */
package com.valvidor.reading.ui.quiz;

import quizmvp.QuizInteractor;
import quizmvp.QuizView;

public final class QuizPresenterInjector {

    public static void injectPresenter(QuizActivity activity,
                                       QuizPresenterContract<QuizView, QuizInteractor> presenter) {
        activity.presenter2 = presenter;
    }
}
