/*
 * Binds the exam screen's types to their interfaces. Each method returns its argument unchanged,
 * typed as QuestionsInteractor or as the QuestionsMvpPresenter contract, so injection can supply
 * the interface wherever it is requested.
 */
package com.valvidor.reading.injection.module;

import com.valvidor.reading.ui.exam.QuestionsInteractor;
import com.valvidor.reading.ui.exam.QuestionsInteractorImpl;
import com.valvidor.reading.ui.exam.QuestionsMvpPresenter;
import com.valvidor.reading.ui.exam.QuestionsMvpView;
import com.valvidor.reading.ui.exam.QuestionsPresenter;

public class ExamBindingModule {

    QuestionsInteractor bindExamView(QuestionsInteractorImpl interactor) {
        return interactor;
    }

    QuestionsMvpPresenter<QuestionsMvpView, QuestionsInteractor> bindExamPresenter(QuestionsPresenter<QuestionsMvpView, QuestionsInteractor> presenter) {
        return presenter;
    }
}
