// Stand-in for com.android.billingclient:billing (not rebuilt): the members the app calls.
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result);
}
