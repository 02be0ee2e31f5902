package com.renbero.speedometer.speedcamera.detector.esoapps.abstracts;

import V5.G_2;

import android.app.Activity;

import androidx.lifecycle.H_2;

import com.renbero.speedometer.speedcamera.detector.esoapps.model.ProductModel;

/**
 * Contract for purchase and catalog access. Implementations supply the state holders, the refresh
 * operations and the purchase flow launched from an Activity.
 */
public abstract class SubscriptionRepository {

    public abstract G_2 getPurchaseState();

    public abstract H_2 getCatalogState();

    public abstract H_2 getDiscountList();

    public abstract H_2 getProductList();

    public abstract void refreshPurchases();

    public abstract void refreshCatalog(boolean force);

    public abstract void cancelCoroutine();

    public abstract void launchPurchaseFlow(Activity activity, ProductModel productModel);

    public abstract G_2 getProductPurchaseStatus();

    public abstract void invalidatePurchaseIntent();
}
