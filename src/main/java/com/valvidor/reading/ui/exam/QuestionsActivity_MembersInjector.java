/*
 * Static helpers that assign an injected presenter and layout manager directly to the activity's
 * fields, each as a single assignment with no checks.
 */
package com.valvidor.reading.ui.exam;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class QuestionsActivity_MembersInjector {
  public static void injectPresenter(QuestionsActivity instance,
      QuestionsMvpPresenter<QuestionsMvpView, QuestionsInteractor> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectLayoutManager(QuestionsActivity instance,
      LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
