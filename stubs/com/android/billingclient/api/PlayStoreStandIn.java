/*
 * Stand-in for the Google Play Store billing service that the Play Billing client (5.1.0, served)
 * talks to; no store is reachable here. It connects, lists the four subscription products with
 * prices, and every purchase ends not paid (the buyer cancels), so premium stays off. Nothing in
 * the app can make it sell; only test code (in this package, among the tests) sets paid. It lives
 * in the client's package because ProductDetails can only be built there from the store's JSON.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayStoreStandIn extends BillingClient {
    private static final String[][] CATALOGUE = {
            // product id, formatted price, price in micros
            {"premium_monthly", "₺29,99", "29990000"},
            {"premium_six_months", "₺149,99", "149990000"},
            {"premium_yearly", "₺249,99", "249990000"},
            {"premium_yearly_discounted", "₺187,49", "187490000"},
    };
    static boolean paid;
    // the store's record of what this account owns
    static final List<Purchase> owned = new ArrayList<>();

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    public PlayStoreStandIn(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    // The store answers later on the main thread, as the real service does.
    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public int getConnectionState() {
        return ready ? ConnectionState.CONNECTED : ConnectionState.CLOSED;
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        // zza() is this client version's accessor for the requested products and their ids
        for (Object requested : params.zza()) {
            for (String[] product : CATALOGUE) {
                if (product[0].equals(((QueryProductDetailsParams.Product) requested).zza())) {
                    details.add(productDetails(product));
                }
            }
        }
        post(() -> detailsListener.onProductDetailsResponse(result(BillingResponseCode.OK), details));
    }

    private static ProductDetails productDetails(String[] product) {
        try {
            return new ProductDetails("{\"productId\":\"" + product[0] + "\",\"type\":\"subs\","
                    + "\"title\":\"" + product[0] + "\",\"name\":\"" + product[0] + "\",\"description\":\"\","
                    + "\"subscriptionOfferDetails\":[{\"basePlanId\":\"base\",\"offerIdToken\":\"offer-" + product[0] + "\","
                    + "\"offerTags\":[],\"pricingPhases\":[{\"billingPeriod\":\"P1M\",\"priceCurrencyCode\":\"TRY\","
                    + "\"formattedPrice\":\"" + product[1] + "\",\"priceAmountMicros\":" + product[2]
                    + ",\"recurrenceMode\":1,\"billingCycleCount\":0}]}]}");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!paid) {
            post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
            return result(BillingResponseCode.OK);
        }
        // zzf()/zza(): this client version's accessors for the products being bought
        String productId = ((BillingFlowParams.ProductDetailsParams) params.zzf().get(0)).zza().getProductId();
        try {
            Purchase purchase = new Purchase("{\"orderId\":\"GPA.0000-" + owned.size() + "\",\"packageName\":\""
                    + context.getPackageName() + "\",\"productId\":\"" + productId + "\",\"purchaseTime\":"
                    + System.currentTimeMillis() + ",\"purchaseState\":0,\"purchaseToken\":\"token-" + productId
                    + "\",\"autoRenewing\":true,\"acknowledged\":false}", "");
            owned.add(purchase);
            post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(purchase)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result(BillingResponseCode.OK);
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        List<Purchase> purchases = new ArrayList<>(owned);
        post(() -> purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases));
    }

    @Override
    public void queryPurchasesAsync(String productType, PurchasesResponseListener purchasesListener) {
        queryPurchasesAsync((QueryPurchasesParams) null, purchasesListener);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        post(() -> ackListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    // Not called by the app; the stand-in reports them as unsupported.

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener messageListener) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        post(() -> consumeListener.onConsumeResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), params.getPurchaseToken()));
    }

    @Override
    public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener changeListener) {
        post(() -> changeListener.onPriceChangeConfirmationResult(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)));
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener historyListener) {
        post(() -> historyListener.onPurchaseHistoryResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }

    @Override
    public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener historyListener) {
        queryPurchaseHistoryAsync((QueryPurchaseHistoryParams) null, historyListener);
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener skuListener) {
        post(() -> skuListener.onSkuDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }
}
