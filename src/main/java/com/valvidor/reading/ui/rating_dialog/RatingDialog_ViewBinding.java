/*
 * Binds RatingDialog's views to its fields and its click handlers to its buttons, and undoes both
 * in unbind. The constructor finds each id in the source view and throws if a required view is
 * missing or has the wrong type. It wires four buttons through debouncing listeners that call the
 * dialog's handler methods. Those button views are kept in fields so unbind can remove their
 * listeners, and unbind may run only once.
 */
package com.valvidor.reading.ui.rating_dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidor.reading.R;

public class RatingDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private RatingDialog target;

  /**
   * This field and the three view fields below exist only so unbind can detach their click
   * listeners.
   */
  private View viewSubmit;

  private View viewLater;

  private View viewRateOnPlayStore;

  private View viewLaterTwo;

  public RatingDialog_ViewBinding(final RatingDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // type.
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.etFeedback, "field 'mMessage'", EditText.class);
    target.eMail = Utils.findRequiredViewAsType(source, R.id.etMail, "field 'eMail'", EditText.class);
    target.mRatingMessageView = Utils.findRequiredView(source, R.id.rating_message_view, "field 'mRatingMessageView'");
    target.mPlayStoreRatingView = Utils.findRequiredView(source, R.id.play_store_rate_view, "field 'mPlayStoreRatingView'");
    // The view is both a field and a click target, so it is found once, cast to Button, kept for
    // unbind, then wired.
    view = Utils.findRequiredView(source, R.id.btnSendFeedback, "field 'mSubmitButton' and method 'onSubmitClick'");
    target.mSubmitButton = Utils.castView(view, R.id.btnSendFeedback, "field 'mSubmitButton'", Button.class);
    viewSubmit = view;
    // A debouncing listener ignores a click that arrives before the previous one has been handled,
    // so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLater, "field 'mLaterButton' and method 'onLaterClick'");
    target.mLaterButton = Utils.castView(view, R.id.btnLater, "field 'mLaterButton'", Button.class);
    viewLater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLaterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRateOnPlaySore, "field 'btnRateOnPlaySore' and method 'onPlayStoreRateClick'");
    target.btnRateOnPlaySore = Utils.castView(view, R.id.btnRateOnPlaySore, "field 'btnRateOnPlaySore'", Button.class);
    viewRateOnPlayStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPlayStoreRateClick();
      }
    });
    target.fiveStarsMessageTxt = Utils.findRequiredViewAsType(source, R.id.fiveStarsMessageTxt, "field 'fiveStarsMessageTxt'", TextView.class);
    target.fiveStarsPlayStoreMessage = Utils.findRequiredViewAsType(source, R.id.fiveStarsPlayStoreMessage, "field 'fiveStarsPlayStoreMessage'", TextView.class);
    target.lessStarsMessageTxt = Utils.findRequiredViewAsType(source, R.id.lessStarsMessageTxt, "field 'lessStarsMessageTxt'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.imgTop, "field 'mImg'", AppCompatImageView.class);
    // btnLater2 has no field on the dialog, so it is only found and wired, not cast.
    view = Utils.findRequiredView(source, R.id.btnLater2, "method 'onLaterTwoClick'");
    viewLaterTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLaterTwoClick();
      }
    });
  }

  @Override
  public void unbind() {
    RatingDialog target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the dialog keeps no references to the old
    // view tree.
    target.mMessage = null;
    target.eMail = null;
    target.mRatingMessageView = null;
    target.mPlayStoreRatingView = null;
    target.mSubmitButton = null;
    target.mLaterButton = null;
    target.btnRateOnPlaySore = null;
    target.fiveStarsMessageTxt = null;
    target.fiveStarsPlayStoreMessage = null;
    target.lessStarsMessageTxt = null;
    target.mImg = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // dialog through them.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewLater.setOnClickListener(null);
    viewLater = null;
    viewRateOnPlayStore.setOnClickListener(null);
    viewRateOnPlayStore = null;
    viewLaterTwo.setOnClickListener(null);
    viewLaterTwo = null;
  }
}
