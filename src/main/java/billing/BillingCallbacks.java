package billing;

import com.android.billingclient.api.Purchase;

/**
 * Events the billing helper reports to its screen.
 */
public interface BillingCallbacks {

    void onBillingConnected();

    /**
     * succeed is true only for a purchase in the PURCHASED state; purchase is null when the store
     * returned none.
     */
    void onPurchaseResult(Purchase purchase, boolean succeed);
}
