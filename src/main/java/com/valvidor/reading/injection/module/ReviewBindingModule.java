package com.valvidor.reading.injection.module;

import quizmvp.QuizInteractor;
import quizmvp.QuizInteractorImpl;
import quizmvp.QuizView;

import com.valvidor.reading.ui.quiz.QuizPresenter;
import com.valvidor.reading.ui.quiz.QuizPresenterContract;

public class ReviewBindingModule {
    /**
     * Compiles only while QuizInteractorImpl is a subtype of QuizInteractor, and the argument is returned
     * unchanged.
     */
    QuizInteractor bindReviewView(QuizInteractorImpl quiz) {
        return quiz;
    }
    QuizPresenterContract<QuizView, QuizInteractor> bindReviewPresenter(QuizPresenter<QuizView, QuizInteractor> presenter) {
        return presenter;
    }
}
