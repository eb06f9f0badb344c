package com.valvidor.reading.injection.module;

import app.quiz.Quiz2;
import app.quiz.QuizSource;
import app.quiz.QuizView;

import com.valvidor.reading.ui.quiz.QuizPresenter;
import com.valvidor.reading.ui.quiz.QuizPresenterContract;

public class ReviewBindingModule {
    /**
     * Compiles only while QuizSource is a subtype of Quiz2, and the argument is returned
     * unchanged.
     */
    Quiz2 bindReviewView(QuizSource quiz) {
        return quiz;
    }
    QuizPresenterContract<QuizView, Quiz2> bindReviewPresenter(QuizPresenter<QuizView, Quiz2> presenter) {
        return presenter;
    }
}
