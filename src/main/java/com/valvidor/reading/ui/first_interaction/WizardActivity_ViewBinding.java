/*
 * Binds a WizardActivity's pager and step bar from its view tree, each lookup throwing if the id
 * is missing or the view has the wrong type. unbind clears both fields and the stored target, so
 * calling it twice throws IllegalStateException.
 */
package com.valvidor.reading.ui.first_interaction;

import android.view.View;

import butterknife.Unbinder;

import com.baoyachi.stepview.HorizontalStepView;
import com.valvidor.reading.R;
import com.valvidor.reading.ui.base.view.NoSwipeViewPager;

import butterknife.internal.Utils;

public class WizardActivity_ViewBinding implements Unbinder {
  private WizardActivity target;

  public WizardActivity_ViewBinding(WizardActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.onboarding_pager, "field 'mViewPager'", NoSwipeViewPager.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", HorizontalStepView.class);
  }

  @Override
  public void unbind() {
    WizardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.stepView = null;
  }
}
