/*
 * Sets the presenter on a QuizResultActivity directly through its package-visible field, the same
 * way a DI component would.
 */
package com.valvidor.reading.ui.quiz.quiz_result;

import app.ui.presenter.PresenterContract;
import app.ui.presenter.ScreenDependencies;

public final class QuizResultActivityInjector {

    /**
     * Inject dependencies
     */
    public static void injectPresenter(QuizResultActivity screen, final PresenterContract<Object, ScreenDependencies> presenter) {
        screen.presenter = presenter;
    }

}
