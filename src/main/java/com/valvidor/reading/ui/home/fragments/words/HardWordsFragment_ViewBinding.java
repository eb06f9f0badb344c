/*
 * Connects HardWordsFragment to its layout. The constructor finds the list and empty-state views,
 * stores them in the fragment's fields, and wires the quiz button to onGeneratequizClicked through
 * a debouncing click listener. unbind undoes all of this and may run only once.
 */
package com.valvidor.reading.ui.home.fragments.words;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidor.reading.R;

public class HardWordsFragment_ViewBinding implements Unbinder {
    private HardWordsFragment target;

    /**
     * The button is kept so that unbind can detach its listener.
     */
    private View generateQuizView;

    public HardWordsFragment_ViewBinding(final HardWordsFragment target, View source) {
        this.target = target;

        // Each lookup fails if the view is missing from the layout, and the description names the
        // field or method that needed it.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.noHardWordsLayout = Utils.findRequiredViewAsType(source, R.id.noHardWordsLayout, "field 'noHardWordsLayout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.genereate_quiz, "method 'onGeneratequizClicked'");
        generateQuizView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onGeneratequizClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HardWordsFragment target = this.target;
        // A second call finds the target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.noHardWordsLayout = null;

        generateQuizView.setOnClickListener(null);
        generateQuizView = null;
    }
}
