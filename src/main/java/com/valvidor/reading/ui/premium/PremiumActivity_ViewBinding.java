/*
 * Wires PremiumActivity to its layout. The constructor finds each bound view by id, casts it to
 * the field's type and assigns it, then installs click listeners that forward to the activity's
 * handlers. It keeps those clickable views so unbind can detach them. ButterKnife.bind in the
 * activity's onCreate creates it, using the window's decor view as source, and unbind reverses the
 * work exactly once.
 */
package com.valvidor.reading.ui.premium;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidor.reading.R;

public class PremiumActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses that null to detect a second call.
   */
  private PremiumActivity target;

  /**
   * This and the following five view fields exist only so unbind can remove the listeners set on
   * them.
   */
  private View backArrowLayoutView;

  private View monthlyPlanView;

  private View sixMonthsPlanView;

  private View oneYearPlanView;

  private View upgradeButtonView;

  private View discountView;

  /**
   * Every lookup is required: a missing id, or a view of the wrong class, throws an
   * IllegalStateException naming the field, so the layout must contain all of these views.
   */
  public PremiumActivity_ViewBinding(final PremiumActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // A view with a click handler is fetched once as a plain View, cast for the field, and reused
    // for the listener, so the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, 2131361896, "field 'backArrowLayout' and method 'onBackArrowClicked'");
    target.backArrowLayout = Utils.castView(view, 2131361896, "field 'backArrowLayout'", ImageView.class);
    backArrowLayoutView = view;
    // DebouncingOnClickListener uses one flag shared by all such listeners and re-enabled by a
    // post to the main thread, so a quick double tap on any bound view reaches a handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackArrowClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362422, "field 'layMonthlyPlan' and method 'onMonthlyPlanClicked'");
    target.layMonthlyPlan = Utils.castView(view, 2131362422, "field 'layMonthlyPlan'", ConstraintLayout.class);
    monthlyPlanView = view;
    // The three plan rows follow the same pattern, each forwarding to its own handler, which sets
    // selectedPlan and updates the row visuals.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMonthlyPlanClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362446, "field 'laySixMonthsPlan' and method 'onSixMonthPlanClicked'");
    target.laySixMonthsPlan = Utils.castView(view, 2131362446, "field 'laySixMonthsPlan'", ConstraintLayout.class);
    sixMonthsPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSixMonthPlanClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362426, "field 'layOneYearPlan' and method 'onOneYearPlanClicked'");
    target.layOneYearPlan = Utils.castView(view, 2131362426, "field 'layOneYearPlan'", ConstraintLayout.class);
    oneYearPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOneYearPlanClicked(clickedView);
      }
    });
    target.imgSelectMonth = Utils.findRequiredViewAsType(source, 2131362321, "field 'imgSelectMonth'", ImageView.class);
    target.imgSelectSixMonth = Utils.findRequiredViewAsType(source, 2131362323, "field 'imgSelectSixMonth'", ImageView.class);
    target.imgSelectOneYear = Utils.findRequiredViewAsType(source, 2131362322, "field 'imgSelectOneYear'", ImageView.class);
    // The upgrade button forwards to the activity's on method, which launches the purchase for
    // selectedPlan.
    view = Utils.findRequiredView(source, 2131361945, "field 'upgradeToPremiumBtn' and method 'on'");
    target.upgradeToPremiumBtn = Utils.castView(view, 2131361945, "field 'upgradeToPremiumBtn'", TextView.class);
    upgradeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.on(clickedView);
      }
    });
    target.txtPriceBigOneMonth = Utils.findRequiredViewAsType(source, 2131362922, "field 'txtPriceBigOneMonth'", TextView.class);
    target.txtPriceBigSixMonth = Utils.findRequiredViewAsType(source, 2131362925, "field 'txtPriceBigSixMonth'", TextView.class);
    target.txtPriceBigLifeTime = Utils.findRequiredViewAsType(source, 2131362923, "field 'txtPriceBigLifeTime'", TextView.class);
    target.txtPriceInfoOneMonth = Utils.findRequiredViewAsType(source, 2131362928, "field 'txtPriceInfoOneMonth'", TextView.class);
    target.txtPriceInfoSixMonth = Utils.findRequiredViewAsType(source, 2131362930, "field 'txtPriceInfoSixMonth'", TextView.class);
    target.txtPriceInfoLifeTime = Utils.findRequiredViewAsType(source, 2131362929, "field 'txtPriceInfoLifeTime'", TextView.class);
    target.txtPriceBigLifeTimeDiscountOriginalPrice = Utils.findRequiredViewAsType(source, 2131362924, "field 'txtPriceBigLifeTimeDiscountOriginalPrice'", TextView.class);
    target.txtInfoFooter = Utils.findRequiredViewAsType(source, 2131362899, "field 'txtInfoFooter'", TextView.class);
    view = Utils.findRequiredView(source, 2131362404, "field 'layDiscount' and method 'layDiscountClicked'");
    // layDiscount is declared as a plain View, so it is assigned without castView.
    target.layDiscount = view;
    discountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.layDiscountClicked(clickedView);
      }
    });
    target.txtLifetimePopularCaption = Utils.findRequiredViewAsType(source, 2131362903, "field 'txtLifetimePopularCaption'", TextView.class);
    target.txtRemainingTime = Utils.findRequiredViewAsType(source, 2131362951, "field 'txtRemainingTime'", TextView.class);
    target.txtDiscountMsg = Utils.findRequiredViewAsType(source, 2131362881, "field 'txtDiscountMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    PremiumActivity target = this.target;
    // A second unbind throws here rather than working on an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field of the activity, which is why the countdown callbacks check their
    // views for null.
    target.scrollView = null;
    target.backArrowLayout = null;
    target.layMonthlyPlan = null;
    target.laySixMonthsPlan = null;
    target.layOneYearPlan = null;
    target.imgSelectMonth = null;
    target.imgSelectSixMonth = null;
    target.imgSelectOneYear = null;
    target.upgradeToPremiumBtn = null;
    target.txtPriceBigOneMonth = null;
    target.txtPriceBigSixMonth = null;
    target.txtPriceBigLifeTime = null;
    target.txtPriceInfoOneMonth = null;
    target.txtPriceInfoSixMonth = null;
    target.txtPriceInfoLifeTime = null;
    target.txtPriceBigLifeTimeDiscountOriginalPrice = null;
    target.txtInfoFooter = null;
    target.layDiscount = null;
    target.txtLifetimePopularCaption = null;
    target.txtRemainingTime = null;
    target.txtDiscountMsg = null;

    // After the fields are cleared, listeners are removed from the saved views, and the saved
    // references are then dropped as well.
    backArrowLayoutView.setOnClickListener(null);
    backArrowLayoutView = null;
    monthlyPlanView.setOnClickListener(null);
    monthlyPlanView = null;
    sixMonthsPlanView.setOnClickListener(null);
    sixMonthsPlanView = null;
    oneYearPlanView.setOnClickListener(null);
    oneYearPlanView = null;
    upgradeButtonView.setOnClickListener(null);
    upgradeButtonView = null;
    discountView.setOnClickListener(null);
    discountView = null;
  }
}
