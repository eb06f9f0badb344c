/*
 * Connects each @BindView field of CategoriyFragment to its view in the inflated layout, and
 * releases them on unbind. The constructor looks up every id in the source view and assigns the
 * result, cast to the field's type. ButterKnife's findRequired methods throw when a view is
 * missing, and they name the field description in the message. ButterKnife.bind in onCreateView
 * yields this object as the Unbinder passed to setUnbinder.
 */
package com.valvidor.reading.ui.home.fragments.category;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.valvidor.reading.R;

public class CategoriyFragment_ViewBinding implements Unbinder {
    private CategoriyFragment target;

    public CategoriyFragment_ViewBinding(CategoriyFragment target, View source) {
        this.target = target;

        target.mRecyclerViewCategories = Utils.findRequiredViewAsType(source, R.id.recyclerViewCategories, "field 'mRecyclerViewCategories'", RecyclerView.class);
        target.mRecyclerViewLevels = Utils.findRequiredViewAsType(source, R.id.recyclerViewLevels, "field 'mRecyclerViewLevels'", RecyclerView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.layLatestPassages = Utils.findRequiredViewAsType(source, R.id.layLatestPassages, "field 'layLatestPassages'", LinearLayout.class);
        target.txtLatestPassagesTitle = Utils.findRequiredViewAsType(source, R.id.txtLatestPassagesTitle, "field 'txtLatestPassagesTitle'", TextView.class);
        target.layInfoBottom = Utils.findRequiredViewAsType(source, R.id.containerInfoBottom, "field 'layInfoBottom'", LinearLayout.class);
        target.txtLevelsCaption = Utils.findRequiredViewAsType(source, R.id.txtLevelsCaption, "field 'txtLevelsCaption'", TextView.class);
        // layDiscount is declared as a plain View, so it is looked up without a type cast.
        target.layDiscount = Utils.findRequiredView(source, R.id.layDiscount, "field 'layDiscount'");
        target.txtRemainingTime = Utils.findRequiredViewAsType(source, R.id.txtRemainingTime, "field 'txtRemainingTime'", TextView.class);
        target.txtDiscountMsg = Utils.findRequiredViewAsType(source, R.id.txtDiscountMsg, "field 'txtDiscountMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of running twice. Afterwards
        // every bound field of the fragment is null, which the countdown callbacks check for.
        CategoriyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
