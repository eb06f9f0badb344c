/*
 * Binds the dialog's views by id into its fields and connects the watch-video and exit buttons to
 * its click methods, then reverses all of it in unbind. Every lookup is required, so a layout
 * missing any of these ids makes the constructor fail. Clicks reach the dialog through
 * SafeClickListener's onSafeClick, not a plain onClick. The two clickable views are kept so that
 * unbind can remove their listeners.
 */
package com.valvidor.reading.ui.exam;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import ui.click.SafeClickListener;
import butterknife.internal.Utils;
import com.valvidor.reading.R;

public class ExtraHeartInExamDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already gone.
   */
  private ExtraHeartInExamDialog target;

  private View watchVideoButtonView;

  private View exitButtonView;

  public ExtraHeartInExamDialog_ViewBinding(ExtraHeartInExamDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, for the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btnWatchVideo, "field 'btnWatchVideo' and method 'onBtnWatchVideoClicked'");
    target.btnWatchVideo = Utils.castView(view, R.id.btnWatchVideo, "field 'btnWatchVideo'", Button.class);
    watchVideoButtonView = view;
    // The dialog's onResume may later replace this listener with its resume action.
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View view) {
        target.onBtnWatchVideoClicked();
      }
    });
    target.layWatchVideo = Utils.findRequiredViewAsType(source, R.id.layWatchVideo, "field 'layWatchVideo'", ConstraintLayout.class);
    target.txtVideoMessage = Utils.findRequiredViewAsType(source, R.id.txtVideoMessage, "field 'txtVideoMessage'", TextView.class);
    target.imgHeartHand = Utils.findRequiredViewAsType(source, R.id.imgHeartHand, "field 'imgHeartHand'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.btnExit, "field 'btnExit' and method 'btnQuizExamClicked'");
    target.btnExit = Utils.castView(view, R.id.btnExit, "field 'btnExit'", Button.class);
    exitButtonView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View view) {
        target.btnQuizExamClicked();
      }
    });
    target.layHearts = Utils.findRequiredViewAsType(source, R.id.layHearts, "field 'layHearts'", LinearLayout.class);
    target.imgHearth1 = Utils.findRequiredViewAsType(source, R.id.imgHearth1, "field 'imgHearth1'", AppCompatImageView.class);
    target.imgHearth2 = Utils.findRequiredViewAsType(source, R.id.imgHearth2, "field 'imgHearth2'", AppCompatImageView.class);
    target.imgHearth3 = Utils.findRequiredViewAsType(source, R.id.imgHearth3, "field 'imgHearth3'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ExtraHeartInExamDialog target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnWatchVideo = null;
    target.layWatchVideo = null;
    target.txtVideoMessage = null;
    target.imgHeartHand = null;
    target.btnExit = null;
    target.layHearts = null;
    target.imgHearth1 = null;
    target.imgHearth2 = null;
    target.imgHearth3 = null;

    // Removing the listeners drops the anonymous classes that still refer to the dialog.
    watchVideoButtonView.setOnClickListener(null);
    watchVideoButtonView = null;
    exitButtonView.setOnClickListener(null);
    exitButtonView = null;
  }
}
