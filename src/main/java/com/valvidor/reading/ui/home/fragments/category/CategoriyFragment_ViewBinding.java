package com.valvidor.reading.ui.home.fragments.category;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CategoriyFragment_ViewBinding implements Unbinder {
    private CategoriyFragment target;

    public CategoriyFragment_ViewBinding(CategoriyFragment target, View source) {
        this.target = target;

        // Each bound field is filled from the inflated view by its resource id. The quoted name
        // labels the field.
        target.mRecyclerViewCategories = Utils.findRequiredViewAsType(source, 2131362646, "field 'mRecyclerViewCategories'", RecyclerView.class);
        target.mRecyclerViewLevels = Utils.findRequiredViewAsType(source, 2131362645, "field 'mRecyclerViewLevels'", RecyclerView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, 2131362999, "field 'mViewPager'", ViewPager.class);
        target.layLatestPassages = Utils.findRequiredViewAsType(source, 2131362416, "field 'layLatestPassages'", LinearLayout.class);
        target.txtLatestPassagesTitle = Utils.findRequiredViewAsType(source, 2131362901, "field 'txtLatestPassagesTitle'", TextView.class);
        target.layInfoBottom = Utils.findRequiredViewAsType(source, 2131362005, "field 'layInfoBottom'", LinearLayout.class);
        target.txtLevelsCaption = Utils.findRequiredViewAsType(source, 2131362902, "field 'txtLevelsCaption'", TextView.class);
        target.layDiscount = Utils.findRequiredView(source, 2131362404, "field 'layDiscount'");
        target.txtRemainingTime = Utils.findRequiredViewAsType(source, 2131362951, "field 'txtRemainingTime'", TextView.class);
        target.txtDiscountMsg = Utils.findRequiredViewAsType(source, 2131362881, "field 'txtDiscountMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        CategoriyFragment target = this.target;
        // A second unbind is an error. The target is dropped before its fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These fields become null here, which is why the countdown callbacks check them before
        // use.
        target.mRecyclerViewCategories = null;
        target.mRecyclerViewLevels = null;
        target.mViewPager = null;
        target.layLatestPassages = null;
        target.txtLatestPassagesTitle = null;
        target.layInfoBottom = null;
        target.txtLevelsCaption = null;
        target.layDiscount = null;
        target.txtRemainingTime = null;
        target.txtDiscountMsg = null;
    }
}
