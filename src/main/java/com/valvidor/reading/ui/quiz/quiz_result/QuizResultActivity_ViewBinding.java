/*
 * Connects QuizResultActivity's startTestButton to onStartTestClicked through a debounced click
 * listener that ignores rapid repeat taps. unbind clears the listener and both references, and
 * throws if it is called a second time.
 */
package com.valvidor.reading.ui.quiz.quiz_result;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidor.reading.R;

public class QuizResultActivity_ViewBinding implements Unbinder {
    private QuizResultActivity target;

    private View startTestView;

    public QuizResultActivity_ViewBinding(final QuizResultActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no startTestButton; the string names the method in that error
        // message.
        view = Utils.findRequiredView(source, R.id.startTestButton, "method 'onStartTestClicked'");
        startTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onStartTestClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A cleared target marks a second unbind call, which is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        startTestView.setOnClickListener(null);
        startTestView = null;
    }
}
