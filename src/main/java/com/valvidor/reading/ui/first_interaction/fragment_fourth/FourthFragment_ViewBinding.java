/*
 * Binds FourthFragment's four option texts. For each one it finds the required view, casts it into
 * the matching fragment field, keeps the raw view and sets a DebouncingOnClickListener that calls
 * the fragment's click method. unbind clears the fragment fields and the listeners.
 */
package com.valvidor.reading.ui.first_interaction.fragment_fourth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidor.reading.R;

public class FourthFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind. Its null state is how a repeated unbind is
     * detected.
     */
    private FourthFragment target;

    /**
     * The raw views are kept here so unbind can still remove their listeners after the fragment
     * fields have been nulled.
     */
    private View optionOneView;

    private View optionTwoView;

    private View optionThreeView;

    private View optionFourView;

    public FourthFragment_ViewBinding(final FourthFragment _fragment, View _view) {

        target = _fragment;

        // The description names both the field and the method, so a missing view reports
        // everything that depended on it.
        View txtOptionOneView = Utils.findRequiredView(_view, R.id.txtOptionOne, "field 'txtOptionOne' and method 'txtOptionOneClicked'");

        _fragment.txtOptionOne = Utils.castView(txtOptionOneView, R.id.txtOptionOne, "field 'txtOptionOne'", TextView.class);

        optionOneView = txtOptionOneView;

        // The debouncing listener drops taps that come before it re-enables, so a quick double tap
        // does not normally run the handler and nextStep twice.
        txtOptionOneView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View _view) {

                _fragment.txtOptionOneClicked();
            }
        });

        View txtOptionTwoView = Utils.findRequiredView(_view, R.id.txtOptionTwo, "field 'txtOptionTwo' and method 'txtOptionTwoClicked'");

        _fragment.txtOptionTwo = Utils.castView(txtOptionTwoView, R.id.txtOptionTwo, "field 'txtOptionTwo'", TextView.class);

        optionTwoView = txtOptionTwoView;

        txtOptionTwoView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View _view) {

                _fragment.txtOptionTwoClicked();
            }
        });

        View txtOptionThreeView = Utils.findRequiredView(_view, R.id.txtOptionThree, "field 'txtOptionThree' and method 'txtOptionThreeClicked'");

        _fragment.txtOptionThree = Utils.castView(txtOptionThreeView, R.id.txtOptionThree, "field 'txtOptionThree'", TextView.class);

        optionThreeView = txtOptionThreeView;

        txtOptionThreeView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View _view) {

                _fragment.txtOptionThreeClicked();
            }
        });

        View txtOptionFourView = Utils.findRequiredView(_view, R.id.txtOptionFour, "field 'txtOptionFour' and method 'txtOptionFourClicked'");

        _fragment.txtOptionFour = Utils.castView(txtOptionFourView, R.id.txtOptionFour, "field 'txtOptionFour'", TextView.class);

        optionFourView = txtOptionFourView;

        txtOptionFourView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View _view) {

                _fragment.txtOptionFourClicked();
            }
        });

    }

    @Override
    public void unbind() {

        // A second unbind throws because target is nulled before any field or listener is cleared.
        FourthFragment _target = target;

        if (_target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target = null;

        _target.txtOptionOne = null;

        _target.txtOptionTwo = null;

        _target.txtOptionThree = null;

        _target.txtOptionFour = null;

        // Each listener is an anonymous class that holds the fragment. Removing it stops the view
        // from keeping the fragment reachable.
        optionOneView.setOnClickListener(null);

        optionOneView = null;

        optionTwoView.setOnClickListener(null);

        optionTwoView = null;

        optionThreeView.setOnClickListener(null);

        optionThreeView = null;

        optionFourView.setOnClickListener(null);

        optionFourView = null;

    }
}
