/*
 * Assigns the given presenter to the activity's package-private presenter field, reachable
 * directly from this package.
 */
package com.valvidor.reading.ui.result;

import question.QuestionSource;
import question.QuestionsPresenter;
import question.QuestionsView;

public final class ResultActivityInjector {
  public static void injectPresenter(ResultActivity target, 
      QuestionsPresenter<QuestionsView, QuestionSource> presenter) {
    target.presenter = presenter;
  }
}
