/*
 * Fills InfoCardFragment's view fields from a root view and clears them again on unbind.
 */
package com.valvidor.reading.ui.base;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidor.reading.R;

public class InfoCardFragment_ViewBinding implements Unbinder {
  private InfoCardFragment target;

  public InfoCardFragment_ViewBinding(InfoCardFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type;
    // the quoted field name goes into that error message.
    target.btnSecondary = Utils.findRequiredViewAsType(source, R.id.btn_secondary, "field 'btnSecondary'", Button.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.btnMain = Utils.findRequiredViewAsType(source, R.id.btn_main, "field 'btnMain'", Button.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.cardInfo = Utils.findRequiredViewAsType(source, R.id.card_info, "field 'cardInfo'", CardView.class);
  }

  @Override
  public void unbind() {
    InfoCardFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its references to the destroyed views.
    target.btnSecondary = null;
    target.img = null;
    target.title = null;
    target.message = null;
    target.btnMain = null;
    target.imgClose = null;
    target.cardInfo = null;
  }
}
