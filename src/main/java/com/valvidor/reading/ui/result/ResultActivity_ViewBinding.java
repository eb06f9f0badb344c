/*
 * Connects the result screen's annotated fields to views in the activity's layout when onCreate
 * calls ButterKnife.bind, and nulls them on unbind. Each lookup requires the view to exist with
 * the stated type and otherwise fails with an exception naming the field.
 */
package com.valvidor.reading.ui.result;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;
import com.valvidor.reading.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  public ResultActivity_ViewBinding(ResultActivity target, View source) {
    this.target = target;

    // The field name and the view id differ here: the field is txtRemainingTime, the id
    // txtRemainTime.
    target.txtRemainingTime = Utils.findRequiredViewAsType(source, R.id.txtRemainTime, "field 'txtRemainingTime'", TextView.class);
    target.txtCorrect = Utils.findRequiredViewAsType(source, R.id.txtCorrect, "field 'txtCorrect'", TextView.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txtPoint, "field 'txtPoint'", TextView.class);
    target.txtSuccesMsg = Utils.findRequiredViewAsType(source, R.id.txtSuccesMsg, "field 'txtSuccesMsg'", TextView.class);
    target.txtRestartExam = Utils.findRequiredViewAsType(source, R.id.txtRestartExam, "field 'txtRestartExam'", TextView.class);
    target.txtShareResult = Utils.findRequiredViewAsType(source, R.id.txtShareResult, "field 'txtShareResult'", TextView.class);
    target.childLayout = Utils.findRequiredViewAsType(source, R.id.childLayout, "field 'childLayout'", ConstraintLayout.class);
    target.btnDevam = Utils.findRequiredViewAsType(source, R.id.btnDevam, "field 'btnDevam'", Button.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    // Clearing target before the fields means a repeated unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are null afterwards, so click handlers and setUp must not touch
    // them.
    target.txtRemainingTime = null;
    target.txtCorrect = null;
    target.txtPoint = null;
    target.txtSuccesMsg = null;
    target.txtRestartExam = null;
    target.txtShareResult = null;
    target.childLayout = null;
    target.btnDevam = null;
    target.imgProfile = null;
  }
}
