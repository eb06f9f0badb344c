/*
 * Provider of the exam presenter contract. Each get takes a QuestionsPresenter from the wrapped
 * provider and hands it to ExamBindingModule.bindExamPresenter. The same presenter comes back
 * typed as QuestionsMvpPresenter over QuestionsMvpView and QuestionsInteractor.
 */
package com.valvidor.reading.injection.module;

import dagger.internal.Preconditions;

import com.valvidor.reading.ui.exam.QuestionsInteractor;
import com.valvidor.reading.ui.exam.QuestionsMvpPresenter;
import com.valvidor.reading.ui.exam.QuestionsMvpView;
import com.valvidor.reading.ui.exam.QuestionsPresenter;

import javax.inject.Provider;

public final class QuestionsMvpPresenterFactory implements Provider<QuestionsMvpPresenter<QuestionsMvpView, QuestionsInteractor>> {
  private final ExamBindingModule module;

  /**
   * Supplies the presenter on each get call; whether that presenter is new each time or shared is
   * set by this provider.
   */
  private final Provider<QuestionsPresenter<QuestionsMvpView, QuestionsInteractor>> presenterProvider;

  public QuestionsMvpPresenterFactory(ExamBindingModule module,
      Provider<QuestionsPresenter<QuestionsMvpView, QuestionsInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static QuestionsMvpPresenterFactory create(ExamBindingModule module,
      Provider<QuestionsPresenter<QuestionsMvpView, QuestionsInteractor>> presenterProvider) {
    return new QuestionsMvpPresenterFactory(module, presenterProvider);
  }

  @Override
  public QuestionsMvpPresenter<QuestionsMvpView, QuestionsInteractor> get() {
    // Throws NullPointerException with the fixed message if the module returns null, because this
    // binding is declared non-null.
    return Preconditions.checkNotNull(module.bindExamPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
