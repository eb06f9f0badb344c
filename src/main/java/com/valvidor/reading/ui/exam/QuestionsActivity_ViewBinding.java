/*
 * Binds the questions screen's views to the activity's fields and wires four click handlers, all
 * in the constructor, and unbind undoes both. Every lookup goes through a required-view helper,
 * and the quoted string names the field or method for the helper's error text. Clicks pass through
 * SafeClickListener and call the activity's handler methods. The four clickable views are kept in
 * private fields so unbind can clear their listeners. Unbind may run only once, after which target
 * is null.
 */
package com.valvidor.reading.ui.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valvidor.reading.R;
import com.valvidor.reading.ui.base.view.NoSwipeViewPager;

import ui.click.SafeClickListener;
import butterknife.internal.Utils;

public class QuestionsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null.
   */
  private QuestionsActivity target;

  /**
   * This field and the three below hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View txtSinaviBitirView;

  private View layLookPassageView;

  private View txtFinishTestView;

  private View closeDrawerView;

  public QuestionsActivity_ViewBinding(QuestionsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found as a plain View, cast to the field type,
    // kept, and then given its listener.
    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.questions_viewpager, "field 'mViewPager'", NoSwipeViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressBarOther = Utils.findRequiredViewAsType(source, R.id.progressBarOther, "field 'progressBarOther'", ProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progressText, "field 'progressText'", TextView.class);
    // The end-exam text both fills a field and calls onEndExamClicked when tapped.
    view = Utils.findRequiredView(source, R.id.txt_sinavi_bitir, "field 'txtSinaviBitir' and method 'onEndExamClicked'");
    target.txtSinaviBitir = Utils.castView(view, R.id.txt_sinavi_bitir, "field 'txtSinaviBitir'", TextView.class);
    txtSinaviBitirView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View view) {
        target.onEndExamClicked();
      }
    });
    target.layHearths = Utils.findRequiredViewAsType(source, R.id.lay_hearths, "field 'layHearths'", LinearLayout.class);
    target.imgCorrectAnimation = Utils.findRequiredViewAsType(source, R.id.img_correct_animation, "field 'imgCorrectAnimation'", AppCompatImageView.class);
    target.imgBookmark = Utils.findRequiredViewAsType(source, R.id.img_bookmark, "field 'imgBookmark'", AppCompatImageView.class);
    target.imgOpenQuestionsDrawer = Utils.findRequiredViewAsType(source, R.id.img_open_questions_drawer, "field 'imgOpenQuestionsDrawer'", AppCompatImageView.class);
    target.devamEtBtn = Utils.findRequiredViewAsType(source, R.id.btn_devam_et, "field 'devamEtBtn'", AppCompatImageView.class);
    // Tapping the look-passage row calls lookPassage on the activity.
    view = Utils.findRequiredView(source, R.id.lay_look_passage, "field 'layLookPassage' and method 'lookPassage'");
    target.layLookPassage = Utils.castView(view, R.id.lay_look_passage, "field 'layLookPassage'", LinearLayout.class);
    layLookPassageView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View view) {
        target.lookPassage();
      }
    });
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.mRecyclerViewQuestions = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerViewQuestions'", RecyclerView.class);
    // This second finish control routes to onEndExamClicked2, a separate handler from the end-exam
    // text above.
    view = Utils.findRequiredView(source, R.id.txt_finish_test, "field 'txt_finish_test' and method 'onEndExamClicked2'");
    target.txt_finish_test = Utils.castView(view, R.id.txt_finish_test, "field 'txt_finish_test'", TextView.class);
    txtFinishTestView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View view) {
        target.onEndExamClicked2();
      }
    });
    target.layInfoBottom = Utils.findRequiredViewAsType(source, R.id.lay_info_bottom, "field 'layInfoBottom'", LinearLayout.class);
    // Bound as a plain View with no type cast, unlike the fields around it.
    target.sozlukBottomSheetLayout = Utils.findRequiredView(source, R.id.sozluk_bottom_sheet, "field 'sozlukBottomSheetLayout'");
    target.sozlukEng = Utils.findRequiredViewAsType(source, R.id.sozluk_eng, "field 'sozlukEng'", TextView.class);
    target.sozlukTr = Utils.findRequiredViewAsType(source, R.id.sozluk_tr, "field 'sozlukTr'", TextView.class);
    target.addToWords = Utils.findRequiredViewAsType(source, R.id.add_to_words, "field 'addToWords'", ImageView.class);
    target.txtPartOfSpeech = Utils.findRequiredViewAsType(source, R.id.txt_part_of_speech, "field 'txtPartOfSpeech'", TextView.class);
    // The close-drawer icon is not stored on the activity. Only its listener matters, and the view
    // is kept here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.img_close_questions_drawer, "method 'onCloseDrawerClicked'");
    closeDrawerView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View view) {
        target.onCloseDrawerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionsActivity target = this.target;
    // A second call fails at once, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so a later unbind is rejected by the check
    // above.
    this.target = null;

    // Every bound field is nulled so the activity keeps no view references after unbinding.
    target.mViewPager = null;
    target.progressBar = null;
    target.progressBarOther = null;
    target.progressText = null;
    target.txtSinaviBitir = null;
    target.layHearths = null;
    target.imgCorrectAnimation = null;
    target.imgBookmark = null;
    target.imgOpenQuestionsDrawer = null;
    target.devamEtBtn = null;
    target.layLookPassage = null;
    target.drawer = null;
    target.mRecyclerViewQuestions = null;
    target.txt_finish_test = null;
    target.layInfoBottom = null;
    target.sozlukBottomSheetLayout = null;
    target.sozlukEng = null;
    target.sozlukTr = null;
    target.addToWords = null;
    target.txtPartOfSpeech = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    txtSinaviBitirView.setOnClickListener(null);
    txtSinaviBitirView = null;
    layLookPassageView.setOnClickListener(null);
    layLookPassageView = null;
    txtFinishTestView.setOnClickListener(null);
    txtFinishTestView = null;
    closeDrawerView.setOnClickListener(null);
    closeDrawerView = null;
  }
}
