/*
 * Binds SecondFragment's date picker and question text, and wires a debounced click on a required
 * view to selectExamDateClicked. unbind clears both fields and the listener, and it may run only
 * once.
 */
package com.valvidor.reading.ui.first_interaction.fragment_second;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidor.reading.R;

public class SecondFragment_ViewBinding implements Unbinder {

    private SecondFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View selectDateView;

    public SecondFragment_ViewBinding(final SecondFragment _fragment, View _view) {

        this.target = _fragment;

        _fragment.datePicker = Utils.findRequiredViewAsType(_view, R.id.datePicker, "field 'datePicker'", DatePicker.class);

        _fragment.txtQuestion = Utils.findRequiredViewAsType(_view, R.id.txtQuestion, "field 'txtQuestion'", TextView.class);

        // The click target is the view with id txtOptionOne in this fragment's layout, so that id
        // must exist there.
        View txtSelectDateView = Utils.findRequiredView(_view, R.id.txtOptionOne, "method 'selectExamDateClicked'");

        this.selectDateView = txtSelectDateView;

        txtSelectDateView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View _view) {

                _fragment.selectExamDateClicked();
            }
        });

    }

    @Override
    public void unbind() {

        SecondFragment _target = this.target;

        if (_target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        _target.datePicker = null;

        _target.txtQuestion = null;

        // Removing the anonymous listener stops the view from holding the fragment after unbind.
        this.selectDateView.setOnClickListener(null);

        this.selectDateView = null;

    }
}
