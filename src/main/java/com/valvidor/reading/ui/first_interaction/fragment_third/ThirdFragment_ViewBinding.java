/*
 * Connects ThirdFragment's layout to its fields and click handlers through ButterKnife's helpers,
 * and undoes that connection in unbind. The constructor finds each required view in the source
 * view, assigns the question TextView and three option TextViews to the fragment, and puts a
 * debouncing click listener on four option views that calls the matching fragment method. The
 * clicked views are kept in fields so that unbind can remove their listeners. unbind works once:
 * it nulls target first, so a second call throws IllegalStateException.
 */
package com.valvidor.reading.ui.first_interaction.fragment_third;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidor.reading.R;

public class ThirdFragment_ViewBinding implements Unbinder {
    private ThirdFragment target;

    /**
     * Each of these holds one option view, kept only so that unbind can clear its listener.
     */
    private View view2131362911;
    private View view2131362913;
    private View view2131362912;
    private View view2131362910;

    public ThirdFragment_ViewBinding(final ThirdFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // TextView; the description string names the field in that error.
        target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txtQuestion, "field 'txtQuestion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txtOptionOne, "field 'txtOptionOne' and method 'txtOptionOneClicked'");
        target.txtOptionOne = Utils.castView(view, R.id.txtOptionOne, "field 'txtOptionOne'", TextView.class);
        view2131362911 = view;
        // DebouncingOnClickListener ignores clicks that arrive right after an earlier one, so a
        // quick double tap calls txtOptionOneClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.txtOptionOneClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtOptionTwo, "field 'txtOptionTwo' and method 'txtOptionTwoClicked'");
        target.txtOptionTwo = Utils.castView(view, R.id.txtOptionTwo, "field 'txtOptionTwo'", TextView.class);
        view2131362913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.txtOptionTwoClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtOptionThree, "field 'txtOptionThree' and method 'txtOptionThreeClicked'");
        target.txtOptionThree = Utils.castView(view, R.id.txtOptionThree, "field 'txtOptionThree'", TextView.class);
        view2131362912 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.txtOptionThreeClicked();
            }
        });
        // Only a listener is bound here, because the fragment has no field for the fourth option.
        view = Utils.findRequiredView(source, R.id.txtOptionFour, "method 'txtOptionFourClicked'");
        view2131362910 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.txtOptionFourClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ThirdFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later call fail the null check above.
        this.target = null;

        target.txtQuestion = null;
        target.txtOptionOne = null;
        target.txtOptionTwo = null;
        target.txtOptionThree = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, so the views
        // no longer call into it.
        view2131362911.setOnClickListener(null);
        view2131362911 = null;
        view2131362913.setOnClickListener(null);
        view2131362913 = null;
        view2131362912.setOnClickListener(null);
        view2131362912 = null;
        view2131362910.setOnClickListener(null);
        view2131362910 = null;
    }
}
