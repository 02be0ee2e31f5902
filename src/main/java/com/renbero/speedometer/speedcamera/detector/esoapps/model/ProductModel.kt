package com.renbero.speedometer.speedcamera.detector.esoapps.model

import com.android.billingclient.api.ProductDetails

/**
 * Data class representing a product in the subscription.
 *
 * @property id Unique identifier for the product.
 * @property name Name of the product.
 * @property secondName Second name of the product.
 * @property actualPrice Actual price of the product.
 * @property discountPrice Discounted price of the product.
 * @property offerToken Offer token for subscription.
 * @property discount Discount for the product.
 * @property productDetails Details of the product.
 * @property product Optional product entry.
 * @property selected Flag indicating if the product is selected.
 * @property countryCode Country code for the product.
 * @property hasOfferWithTrialPeriod Trial period offer information.
 * @property trailPeriodPrice Price during the trial period.
 * @property offerMessage Offer message for the product.
 * @property trailMessage Message for the trial period.
 * @property cancelSubscriptionMessage Message about cancelling the subscription.
 * @property offerId Identifier of the offer.
 * @property percentOff Percentage off for the product.
 */
data class ProductModel(
    val id: String,
    val name: String,
    val secondName: String,
    var actualPrice: String,
    val discountPrice: String,
    val offerToken: String,
    val discount: String,
    val productDetails: ProductDetails,
    val product: ProductDetails.SubscriptionOfferDetails? = null,
    var selected: Boolean,
    val countryCode: String,
    val hasOfferWithTrialPeriod: Pair<Boolean, Int>,
    val trailPeriodPrice: String,
    val offerMessage: String,
    val trailMessage: String,
    val cancelSubscriptionMessage: String = "",
    val offerId: String = "",
    var percentOff: String = ""
)
