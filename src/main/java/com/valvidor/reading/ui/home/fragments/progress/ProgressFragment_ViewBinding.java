/*
 * Butter Knife view binding for ProgressFragment: the constructor looks up each view by id in the
 * source view and writes it into the fragment's package-visible fields. Two views also get click
 * listeners that forward to fragment methods, and this binding keeps references to those views so
 * they can be detached later. unbind must be called at most once, after the constructor; it nulls
 * every field the constructor filled and removes both click listeners.
 */
package com.valvidor.reading.ui.home.fragments.progress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import com.valvidor.reading.R;

import ui.click.SafeClickListener;
import butterknife.internal.Utils;

public class ProgressFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private ProgressFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View updateExamDateView;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View profileImageView;

  /**
   * Every lookup is optional, so a layout that lacks an id leaves that field null and the fragment
   * must null-check before use.
   */
  public ProgressFragment_ViewBinding(final ProgressFragment target, View source) {
    this.target = target;

    View view;
    target.layResume = Utils.findOptionalViewAsType(source, R.id.layResume, "field 'layResume'", ConstraintLayout.class);
    target.txtResume = Utils.findOptionalViewAsType(source, R.id.txtResume, "field 'txtResume'", TextView.class);
    target.txtCountdownMonth = Utils.findOptionalViewAsType(source, R.id.txtCountdownMonth, "field 'txtCountdownMonth'", TextView.class);
    target.txtCountdownDay = Utils.findOptionalViewAsType(source, R.id.txtCountdownDay, "field 'txtCountdownDay'", TextView.class);
    target.txtCountdownHour = Utils.findOptionalViewAsType(source, R.id.txtCountdownHour, "field 'txtCountdownHour'", TextView.class);
    target.txtCorrectAnswerCount = Utils.findOptionalViewAsType(source, R.id.txtCorrectAnswerCount, "field 'txtCorrectAnswerCount'", TextView.class);
    target.txtFinishedExams = Utils.findOptionalViewAsType(source, R.id.txtFinishedExams, "field 'txtFinishedExams'", TextView.class);
    target.txtName = Utils.findOptionalViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtPremium = Utils.findOptionalViewAsType(source, R.id.txtPremium, "field 'txtPremium'", TextView.class);
    // Looked up as a plain View first because the same reference is needed both for the typed
    // field and for attaching the listener.
    view = Utils.findOptionalViewAsType(source, R.id.txtUpdateExamDate, "field 'txtUpdateExamDate' and method 'onUpdateExamClicked'", View.class);
    target.txtUpdateExamDate = Utils.castView(view, R.id.txtUpdateExamDate, "field 'txtUpdateExamDate'", TextView.class);
    updateExamDateView = view;
    // Only a found view gets a listener; the anonymous class captures the final target, so clicks
    // call the fragment directly.
    if (view != null) view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onUpdateExamClicked();
      }
    });
    target.progress = Utils.findOptionalViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // Same two-step lookup as the exam-date view: typed field plus a raw reference kept for the
    // listener.
    view = Utils.findOptionalViewAsType(source, R.id.imgProfile, "field 'imgProfile' and method 'onProfileImageClicked'", View.class);
    target.imgProfile = Utils.castView(view, R.id.imgProfile, "field 'imgProfile'", CircleImageView.class);
    profileImageView = view;
    if (view != null) view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onProfileImageClicked();
      }
    });
    // The remaining views are bound without listeners.
    target.baseLayout = Utils.findOptionalViewAsType(source, R.id.baseLayout, "field 'baseLayout'", LinearLayout.class);
    target.layRoot = Utils.findOptionalViewAsType(source, R.id.layRoot, "field 'layRoot'", LinearLayout.class);
    target.baseLayoutGrid = Utils.findOptionalViewAsType(source, R.id.baseLayoutGrid, "field 'baseLayoutGrid'", GridLayout.class);
    target.txtActiveStudiedDaysWeek = Utils.findOptionalViewAsType(source, R.id.txtActiveStudiedDaysWeek, "field 'txtActiveStudiedDaysWeek'", TextView.class);
    target.txtStudyTimeWeek = Utils.findOptionalViewAsType(source, R.id.txtStudyTimeWeek, "field 'txtStudyTimeWeek'", TextView.class);
    target.day1 = Utils.findOptionalViewAsType(source, R.id.day1, "field 'day1'", TextView.class);
    target.day2 = Utils.findOptionalViewAsType(source, R.id.day2, "field 'day2'", TextView.class);
    target.day3 = Utils.findOptionalViewAsType(source, R.id.day3, "field 'day3'", TextView.class);
    target.day4 = Utils.findOptionalViewAsType(source, R.id.day4, "field 'day4'", TextView.class);
    target.day5 = Utils.findOptionalViewAsType(source, R.id.day5, "field 'day5'", TextView.class);
    target.day6 = Utils.findOptionalViewAsType(source, R.id.day6, "field 'day6'", TextView.class);
    target.day7 = Utils.findOptionalViewAsType(source, R.id.day7, "field 'day7'", TextView.class);
    target.day1Img = Utils.findOptionalViewAsType(source, R.id.day1Img, "field 'day1Img'", ImageView.class);
    target.day2Img = Utils.findOptionalViewAsType(source, R.id.day2Img, "field 'day2Img'", ImageView.class);
    target.day3Img = Utils.findOptionalViewAsType(source, R.id.day3Img, "field 'day3Img'", ImageView.class);
    target.day4Img = Utils.findOptionalViewAsType(source, R.id.day4Img, "field 'day4Img'", ImageView.class);
    target.day5Img = Utils.findOptionalViewAsType(source, R.id.day5Img, "field 'day5Img'", ImageView.class);
    target.day6Img = Utils.findOptionalViewAsType(source, R.id.day6Img, "field 'day6Img'", ImageView.class);
    target.day7Img = Utils.findOptionalViewAsType(source, R.id.day7Img, "field 'day7Img'", ImageView.class);
  }

  /**
   * Clears the target reference first, then every bound field, then the listeners, so neither the
   * fragment nor the views keep references to each other through this object.
   */
  @Override
  public void unbind() {
    ProgressFragment target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layResume = null;
    target.txtResume = null;
    target.txtCountdownMonth = null;
    target.txtCountdownDay = null;
    target.txtCountdownHour = null;
    target.txtCorrectAnswerCount = null;
    target.txtFinishedExams = null;
    target.txtName = null;
    target.txtPremium = null;
    target.txtUpdateExamDate = null;
    target.progress = null;
    target.imgProfile = null;
    target.baseLayout = null;
    target.layRoot = null;
    target.baseLayoutGrid = null;
    target.txtActiveStudiedDaysWeek = null;
    target.txtStudyTimeWeek = null;
    target.day1 = null;
    target.day2 = null;
    target.day3 = null;
    target.day4 = null;
    target.day5 = null;
    target.day6 = null;
    target.day7 = null;
    target.day1Img = null;
    target.day2Img = null;
    target.day3Img = null;
    target.day4Img = null;
    target.day5Img = null;
    target.day6Img = null;
    target.day7Img = null;

    // Removing the listeners matters because each anonymous listener holds the fragment; the null
    // checks cover views that were absent from the layout.
    if (updateExamDateView != null) updateExamDateView.setOnClickListener(null);
    updateExamDateView = null;
    if (profileImageView != null) profileImageView.setOnClickListener(null);
    profileImageView = null;
  }
}
