/*
 * Forwards the passage dialog's continue-exam callback to the questions activity and returns its
 * result unchanged.
 */
package com.valvidor.reading.ui.exam;

import com.valvidor.reading.ui.exam.look_passage.PassageDialogFragment;

public final class QuestionsActivityLookPassageListener implements PassageDialogFragment.PassageListener {
  public final QuestionsActivity activity;

  public QuestionsActivityLookPassageListener(QuestionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onContinueExam() {
    return activity.onContinueExam();
  }
}
