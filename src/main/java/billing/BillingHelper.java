package billing;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;
import java.util.List;

import logging.Logger;

/**
 * Connects the billing client on creation and reports to its host: onBillingConnected once the
 * connection is up, onPurchaseResult for each purchase (and for a query that finds none).
 */
public class BillingHelper implements BillingClientStateListener {
    private final BillingCallbacks host;
    private final BillingClient client;
    // -1 until the connection is up
    private int responseCode = -1;

    public BillingHelper(BillingCallbacks host, BillingClient client) {
        this.host = host;
        this.client = client;
        client.startConnection(this);
    }

    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        responseCode = result.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            host.onBillingConnected();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        responseCode = -1;
    }

    /**
     * Licence refresh: an owned subscription grants premium, none found takes it away.
     */
    public void queryPurchases() {
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS).build(), (result, purchases) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    handlePurchase(purchase);
                    return;
                }
            }
            host.onPurchaseResult(null, false);
        });
    }

    public void queryProductDetailsAsync(String productType, List<QueryProductDetailsParams.Product> products,
                                         ProductDetailsResponseListener listener) {
        Logger.debug("querying %s products of type %s", products.size(), productType);
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), listener);
    }

    public void launchPurchase(ProductDetails productDetails) {
        BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                .build();
        client.launchBillingFlow((Activity) host, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params)).build());
    }

    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            host.onPurchaseResult(null, false);
            return;
        }
        for (Purchase purchase : purchases) {
            handlePurchase(purchase);
        }
    }

    /**
     * A paid purchase is acknowledged (the store refunds unacknowledged ones) and reported as
     * succeeded; a pending one is reported as not paid.
     */
    private void handlePurchase(Purchase purchase) {
        boolean paid = purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
        if (paid && !purchase.isAcknowledged()) {
            client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build(),
                    result -> Logger.debug("acknowledged: %s", result.getResponseCode()));
        }
        host.onPurchaseResult(purchase, paid);
    }

    public void destroy() {
        client.endConnection();
    }
}
