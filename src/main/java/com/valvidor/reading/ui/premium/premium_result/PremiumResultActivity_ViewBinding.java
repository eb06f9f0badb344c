/*
 * Fills PremiumResultActivity's startStudyBtn from a root view and clears it again on unbind.
 * ButterKnife's Utils throws in the constructor if that view is missing or is not a TextView.
 */
package com.valvidor.reading.ui.premium.premium_result;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PremiumResultActivity_ViewBinding implements Unbinder {
    private PremiumResultActivity activity;

    public PremiumResultActivity_ViewBinding(PremiumResultActivity premiumResultActivity, View root) {
        this.activity = premiumResultActivity;
        premiumResultActivity.startStudyBtn = Utils.findRequiredViewAsType(root, 2131362960, "field 'startStudyBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        PremiumResultActivity premiumResultActivity = this.activity;
        if (premiumResultActivity != null) {
            this.activity = null;
            premiumResultActivity.startStudyBtn = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
