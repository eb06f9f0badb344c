/*
 * Tests PremiumActivity with TestStore, whose static paid flag decides whether a purchase is paid
 * for. open builds the activity with no extras and idles the main looper so posted billing
 * responses are delivered; buy does the same after clicking the upgrade button. resetStore clears
 * the flag after every test so a paid state cannot carry into the next test. The tests check the
 * plan prices during a discount, that an unpaid purchase keeps the user free with no result
 * screen, and that a paid one leads to PremiumResultActivity and from there to HomeActivity.
 */
package com.valvidor.reading.ui.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.android.billingclient.api.TestStore;
import com.valvidor.reading.R;
import com.valvidor.reading.ui.home.HomeActivity;
import com.valvidor.reading.ui.premium.premium_result.PremiumResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    @After
    public void resetStore() {
        // The flag is static, so without this reset a paid test would leak into later tests in the
        // same process.
        TestStore.setPaid(false);
    }

    // As the premium prompt of a locked passage opens it: no extras.
    private static PremiumActivity open() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static PremiumActivity buy() {
        PremiumActivity activity = open();
        activity.findViewById(R.id.upgradeToPremiumBtn).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void whileTheDiscountRunsThePlanCardsShowTheFourProductsPrices() {
        // The discount end is set one hour (3,600,000 ms) ahead, so it is still running while the
        // test reads the prices.
        RuntimeEnvironment.getApplication().getSharedPreferences("yds_readers_pref", Context.MODE_PRIVATE).edit()
                .putBoolean("is_discount_active", true)
                .putLong("premium_discount_end_date", System.currentTimeMillis() + 3_600_000).commit();
        PremiumActivity activity = open();
        assertEquals("₺29,99", text(activity, R.id.txtPriceBigOneMonth));
        assertEquals("₺149,99", text(activity, R.id.txtPriceBigSixMonth));
        assertEquals("₺249,99", text(activity, R.id.txtPriceBigLifeTimeDiscountOriginalPrice));
        // The lifetime price is expected as 187,49 beside the original 249,99; 249.99 × 0.75 =
        // 187.4925, which gives that figure to two decimals.
        assertEquals("₺187,49", text(activity, R.id.txtPriceBigLifeTime));
    }

    @Test
    public void aPurchaseTheStoreDoesNotGetPaidForLeavesTheUserFree() {
        PremiumActivity activity = buy();
        // The presenter is read directly to check the stored premium state, not only what the
        // screen shows.
        assertFalse(activity.presenter.isPremiumUser());
        // With the store not paying, the purchase must start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPaidPurchaseMakesTheUserPremiumAndTheThankYouScreenLeadsHome() {
        TestStore.setPaid(true);
        PremiumActivity activity = buy();
        // With the store paying, the same button flow must mark the user premium and start the
        // thank-you screen.
        assertTrue(activity.presenter.isPremiumUser());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PremiumResultActivity.class.getName(), next.getComponent().getClassName());

        // The recorded intent is built into a real PremiumResultActivity, so its start button is
        // tested with the extras the premium screen sends.
        PremiumResultActivity thanks = Robolectric.buildActivity(PremiumResultActivity.class, next).setup().get();
        thanks.findViewById(R.id.startStudyBtn).performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(thanks).getNextStartedActivity().getComponent().getClassName());
    }
}
