/*
 * Gives the subscription screen one object that reads purchase and catalog state from the
 * SubscriptionRepository and passes purchase and catalog actions back to it. The state objects are
 * taken from the repository once, when the ViewModel is built, and the screen observes whatever
 * the repository returns. Clearing the ViewModel cancels the repository's coroutines, which ties
 * that background work to the screen's lifetime.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.subscription

import android.app.Activity

import androidx.lifecycle.ViewModel

import com.renbero.speedometer.speedcamera.detector.esoapps.abstracts.SubscriptionRepository
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models.FeedbackItemsData
import com.renbero.speedometer.speedcamera.detector.esoapps.model.ProductModel

class PremiumViewModel(private val subscriptionRepository: SubscriptionRepository) : ViewModel() {

    /**
     * Both values are obtained once at construction, so the screen always observes the same
     * instances.
     */
    val purchaseState = subscriptionRepository.getPurchaseState()
    val catalogState = subscriptionRepository.getCatalogState()

    private val productList = subscriptionRepository.getProductList()
    private val discountProductList = subscriptionRepository.getDiscountList()
    private val productPurchaseStatus = subscriptionRepository.getProductPurchaseStatus()

    /**
     * A fixed list of three feedback entries, each with a reviewer label, a date string and text,
     * is built here and is not loaded from the repository.
     */
    val reviewList = listOf(
        FeedbackItemsData(
            "Tom B", "2023-09-23", "After my review in February 23, they responded immediately and expanded the app. I call that customer-oriented and it takes users into account. These guys are doing everything right and are wholeheartedly behind their app. I was happy to pay for the ad-free version... I would also give 6 stars"
        ),
        FeedbackItemsData(
            "Mia R", "2023-02-02", "Tried a couple other speedometer apps. This is by far the best I've used yet. Functional and user friendly"
        ),
        FeedbackItemsData("Joe K", "2022-12-06", "Very accurate and I love that no ads pop up whilst it is in use to distract you while you are driving. Great job guys"),
    )

    fun refreshPurchases() = subscriptionRepository.refreshPurchases()

    fun invalidatePurchaseIntent() = subscriptionRepository.invalidatePurchaseIntent()

    /**
     * The Activity is passed through because the repository's purchase flow needs it to start the
     * purchase UI.
     */
    fun launchPurchaseFlow(activity: Activity, offerModel: ProductModel) {
        subscriptionRepository.launchPurchaseFlow(activity, offerModel)
    }


    /**
     * By default the catalog refresh runs without a progress bar.
     */
    fun refreshCatalog(withProgressBar: Boolean = false) {
        subscriptionRepository.refreshCatalog(withProgressBar)
    }

    override fun onCleared() {
        super.onCleared()
        // Runs after super.onCleared so that repository coroutines stop when the screen's
        // ViewModel is discarded.
        subscriptionRepository.cancelCoroutine()
    }
}
