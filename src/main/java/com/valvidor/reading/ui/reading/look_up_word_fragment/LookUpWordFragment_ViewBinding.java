/*
 * Connects the fragment's annotated view fields to the views inside an inflated layout, and clears
 * them again on unbind. The constructor looks up each view by id and fails with an exception
 * naming the field when one is missing or has the wrong type; the fragment passes the resulting
 * Unbinder to setUnbinder.
 */
package com.valvidor.reading.ui.reading.look_up_word_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.valvidor.reading.R;

public class LookUpWordFragment_ViewBinding implements Unbinder {
  private LookUpWordFragment target;

  public LookUpWordFragment_ViewBinding(LookUpWordFragment target, View source) {
    this.target = target;

    target.sozlukEng = Utils.findRequiredViewAsType(source, R.id.sozlukEng, "field 'sozlukEng'", TextView.class);
    target.sozlukTr = Utils.findRequiredViewAsType(source, R.id.sozlukTr, "field 'sozlukTr'", TextView.class);
    target.layOffline = Utils.findRequiredViewAsType(source, R.id.layOffline, "field 'layOffline'", LinearLayout.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    target.layError = Utils.findRequiredViewAsType(source, R.id.layError, "field 'layError'", LinearLayout.class);
    target.addToWords = Utils.findRequiredViewAsType(source, R.id.addToWords, "field 'addToWords'", ImageView.class);
    target.imgSpeaker = Utils.findRequiredViewAsType(source, R.id.imgSpeaker, "field 'imgSpeaker'", ImageView.class);
    // Plain findRequiredView is used because the field is declared as View, so no type check is
    // needed.
    target.layDictionary = Utils.findRequiredView(source, R.id.layDictionary, "field 'layDictionary'");
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LookUpWordFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null again, so view code must not run until the
    // next bind.
    target.sozlukEng = null;
    target.sozlukTr = null;
    target.layOffline = null;
    target.txtError = null;
    target.layError = null;
    target.addToWords = null;
    target.imgSpeaker = null;
    target.layDictionary = null;
    target.layContainer = null;
    target.progress = null;
  }
}
