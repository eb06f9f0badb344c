/*
 * Maps lesson implementations to their interfaces. Both methods return the argument unchanged:
 * LessonInteractorImpl as LessonInteractor, and LessonPresenter as LessonPresenterContract.
 */
package com.valvidor.reading.injection.module;

import app.lesson.LessonInteractor;
import app.lesson.LessonInteractorImpl;
import app.lesson.LessonPresenter;
import app.lesson.LessonPresenterContract;
import app.lesson.LessonView;

public class LessonBindingModule {

    LessonInteractor bindLessonView(LessonInteractorImpl interactor){
        return interactor;
    }

    LessonPresenterContract<LessonView, LessonInteractor> bindLessonPresenter(LessonPresenter<LessonView, LessonInteractor> presenter){
        return presenter;
    }

}
