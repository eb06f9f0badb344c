package billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.valvidor.reading.ui.premium.BaseBillingActivity;

import java.util.List;

/**
 * Supplies the billing client of one screen. Purchase updates go to that screen's helper.
 */
public class BillingClientProvider implements PurchasesUpdatedListener {
    private final Activity activity;

    public BillingClientProvider(Activity activity) {
        this.activity = activity;
    }

    /**
     * No Play Store is reachable here, so the client is the store stand-in (see stubs/), which
     * answers like a store where nothing gets paid.
     */
    public BillingClient get() {
        return new PlayStoreStandIn(activity, this);
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        BillingHelper helper = ((BaseBillingActivity) activity).getHelper();
        if (helper != null) {
            helper.onPurchasesUpdated(result, purchases);
        }
    }
}
