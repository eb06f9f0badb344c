/*
 * Links FirstFragment's four view fields to views in an inflated layout and clears them again. The
 * constructor uses findRequiredViewAsType for each id, which fails at once if the view is missing
 * or has another type. The unbinder is handed to setUnbinder in FirstFragment.onCreateView.
 */
package com.valvidor.reading.ui.first_interaction.fragment_first;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidor.reading.R;

public class FirstFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind. Its null state is how a repeated unbind is
     * detected.
     */
    private FirstFragment target;

    public FirstFragment_ViewBinding(FirstFragment _fragment, View _view) {

        this.target = _fragment;

        _fragment.txtQuestion = Utils.findRequiredViewAsType(_view, R.id.txtQuestion, "field 'txtQuestion'", TextView.class);

        _fragment.edtName = Utils.findRequiredViewAsType(_view, R.id.edtName, "field 'edtName'", EditText.class);

        _fragment.txtDevam = Utils.findRequiredViewAsType(_view, R.id.txtDevam, "field 'txtDevam'", TextView.class);

        _fragment.checkBox = Utils.findRequiredViewAsType(_view, R.id.checkBox, "field 'checkBox'", CheckBox.class);

    }

    @Override
    public void unbind() {

        // unbind works only once: target is nulled before the fields, so a second call throws
        // IllegalStateException.
        FirstFragment _target = target;

        if (_target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target = null;

        _target.txtQuestion = null;

        _target.edtName = null;

        _target.txtDevam = null;

        _target.checkBox = null;

    }
}
