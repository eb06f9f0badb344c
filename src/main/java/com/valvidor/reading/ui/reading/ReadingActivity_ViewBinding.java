/*
 * Binds ReadingActivity's views to its fields, wires two click handlers, and undoes both in
 * unbind. The constructor finds every id in the source view and throws if a required view is
 * missing or has the wrong type. It writes the results straight into the activity's
 * package-visible fields. Only imgSpeaker and layReadStatus get debouncing click listeners, which
 * call imgSpeakerClicked and layReadStatusClicked; those two views are kept so unbind can remove
 * the listeners. unbind nulls every bound field and may be called only once.
 */
package com.valvidor.reading.ui.reading;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidor.reading.R;
import com.valvidor.reading.ui.base.view.ObservableWebView;
import com.valvidor.reading.ui.custom_view.ScrollViewExt;

public class ReadingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second call is detected.
   */
  private ReadingActivity target;

  /**
   * This field and viewLayReadStatus exist only so unbind can detach their click listeners.
   */
  private View viewImgSpeaker;

  private View viewLayReadStatus;

  public ReadingActivity_ViewBinding(final ReadingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent from the source view or the
    // view has another type.
    target.cumleEng = Utils.findRequiredViewAsType(source, R.id.cumleEng, "field 'cumleEng'", TextView.class);
    target.cumleTr = Utils.findRequiredViewAsType(source, R.id.cumleTr, "field 'cumleTr'", TextView.class);
    // These two ids must use the custom classes ScrollViewExt and ObservableWebView in the layout, or
    // the cast fails.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollViewExt.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", ObservableWebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.sozlukEng = Utils.findRequiredViewAsType(source, R.id.sozlukEng, "field 'sozlukEng'", TextView.class);
    target.sozlukTr = Utils.findRequiredViewAsType(source, R.id.sozlukTr, "field 'sozlukTr'", TextView.class);
    target.layCefrAndOxford = Utils.findRequiredViewAsType(source, R.id.layCefrAndOxford, "field 'layCefrAndOxford'", ConstraintLayout.class);
    target.txtCefr = Utils.findRequiredViewAsType(source, R.id.txtCefr, "field 'txtCefr'", TextView.class);
    target.txtOxford = Utils.findRequiredViewAsType(source, R.id.txtOxford, "field 'txtOxford'", TextView.class);
    // imgSpeaker is both a field and a click target, so it is found once, cast to ImageView, kept
    // for unbind, then wired.
    view = Utils.findRequiredView(source, R.id.imgSpeaker, "field 'imgSpeaker' and method 'imgSpeakerClicked'");
    target.imgSpeaker = Utils.castView(view, R.id.imgSpeaker, "field 'imgSpeaker'", ImageView.class);
    viewImgSpeaker = view;
    // A debouncing listener ignores a click that arrives before the previous one has been handled,
    // so imgSpeakerClicked runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.imgSpeakerClicked();
      }
    });
    target.txtPartOfSpeech = Utils.findRequiredViewAsType(source, R.id.txtPartOfSpeech, "field 'txtPartOfSpeech'", TextView.class);
    target.addToWords = Utils.findRequiredViewAsType(source, R.id.addToWords, "field 'addToWords'", ImageView.class);
    // These three are bound as plain View, so the layout may use any view type for them.
    target.layDictionary = Utils.findRequiredView(source, R.id.layDictionary, "field 'layDictionary'");
    target.layExtraDictionary = Utils.findRequiredView(source, R.id.layExtraDictionary, "field 'layExtraDictionary'");
    target.layTranslation = Utils.findRequiredView(source, R.id.layTranslation, "field 'layTranslation'");
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.imgTop, "field 'imgTop'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtReadTime = Utils.findRequiredViewAsType(source, R.id.txtReadTime, "field 'txtReadTime'", TextView.class);
    target.txtWordCount = Utils.findRequiredViewAsType(source, R.id.txtWordCount, "field 'txtWordCount'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.imgLevel, "field 'imgLevel'", ImageView.class);
    // The whole status layout, not just its icon or text, is the click target for
    // layReadStatusClicked, and it must be a ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.layReadStatus, "field 'layReadStatus' and method 'layReadStatusClicked'");
    target.layReadStatus = Utils.castView(view, R.id.layReadStatus, "field 'layReadStatus'", ConstraintLayout.class);
    viewLayReadStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.layReadStatusClicked();
      }
    });
    target.imgReadStatus = Utils.findRequiredViewAsType(source, R.id.imgReadStatus, "field 'imgReadStatus'", ImageView.class);
    target.txtReadStatus = Utils.findRequiredViewAsType(source, R.id.txtReadStatus, "field 'txtReadStatus'", TextView.class);
    target.imgBookmark = Utils.findRequiredViewAsType(source, R.id.imgBookmark, "field 'imgBookmark'", ImageView.class);
    target.imgReportMistake = Utils.findRequiredViewAsType(source, R.id.imgReportMistake, "field 'imgReportMistake'", ImageView.class);
    target.layRootReading = Utils.findRequiredViewAsType(source, R.id.layRootReading, "field 'layRootReading'", ConstraintLayout.class);
    // The field name differs from its id, reading_drawer_layout, so a rename must change both
    // places.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.reading_drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.mRecyclerViewWords = Utils.findRequiredViewAsType(source, R.id.recyclerViewWords, "field 'mRecyclerViewWords'", RecyclerView.class);
    // viewDump and layCefr are also plain View bindings with no cast.
    target.viewDump = Utils.findRequiredView(source, R.id.viewDump, "field 'viewDump'");
    target.txtCefrLevel = Utils.findRequiredViewAsType(source, R.id.txtCefrLevel, "field 'txtCefrLevel'", TextView.class);
    target.layCefr = Utils.findRequiredView(source, R.id.layCefr, "field 'layCefr'");
  }

  @Override
  public void unbind() {
    ReadingActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the activity keeps no references to the old
    // view tree.
    target.cumleEng = null;
    target.cumleTr = null;
    target.mScrollView = null;
    target.web = null;
    target.progress = null;
    target.sozlukEng = null;
    target.sozlukTr = null;
    target.layCefrAndOxford = null;
    target.txtCefr = null;
    target.txtOxford = null;
    target.imgSpeaker = null;
    target.txtPartOfSpeech = null;
    target.addToWords = null;
    target.layDictionary = null;
    target.layExtraDictionary = null;
    target.layTranslation = null;
    target.imgTop = null;
    target.txtTitle = null;
    target.txtReadTime = null;
    target.txtWordCount = null;
    target.imgLevel = null;
    target.layReadStatus = null;
    target.imgReadStatus = null;
    target.txtReadStatus = null;
    target.imgBookmark = null;
    target.imgReportMistake = null;
    target.layRootReading = null;
    target.drawer = null;
    target.mRecyclerViewWords = null;
    target.viewDump = null;
    target.txtCefrLevel = null;
    target.layCefr = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through them.
    viewImgSpeaker.setOnClickListener(null);
    viewImgSpeaker = null;
    viewLayReadStatus.setOnClickListener(null);
    viewLayReadStatus = null;
  }
}
