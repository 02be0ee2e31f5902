// Stand-in for com.android.billingclient:billing (not rebuilt): the members the app calls.
package com.android.billingclient.api;

public final class UnfetchedProduct {
    static final int PRODUCT_NOT_FOUND = 3;
    static final int NO_ELIGIBLE_OFFER = 4;
    private final String productId;
    private final String productType;
    private final int statusCode;

    UnfetchedProduct(String productId, String productType, int statusCode) {
        this.productId = productId;
        this.productType = productType;
        this.statusCode = statusCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
