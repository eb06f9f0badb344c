/*
 * Sets up billing for its subclasses. onCreate builds a BillingHelper from this activity and the
 * client that BillingClientProvider returns. getHelper hands that helper out. onResume asks it for
 * purchases whenever its response code is 0, and onDestroy destroys it before the superclass
 * teardown. getHelper returns null until onCreate has run.
 */
package com.valvidor.reading.ui.premium;

import android.os.Bundle;
import android.util.Log;

import com.valvidor.reading.ui.base.activity.BaseActivity;

import billing.BillingCallbacks;
import billing.BillingClientProvider;
import billing.BillingHelper;

public abstract class BaseBillingActivity extends BaseActivity implements BillingCallbacks {
    private BillingHelper billingHelper;
    private BillingClientProvider billingClientProvider;

    public BillingHelper getHelper() {
        return billingHelper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingClientProvider = new BillingClientProvider(this);
        billingHelper = new BillingHelper(this, billingClientProvider.get());
    }

    @Override
    public void onDestroy() {
        Log.d("BaseBillingActivity", "Destroying helper.");
        // The null check keeps onDestroy from failing if onCreate never assigned the helper.
        if (billingHelper != null) {
            billingHelper.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // refresh purchases once the billing client reports a ready state
        if (billingHelper != null && billingHelper.getResponseCode() == 0) {
            billingHelper.queryPurchases();
        }
    }
}
