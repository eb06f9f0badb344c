/*
 * Connects PassagesActivity's recyclerView and layNoItems fields to views found by id in a source
 * view, requiring each to exist with the right type. unbind clears both fields and drops the
 * target, so a second unbind throws IllegalStateException and each binding can be released once.
 */
package com.valvidor.reading.ui.passages;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valvidor.reading.R;

import butterknife.internal.Utils;

public class PassagesActivity_ViewBinding implements Unbinder {
  private PassagesActivity target;

  public PassagesActivity_ViewBinding(PassagesActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layNoItems = Utils.findRequiredViewAsType(source, R.id.layNoItems, "field 'layNoItems'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PassagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layNoItems = null;
  }
}
