// Stand-in for com.android.billingclient:billing (the Play store billing service is not rebuilt):
// the members the app calls. It answers unpaid: product details come from billing-products.json on
// the class path, a purchase flow ends as USER_CANCELED, and purchase queries find none (unless a test
// fills OWNED_FOR_TESTS).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
    /** Test-only hook: purchases the store reports as owned. Production code never fills it. */
    public static final List<Purchase> OWNED_FOR_TESTS = new ArrayList<>();
    /** Test-only hook: while true the store has no eligible offer for any product. */
    public static boolean NO_OFFERS_FOR_TESTS;

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always reports OK on the next main-loop turn without reaching any store. The library binds
     * to the Play service and can report a failure there.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        List<UnfetchedProduct> unfetched = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            JSONObject item = catalogItem(product.productId);
            if (item != null && NO_OFFERS_FOR_TESTS) {
                unfetched.add(new UnfetchedProduct(product.productId, product.productType, UnfetchedProduct.NO_ELIGIBLE_OFFER));
            } else if (item != null && product.productType.equals(item.optString("type"))) {
                found.add(new ProductDetails(item));
            } else {
                unfetched.add(new UnfetchedProduct(product.productId, product.productType, UnfetchedProduct.PRODUCT_NOT_FOUND));
            }
        }
        main.post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), new QueryProductDetailsResult(found, unfetched)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : OWNED_FOR_TESTS) {
            JSONObject item = catalogItem(purchase.getProducts().get(0));
            if (item != null && params.productType.equals(item.optString("type"))) owned.add(purchase);
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), owned));
    }

    /** The flow opens and the user backs out (USER_CANCELED), unless a test granted purchases: those come back OK. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> granted = new ArrayList<>(OWNED_FOR_TESTS);
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(granted.isEmpty() ? BillingResponseCode.USER_CANCELED : BillingResponseCode.OK), granted.isEmpty() ? null : granted));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        for (Purchase purchase : OWNED_FOR_TESTS) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) purchase.acknowledged = true;
        }
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    private static JSONObject catalogItem(String productId) {
        try (InputStream in = BillingClient.class.getResourceAsStream("/billing-products.json")) {
            if (in == null) return null;
            JSONArray items = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < items.length(); i++) {
                if (productId.equals(items.getJSONObject(i).getString("productId"))) return items.getJSONObject(i);
            }
            return null;
        } catch (java.io.IOException | JSONException e) {
            throw new IllegalStateException("billing-products.json", e);
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The params are ignored.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder enableAutoServiceReconnection() {
            return this;
        }

        /**
         * Builds with no listener set and no check that pending purchases were enabled; the
         * library's build throws in both cases.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int NETWORK_ERROR = 12;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }
}
