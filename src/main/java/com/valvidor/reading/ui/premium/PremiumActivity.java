/*
 * Runs a subscription purchase screen. onCreate binds views, injects and attaches the presenter,
 * and logs an entry event. Based on the data manager's isFirstLaunch flag, it either shows a
 * discount with a countdown and preselects the yearly row, or preselects the monthly row. Once
 * billing connects, it queries four subscription products, caches the returned ProductDetails in
 * skuDetails, and writes each price and a per-month figure into the views on the main thread. Row
 * clicks set selectedPlan, which the upgrade button reads to pick a cached product and launch the
 * purchase. A successful result opens PremiumResultActivity and finishes this screen.
 */
package com.valvidor.reading.ui.premium;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.material.snackbar.Snackbar;
import com.valvidor.reading.R;
import com.valvidor.reading.ui.premium.premium_result.PremiumResultActivity;

import app.util.DateUtils;

import logging.Logger;

import presenter.BillingEvent;
import presenter.PlanSkus;
import presenter.PremiumPresenter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PremiumActivity extends BaseBillingActivity {

    /**
     * Set by getActivityComponent().injectPremiumActivity in onCreate, so it is null before that
     * call; onCreate attaches this activity to it immediately afterwards.
     */
    @Inject
    PremiumPresenter<Object, BillingEvent> presenter;
    @BindView(2131361896)
    ImageView backArrowLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(2131362422)
    ConstraintLayout layMonthlyPlan;
    @BindView(2131362446)
    ConstraintLayout laySixMonthsPlan;
    @BindView(2131362426)
    ConstraintLayout layOneYearPlan;
    @BindView(2131362321)
    ImageView imgSelectMonth;
    @BindView(2131362323)
    ImageView imgSelectSixMonth;
    @BindView(2131362322)
    ImageView imgSelectOneYear;
    @BindView(2131361945)
    TextView upgradeToPremiumBtn;
    @BindView(2131362922)
    TextView txtPriceBigOneMonth;
    @BindView(2131362925)
    TextView txtPriceBigSixMonth;
    @BindView(2131362923)
    TextView txtPriceBigLifeTime;
    @BindView(2131362928)
    TextView txtPriceInfoOneMonth;
    @BindView(2131362930)
    TextView txtPriceInfoSixMonth;
    @BindView(2131362929)
    TextView txtPriceInfoLifeTime;
    @BindView(2131362924)
    TextView txtPriceBigLifeTimeDiscountOriginalPrice;
    @BindView(2131362899)
    TextView txtInfoFooter;
    @BindView(2131362404)
    View layDiscount;
    @BindView(2131362903)
    TextView txtLifetimePopularCaption;
    @BindView(2131362951)
    TextView txtRemainingTime;
    @BindView(2131362881)
    TextView txtDiscountMsg;

    Context context = this;
    /**
     * Values 0, 1 and 2 select the monthly, six-month and yearly rows; the upgrade handler's
     * switch reads it, and onCreate overwrites it with 2 or 0.
     */
    private int selectedPlan = 0;  // Default is the monthly plan
    /**
     * Cache that findSkuDetails searches. Every product query response is appended without
     * clearing, so a requery after reconnecting adds second copies, and the first match found
     * wins.
     */
    ArrayList<ProductDetails> skuDetails = new ArrayList();
    CountDownTimer countDownTimer;
    /**
     * Copied from the data manager's isFirstLaunch in onCreate. When true, the discount layout,
     * countdown and original-price view are shown, and the yearly plan buys YEARLY_DISCOUNTED
     * instead of YEARLY.
     */
    private boolean isPremiumUser;


    /**
     * Refreshes owned purchases first, then loads the product details that both the price views
     * and the purchase flow depend on.
     */
    @Override
    public void onBillingConnected() {

        getHelper().queryPurchases();

        querySkus();

    }

    /**
     * Requests all four plan products as type "subs" in one call; it runs again on every network
     * reconnect, and the response goes to onSkuDetailsResponse.
     */
    private void querySkus() {
        List<QueryProductDetailsParams.Product> skuList = new ArrayList<>();

        skuList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(PlanSkus.MONTHLY).setProductType("subs").build());
        skuList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(PlanSkus.SIX_MONTHS).setProductType("subs").build());
        skuList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(PlanSkus.YEARLY).setProductType("subs").build());
        skuList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(PlanSkus.YEARLY_DISCOUNTED).setProductType("subs").build());

        getHelper().queryProductDetailsAsync("subs", skuList, (result, lst) -> {

            onSkuDetailsResponse(result, lst);
        });
    }

    /**
     * Appends the products to the cache before the network and response-code checks, so whatever
     * is returned is cached even when no price gets displayed.
     */
    private void onSkuDetailsResponse(BillingResult result, List lst) {
        skuDetails.addAll(lst);
        Logger.debug("%s querySkuDetailsAsync tetiklendi",
                "BaseGamePlayActivity");
        // When offline, it shows the persistent snackbar and leaves the price views untouched.
        if (!isNetworkConnected()) {
            showNoInternetSnackbar();
            return;
        }
        int response = result.getResponseCode();
        // A response code of 0 means success in the Play Billing library; any other code is only
        // logged, and the price views keep their current text.
        if (response != 0) {
            Logger.debug("BaseGamePlayActivity Unsuccessful query. Error code: " + result);
        } else {
            if (lst.size() > 0) {
                for (Object skuDetail : lst) {
                    // Each product is rendered in its own post to the main looper, so the view
                    // setters run on the UI thread whatever thread delivered this callback.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        showSkuPrice((ProductDetails) skuDetail);
                    });
                }
            }
        }
    }

    /**
     * Reads the formatted price and the micros from the first pricing phase of the first
     * subscription offer, then routes by product id. Monthly and six-month fill their own views.
     * With isPremiumUser true, YEARLY fills the original-price view and the per-month line, while
     * YEARLY_DISCOUNTED fills the big yearly price and puts fixed text in the per-month line.
     * Otherwise only YEARLY is displayed, and YEARLY_DISCOUNTED is ignored.
     */
    private void showSkuPrice(ProductDetails skuDetails) {
        String price =
                ((ProductDetails.PricingPhase)
                        skuDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
        long priceAmountMicros = ((ProductDetails.PricingPhase) skuDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0)).getPriceAmountMicros();

        Logger.tag("#BILLING-DEBUG: sku->").debug(skuDetails.getProductId() + "| price -> " + price);

        if (skuDetails.getProductId().equals(PlanSkus.MONTHLY)) {
            txtPriceBigOneMonth.setText(price);
            double priceAmountInUnits = microsToUnits(priceAmountMicros);
            Logger.debug("DEBUG getPriceAmountMicros FOR" + skuDetails.getProductId() + ":" + priceAmountMicros);
            // A divisor of 1 keeps the full price: 49,990,000 micros gives 49.99, shown with the
            // default locale's decimal separator before " ₺ / ay".
            String formattedMonthlyPrice = formatMonthlyPrice(priceAmountMicros, 1);
            txtPriceInfoOneMonth.setText(formattedMonthlyPrice + " ₺ / ay");
        }
        if (skuDetails.getProductId().equals(PlanSkus.SIX_MONTHS)) {
            // Posted to the main looper once more, so the six-month views update in a later
            // message rather than inside the current one.
            new Handler(Looper.getMainLooper()).post(() -> {
                showSixMonthPrice(price, priceAmountMicros);
            });
        }
        // Both yearly ids write txtPriceInfoLifeTime in this branch, so the text left showing
        // depends on which product is rendered last.
        if (isPremiumUser) {
            if (skuDetails.getProductId().equals(PlanSkus.YEARLY)) {
                txtPriceBigLifeTimeDiscountOriginalPrice.setText(price);
                String formattedMonthlyPrice = formatMonthlyPrice(priceAmountMicros, 12);
                txtPriceInfoLifeTime.setText(formattedMonthlyPrice + " ₺ / ay");
            } else if (skuDetails.getProductId().equals(PlanSkus.YEARLY_DISCOUNTED)) {
                txtPriceBigLifeTime.setText(price);
                txtPriceInfoLifeTime.setText("Tek seferlik ödeme");
            }
        } else {
            if (skuDetails.getProductId().equals(PlanSkus.YEARLY)) {
                txtPriceBigLifeTime.setText(price);
                String formattedMonthlyPrice = formatMonthlyPrice(priceAmountMicros, 12);
                txtPriceInfoLifeTime.setText(formattedMonthlyPrice + " ₺ / ay");
            }
        }
    }

    private void showSixMonthPrice(String price, long priceAmountMicros) {
        txtPriceBigSixMonth.setText(price);
        String formattedMonthlyPrice = formatMonthlyPrice(priceAmountMicros, 6);
        txtPriceInfoSixMonth.setText(formattedMonthlyPrice + " ₺ / ay");
    }

    /**
     * Converts micros to units, divides by the month count, and formats with at most two decimals,
     * using DecimalFormat's default half-even rounding and the locale's separator. Example:
     * 299,990,000 micros over 12 months is 24.99916..., printed as "25"; 179,990,000 over 6 is
     * 29.99833..., printed as "30".
     */
    private String formatMonthlyPrice(long priceInMicros, int months) {
        double startPrice = microsToUnits(priceInMicros);
        double monthlyPrice = startPrice / months;
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(monthlyPrice * 100.0 / 100.0);
    }

    /**
     * Linear search of the cache by product id. It returns null when the id has not been loaded
     * yet, which the upgrade handler turns into an error message.
     */
    private ProductDetails findSkuDetails(String skuId) {
        for (ProductDetails skuDetails : skuDetails) {
            if (skuDetails.getProductId().equals(skuId)) {
                return skuDetails;
            }
        }
        return null;
    }

    /**
     * Writes the success flag through setAnimationsEnabled on every result. Only on success does
     * it log a conversion event with the user stats bundle and user token, then move to
     * PremiumResultActivity, finishing this screen.
     */
    @Override
    public void onPurchaseResult(Purchase purchase, boolean succeed) {
        presenter.getMvpInteractor().getDataManager().setAnimationsEnabled(succeed);
        if(succeed){
            Bundle bundle = presenter.buildUserStatsBundle();
            bundle.putString("premium_upgrade_trigger", presenter.getMvpInteractor().getDataManager().getUserToken());
            logEventFirebase("premium_conversion", bundle);
            goToActivity(context, PremiumResultActivity.class);
           }
    }

    @Override
    public void goToActivity(Context context, Class gotoactivity) {
        Intent intent = new Intent(context, gotoactivity);
        context.startActivity(intent);
        finish();
    }

    /**
     * Micros are millionths of the currency unit: 49,990,000 becomes 49.99.
     */
    private double microsToUnits(long priceMicros) {
        return priceMicros / 1000000.0;
    }

    /**
     * Tapping the discount banner acts like tapping the yearly row: the same resources,
     * selectedPlan 2, then the scroll.
     */
    @OnClick()
    public void layDiscountClicked(View view) {
        layMonthlyPlan.setBackgroundResource(2131231252);
        laySixMonthsPlan.setBackgroundResource(2131231252);
        layOneYearPlan.setBackgroundResource(2131231253);

        imgSelectMonth.setBackgroundResource(2131231293);
        imgSelectSixMonth.setBackgroundResource(2131231293);
        imgSelectOneYear.setBackgroundResource(2131231243);

        imgSelectOneYear.setImageResource(2131231025);
        imgSelectOneYear.setColorFilter(ContextCompat.getColor(context, 2131099851), PorterDuff.Mode.SRC_IN);

        imgSelectMonth.setImageResource(0);
        imgSelectSixMonth.setImageResource(0);

        selectedPlan = 2;
        scrollToBottom();
    }

    /**
     * Maps selectedPlan to a product id, looks it up in the cache and launches the purchase.
     * Nothing happens when the helper is null or its response code is -1 or lower. A connected
     * helper with no cached product shows an error message, and a selectedPlan outside 0 to 2
     * matches no case.
     */
    @OnClick()
    public void on(View view) {
        ProductDetails skuDetails;

        switch (selectedPlan) {
            case 0: // Aylık plan

                if (getHelper() != null && getHelper().getResponseCode() > -1) {
                    skuDetails = findSkuDetails(PlanSkus.MONTHLY);
                    if (skuDetails != null) {
                        getHelper().launchPurchase(skuDetails);
                    } else {
                        showMessage("Beklenmedik bir hata meydana geldi.");
                    }
                }
                break;
            case 1: // 6 aylık plan

                if (getHelper() != null && getHelper().getResponseCode() > -1) {
                    skuDetails = findSkuDetails(PlanSkus.SIX_MONTHS);
                    if (skuDetails != null) {
                        getHelper().launchPurchase(skuDetails);
                    } else {
                        showMessage("Beklenmedik bir hata meydana geldi.");
                    }
                }
                break;
            case 2: // 1 yıl plan

                // While isPremiumUser is true, the yearly row buys the discounted product,
                // matching the big price showSkuPrice displays for it.
                if (this.isPremiumUser) {
                    if (getHelper() != null && getHelper().getResponseCode() > -1) {
                        skuDetails = findSkuDetails(PlanSkus.YEARLY_DISCOUNTED);
                        if (skuDetails != null) {
                            getHelper().launchPurchase(skuDetails);
                        } else {
                            showMessage("Beklenmedik bir hata meydana geldi.");
                        }
                    }

                } else {
                    if (getHelper() != null && getHelper().getResponseCode() > -1) {
                        skuDetails = findSkuDetails(PlanSkus.YEARLY);
                        if (skuDetails != null) {
                            getHelper().launchPurchase(skuDetails);
                        } else {
                            showMessage("Beklenmedik bir hata meydana geldi.");
                        }
                    }
                }
                break;
        }
    }

    @OnClick
    public void onBackArrowClicked(View view) {
        finish();
    }

    /**
     * super.onCreate runs first so the billing helper exists. The layout must be set before
     * ButterKnife.bind, and injection must come before any presenter use. The initial row
     * selection applies the same resources as onOneYearPlanClicked or onMonthlyPlanClicked,
     * without the scroll.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(2131558439);
        ButterKnife.bind(this);
        getActivityComponent().injectPremiumActivity(this);
        presenter.attachView(this);
        presenter.getMvpInteractor().getDataManager().setFlag(true);

        Bundle bundle = presenter.buildUserStatsBundle();
        bundle.putString("premium_upgrade_trigger", presenter.getMvpInteractor().getDataManager().getUserToken());
        logEventFirebase("premium_activity_from", bundle);

        isPremiumUser = presenter.getMvpInteractor().getDataManager().isFirstLaunch();

        layDiscount.setVisibility(isPremiumUser ? View.VISIBLE : View.GONE);
        txtRemainingTime.setVisibility(isPremiumUser ? View.VISIBLE : View.GONE);

        // Only this path starts the timer, so otherwise countDownTimer stays null, which is why
        // onDestroy checks it.
        if (isPremiumUser) {

            startCountdown();

            layMonthlyPlan.setBackgroundResource(2131231252);
            laySixMonthsPlan.setBackgroundResource(2131231252);
            layOneYearPlan.setBackgroundResource(2131231253);

            imgSelectMonth.setBackgroundResource(2131231293);
            imgSelectSixMonth.setBackgroundResource(2131231293);
            imgSelectOneYear.setBackgroundResource(2131231243);
            imgSelectOneYear.setImageResource(2131231025);
            imgSelectOneYear.setColorFilter(ContextCompat.getColor(context, 2131099851), PorterDuff.Mode.SRC_IN);
            imgSelectMonth.setImageResource(0);
            imgSelectSixMonth.setImageResource(0);

            txtLifetimePopularCaption.setText("%25 İNDİRİMLİ");
            selectedPlan = 2;
        } else {
            layMonthlyPlan.setBackgroundResource(2131231253);
            laySixMonthsPlan.setBackgroundResource(2131231252);
            layOneYearPlan.setBackgroundResource(2131231252);

            imgSelectMonth.setBackgroundResource(2131231243);
            imgSelectSixMonth.setBackgroundResource(2131231293);
            imgSelectOneYear.setBackgroundResource(2131231293);

            imgSelectMonth.setImageResource(2131231025);
            imgSelectMonth.setColorFilter(ContextCompat.getColor(context, 2131099851), PorterDuff.Mode.SRC_IN);

            imgSelectSixMonth.setImageResource(0);
            imgSelectOneYear.setImageResource(0);

            selectedPlan = 0;  // AYLIK
        }
        txtPriceBigLifeTimeDiscountOriginalPrice.setVisibility(isPremiumUser ? View.VISIBLE : View.GONE);
    }

    /**
     * The superclass teardown destroys the billing helper first; the timer is then cancelled so
     * its callbacks stop touching this screen.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    /**
     * Counts down to the millisecond value stored as the data manager's last launch time, measured
     * from DateUtils.today(). If that moment has already passed, millisLeft is zero or less, and
     * CountDownTimer.start calls onFinish at once, hiding the discount.
     */
    private void startCountdown() {
        long discountExpiredDateMillis = presenter.getMvpInteractor().getDataManager().getLastLaunchTime();
        long millisLeft = discountExpiredDateMillis - DateUtils.today().toMillis();

        countDownTimer = new CountDownTimer(millisLeft, 1000) {

            // Formats the remaining time as hh:mm:ss with two-digit fields, and whole days are
            // dropped by the modulo 24. Example: 90,061,000 ms is 25 hours, 1 minute and 1 second,
            // shown as "01:01:01".
            public void onTick(long millisUntilFinished) {
                Logger.debug("#PREMIUM: " + millisUntilFinished);
                NumberFormat f = new DecimalFormat("00");
                long hour = (millisUntilFinished / 3600000) % 24;
                long min = (millisUntilFinished / 60000) % 60;
                long sec = (millisUntilFinished / 1000) % 60;

                // View fields become null after the binding's unbind, so ticks that arrive after
                // that are skipped.
                if (txtRemainingTime != null) {
                    txtRemainingTime.setText("Kalan süre: "
                            + f.format(hour) + ":" + f.format(min) + ":" + f.format(sec));
                }
            }

            // When the countdown ends, the discount banner is hidden and setSoundEnabled(false) is
            // written, both only while the views are still bound.
            public void onFinish() {
                if (layDiscount != null) {
                    layDiscount.setVisibility(View.GONE);
                    presenter.getMvpInteractor().getDataManager().setSoundEnabled(false);
                }
            }
        }.start();
    }

    /**
     * Gives the monthly row the chosen-row resources and tinted check image, clears the other two
     * indicators' images, and sets selectedPlan to 0 before scrolling.
     */
    @OnClick()
    public void onMonthlyPlanClicked(View view) {

        layMonthlyPlan.setBackgroundResource(2131231253);
        laySixMonthsPlan.setBackgroundResource(2131231252);
        layOneYearPlan.setBackgroundResource(2131231252);

        imgSelectMonth.setBackgroundResource(2131231243);
        imgSelectSixMonth.setBackgroundResource(2131231293);
        imgSelectOneYear.setBackgroundResource(2131231293);

        imgSelectMonth.setImageResource(2131231025);
        imgSelectMonth.setColorFilter(ContextCompat.getColor(context, 2131099851), PorterDuff.Mode.SRC_IN);

        imgSelectSixMonth.setImageResource(0);
        imgSelectOneYear.setImageResource(0);

        selectedPlan = 0;
        scrollToBottom();
    }

    @OnClick()
    public void onOneYearPlanClicked(View view) {

        layMonthlyPlan.setBackgroundResource(2131231252);
        laySixMonthsPlan.setBackgroundResource(2131231252);
        layOneYearPlan.setBackgroundResource(2131231253);

        imgSelectMonth.setBackgroundResource(2131231293);
        imgSelectSixMonth.setBackgroundResource(2131231293);
        imgSelectOneYear.setBackgroundResource(2131231243);

        imgSelectOneYear.setImageResource(2131231025);
        imgSelectOneYear.setColorFilter(ContextCompat.getColor(context, 2131099851), PorterDuff.Mode.SRC_IN);

        imgSelectMonth.setImageResource(0);
        imgSelectSixMonth.setImageResource(0);

        selectedPlan = 2;
        scrollToBottom();
    }

    /**
     * Treats the toolbar home button as a back press; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Same pattern as the monthly row, for the six-month row and selectedPlan 1.
     */
    @OnClick()
    public void onSixMonthPlanClicked(View view) {

        layMonthlyPlan.setBackgroundResource(2131231252);
        laySixMonthsPlan.setBackgroundResource(2131231253);
        layOneYearPlan.setBackgroundResource(2131231252);

        imgSelectMonth.setBackgroundResource(2131231293);
        imgSelectSixMonth.setBackgroundResource(2131231243);
        imgSelectOneYear.setBackgroundResource(2131231293);

        imgSelectSixMonth.setImageResource(2131231025);
        imgSelectSixMonth.setColorFilter(ContextCompat.getColor(context, 2131099851), PorterDuff.Mode.SRC_IN);

        imgSelectMonth.setImageResource(0);
        imgSelectOneYear.setImageResource(0);

        selectedPlan = 1;
        scrollToBottom();
    }

    /**
     * On reconnect, shows a short message and requeries products, which appends another set of
     * results to skuDetails and renders the prices again.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);

        if (isConnected) {
            showMessage("Bağlandın!");
            querySkus();
        }
    }

    /**
     * Animates the scroll position over 500 ms from the current offset to the ScrollView's bottom
     * coordinate in its parent. ScrollView.scrollTo clamps each value to the content range, so an
     * overshoot stops at the end.
     */
    private void scrollToBottom() {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(scrollView.getScrollY(), scrollView.getBottom());

        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(this::onScrollAnimationUpdate);
        valueAnimator.start();
    }

    private void onScrollAnimationUpdate(ValueAnimator valueAnimator){
        int animatedValue = (int) valueAnimator.getAnimatedValue();
        scrollView.scrollTo(0, animatedValue);
    }

    /**
     * Indefinite snackbar anchored to the back arrow. Its action only rechecks connectivity; the
     * price reload comes from onNetworkConnectionChanged.
     */
    private void showNoInternetSnackbar() {
        Snackbar snackbar = Snackbar.make(backArrowLayout, "Satın alma işlemi için internete bağlanın."
                , Snackbar.LENGTH_INDEFINITE).setAction("BAĞLANDIM", this::retryConnection);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(context.getResources().getColor(2131099715));
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Shows the snackbar again if still offline; the action tap has already dismissed the current
     * one either way.
     */
    private void retryConnection(View view) {
        if (!isNetworkConnected()) showNoInternetSnackbar();
    }
}
