/*
 * Connects a question-drawer row's views to the fields of QuestionsDrawerAdapter.NormalItem. The
 * constructor finds txtQuestion, txtQuestionNo and layParent by id in source, and
 * findRequiredViewAsType throws if a view is missing or has another type. unbind clears those
 * fields and the target, so a second unbind throws IllegalStateException.
 */
package com.valvidor.reading.ui.exam.questions_drawer;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.valvidor.reading.R;

public class QuestionsDrawerAdapter$NormalItem_ViewBinding implements Unbinder {
    private QuestionsDrawerAdapter.NormalItem target;

    public QuestionsDrawerAdapter$NormalItem_ViewBinding(QuestionsDrawerAdapter.NormalItem target, View source) {
        this.target = target;

        target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txtQuestion, "field 'txtQuestion'", TextView.class);
        target.txtQuestionNo = Utils.findRequiredViewAsType(source, R.id.txtQuestionNo, "field 'txtQuestionNo'", TextView.class);
        target.layParent = Utils.findRequiredViewAsType(source, R.id.layParent, "field 'layParent'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        QuestionsDrawerAdapter.NormalItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtQuestion = null;
        target.txtQuestionNo = null;
        target.layParent = null;
    }
}
