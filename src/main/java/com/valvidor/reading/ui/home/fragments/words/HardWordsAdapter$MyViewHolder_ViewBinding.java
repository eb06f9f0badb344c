/*
 * Butter Knife view binding for a hard-word row holder: the constructor fills the holder's six
 * view fields by optional id lookup, and unbind nulls them again.
 */
package com.valvidor.reading.ui.home.fragments.words;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.valvidor.reading.R;

import butterknife.internal.Utils;

public class HardWordsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private HardWordsAdapter.MyViewHolder target;

  public HardWordsAdapter$MyViewHolder_ViewBinding(HardWordsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Optional lookups leave a field null when the row layout lacks that id.
    target.favoriEngTxt = Utils.findOptionalViewAsType(source, R.id.favoriEngTxt, "field 'favoriEngTxt'", TextView.class);
    target.favoriTurTxt = Utils.findOptionalViewAsType(source, R.id.favoriTurTxt, "field 'favoriTurTxt'", TextView.class);
    target.txtDetailSentenceEng = Utils.findOptionalViewAsType(source, R.id.txtDetailSentenceEng, "field 'txtDetailSentenceEng'", TextView.class);
    target.txtDetailSentenceTr = Utils.findOptionalViewAsType(source, R.id.txtDetailSentenceTr, "field 'txtDetailSentenceTr'", TextView.class);
    target.layDetailSentence = Utils.findOptionalViewAsType(source, R.id.layDetailSentence, "field 'layDetailSentence'", LinearLayout.class);
    target.layout = Utils.findOptionalViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HardWordsAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriEngTxt = null;
    target.favoriTurTxt = null;
    target.txtDetailSentenceEng = null;
    target.txtDetailSentenceTr = null;
    target.layDetailSentence = null;
    target.layout = null;
  }
}
