/*
 * Fills the seven view fields of a preference row holder from its item view by id, casting each
 * one to its declared type, and unbind sets them all back to null. A row layout missing any of
 * these ids fails during construction. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.valvidor.reading.ui.debug;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.valvidor.reading.R;

public class DebugPreferencesActivity$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private DebugPreferencesActivity.Adapter.ViewHolder target;

  public DebugPreferencesActivity$Adapter$ViewHolder_ViewBinding(
      DebugPreferencesActivity.Adapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails both on a missing id and on a view of the wrong class, and
    // names the field in its message.
    target.prefKeyTxt = Utils.findRequiredViewAsType(source,R.id.prefKeyTxt, "field 'prefKeyTxt'", TextView.class);
    target.txtPreviousVersion = Utils.findRequiredViewAsType(source,R.id.txtPreviousVersion, "field 'txtPreviousVersion'", TextView.class);
    target.imgRestore = Utils.findRequiredViewAsType(source,R.id.imgRestore, "field 'imgRestore'", AppCompatImageView.class);
    target.imgRemove = Utils.findRequiredViewAsType(source,R.id.imgRemove, "field 'imgRemove'", AppCompatImageView.class);
    target.layPreviousVersion = Utils.findRequiredViewAsType(source,R.id.layPreviousVersion, "field 'layPreviousVersion'", ConstraintLayout.class);
    target.prefValueEdt = Utils.findRequiredViewAsType(source,R.id.prefValueEdt, "field 'prefValueEdt'", EditText.class);
    target.saveImg = Utils.findRequiredViewAsType(source,R.id.saveImg, "field 'saveImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DebugPreferencesActivity.Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what lets the null check above catch a second
    // unbind.
    this.target = null;

    target.prefKeyTxt = null;
    target.txtPreviousVersion = null;
    target.imgRestore = null;
    target.imgRemove = null;
    target.layPreviousVersion = null;
    target.prefValueEdt = null;
    target.saveImg = null;
  }
}
