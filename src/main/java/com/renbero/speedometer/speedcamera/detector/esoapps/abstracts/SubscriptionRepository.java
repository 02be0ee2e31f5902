/*
 * Abstract billing contract. Callers observe purchase state and product purchase status through
 * StateFlow, and the catalog, discount and product lists through LiveData. The refresh methods ask
 * the implementation to reload purchases or the catalog, and launchPurchaseFlow starts a purchase
 * of one product from an activity.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.abstracts;

import kotlinx.coroutines.flow.StateFlow;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import com.renbero.speedometer.speedcamera.detector.esoapps.googleBillingHelper.PurchaseUpdateState;
import com.renbero.speedometer.speedcamera.detector.esoapps.model.ProductModel;
import com.renbero.speedometer.speedcamera.detector.esoapps.repository.PurchaseCatalogState;

public abstract class SubscriptionRepository {

    public abstract StateFlow<PurchaseUpdateState> getPurchaseState();

    public abstract LiveData<PurchaseCatalogState<ProductModel>> getCatalogState();

    public abstract LiveData getDiscountList();

    public abstract LiveData getProductList();

    public abstract void refreshPurchases();

    public abstract void refreshCatalog(boolean force);

    public abstract void cancelCoroutine();

    public abstract void launchPurchaseFlow(Activity activity, ProductModel productModel);

    public abstract StateFlow getProductPurchaseStatus();

    public abstract void invalidatePurchaseIntent();
}
