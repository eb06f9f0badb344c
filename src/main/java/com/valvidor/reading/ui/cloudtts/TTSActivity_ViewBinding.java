/*
 * Binds TTSActivity's four view fields to views found by id under a root view, and clears them
 * again on unbind.
 */
package com.valvidor.reading.ui.cloudtts;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidor.reading.R;

public class TTSActivity_ViewBinding implements Unbinder {
  private TTSActivity target;

  public TTSActivity_ViewBinding(TTSActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type and fails otherwise, naming the
    // field in the message.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_speak, "field 'mEditText'", EditText.class);
    target.mButtonSpeak = Utils.findRequiredViewAsType(source, R.id.button_speak, "field 'mButtonSpeak'", Button.class);
    target.mButtonSpeakPause = Utils.findRequiredViewAsType(source, R.id.button_speak_pause, "field 'mButtonSpeakPause'", Button.class);
    target.mButtonSpeakStop = Utils.findRequiredViewAsType(source, R.id.button_speak_stop, "field 'mButtonSpeakStop'", Button.class);
  }

  @Override
  public void unbind() {
    TTSActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference before nulling
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mButtonSpeak = null;
    target.mButtonSpeakPause = null;
    target.mButtonSpeakStop = null;
  }
}
