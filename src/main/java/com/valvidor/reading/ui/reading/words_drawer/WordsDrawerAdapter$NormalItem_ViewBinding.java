/*
 * Fills a words-drawer row holder's view fields from the row layout when NormalItem's constructor
 * calls ButterKnife.bind, and nulls them on unbind. Each lookup requires the view to exist with
 * the given type.
 */
package com.valvidor.reading.ui.reading.words_drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.valvidor.reading.R;

public class WordsDrawerAdapter$NormalItem_ViewBinding implements Unbinder {
  private WordsDrawerAdapter.NormalItem target;

  public WordsDrawerAdapter$NormalItem_ViewBinding(WordsDrawerAdapter.NormalItem target,
      View source) {
    this.target = target;

    target.txtEng = Utils.findRequiredViewAsType(source, R.id.txtEng, "field 'txtEng'", TextView.class);
    target.txtTr = Utils.findRequiredViewAsType(source, R.id.txtTr, "field 'txtTr'", TextView.class);
    target.txtPartOfSpeech = Utils.findRequiredViewAsType(source, R.id.txtPartOfSpeech, "field 'txtPartOfSpeech'", TextView.class);
    target.imgRaltaRixStatus = Utils.findRequiredViewAsType(source, R.id.imgRaltaRixStatus, "field 'imgRaltaRixStatus'", ImageView.class);
    target.layParent = Utils.findRequiredViewAsType(source, R.id.layParent, "field 'layParent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    WordsDrawerAdapter.NormalItem target = this.target;
    // A binding can be cleared once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Reading the holder's view fields afterwards yields null.
    target.txtEng = null;
    target.txtTr = null;
    target.txtPartOfSpeech = null;
    target.imgRaltaRixStatus = null;
    target.layParent = null;
  }
}
