/*
 * Wires the three EditText fields of a FeedbackActivity from its view tree and clears them again
 * on unbind. Each lookup fails with an exception if the id is missing or the view is not an
 * EditText.
 */
package com.valvidor.reading.ui.feedback;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.valvidor.reading.R;

import butterknife.internal.Utils;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'edtFeedback'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtFeedback = null;
    target.edtName = null;
    target.edtEmail = null;
  }
}
