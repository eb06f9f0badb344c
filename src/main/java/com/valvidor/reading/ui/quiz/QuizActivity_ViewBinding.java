/*
 * Connects a QuizActivity to its layout: the constructor looks up eight views in a given root view
 * and stores them in the activity's fields, and unbind clears those fields again. Construction
 * must come before any use of those fields, and unbind may run only once per binding object.
 */
package com.valvidor.reading.ui.quiz;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.valvidor.reading.R;
import com.valvidor.reading.ui.base.view.NoSwipeViewPager;
import butterknife.internal.Utils;

public class QuizActivity_ViewBinding implements Unbinder {

    private QuizActivity target;

    /**
     * Each lookup searches source by id and casts the result to the stated type; if a view is
     * missing or is of another type, the call throws, and the description string names the field
     * involved.
     */
    public QuizActivity_ViewBinding(QuizActivity target, View source) {
        this.target = target;
        target.quizRootLayout = Utils.findRequiredViewAsType(source, R.id.layParentQuiz,  "field 'quizRootLayout'", ConstraintLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager,  "field 'mViewPager'", NoSwipeViewPager.class);
        target.devamEtBtn = Utils.findRequiredViewAsType(source, R.id.btnDevamEt,  "field 'devamEtBtn'", ImageView.class);
        target.imgCorrectAnimation = Utils.findRequiredViewAsType(source, R.id.imgCorrectAnim,  "field 'imgCorrectAnimation'", AppCompatImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar,  "field 'progressBar'", ProgressBar.class);
        target.progressText = Utils.findRequiredViewAsType(source, R.id.progressText,  "field 'progressText'", TextView.class);
        target.layFrameAdView = Utils.findRequiredViewAsType(source, R.id.layFrameAdView,  "field 'layFrameAdView'", FrameLayout.class);
        target.layInfoBottom = Utils.findRequiredViewAsType(source, R.id.layInfoBottom,  "field 'layInfoBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QuizActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the view fields keeps the activity from holding on to its views after unbind.
        target.quizRootLayout = null;
        target.mViewPager = null;
        target.devamEtBtn = null;
        target.imgCorrectAnimation = null;
        target.progressBar = null;
        target.progressText = null;
        target.layFrameAdView = null;
        target.layInfoBottom = null;
    }
}
