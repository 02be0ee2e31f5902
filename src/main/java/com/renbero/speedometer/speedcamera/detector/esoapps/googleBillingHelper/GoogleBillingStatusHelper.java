/*
 * Connects to Google Play Billing, loads product details for one subscription and three one-time
 * products, launches purchase flows, and turns purchase results into local premium flags and
 * analytics events. The constructor builds the BillingClient with this object as its purchase
 * listener and starts the connection at once. When setup returns OK, initiatePurchasesList fills
 * the static ProductDetails fields and posts the subscription offers to _subscriptionOfferDetails;
 * only after that can subscribePremium or launchBillingFlow use them. Purchase results arrive in
 * onPurchasesUpdated, pass through handlePurchase for the signature check and acknowledgement, and
 * end in sendBackSuccessfulPremium, which writes shared preferences and notifies both callbacks.
 * updatePremiumStatus checks subscriptions first and falls back to checkForLifeTimeSub for
 * one-time purchases, while the static fields are shared by every instance and each new instance
 * overwrites them.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.GoogleBillingHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.SpeedoMeterApp;
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.SubscriptionTypeUtilsKt;
import com.renbero.speedometer.speedcamera.util.FirebaseAnalyticsApi;
import com.renbero.speedometer.speedcamera.util.GlobalKt;
import com.renbero.speedometer.speedcamera.util.commonUtil.SharedPref;

import java.io.IOException;
import java.util.List;

/**
 * Implements PurchasesUpdatedListener so that the BillingClient built in the constructor delivers
 * every purchase result, success or failure, to onPurchasesUpdated.
 */
public class GoogleBillingStatusHelper implements PurchasesUpdatedListener {
    private static String TAG="GoogleBillingStatusHelper";
    /**
     * Receives the subscription's offer list, but only from inside a one-time product callback, so
     * it can be set up to three times with the same list; it is a raw type, so observers must cast
     * the value.
     */
    public static MutableLiveData _subscriptionOfferDetails = new MutableLiveData();
    /**
     * Filled by the subscription query; launchBillingFlow does nothing while it is still null.
     */
    private static ProductDetails subscriptionDetails;
    /**
     * One-time product bought through subscribePremium(false); null until its query returns a
     * non-empty list.
     */
    public static ProductDetails productDetails;
    /**
     * One-time product bought through subscribePremium(true); null until its query returns a
     * non-empty list.
     */
    public static ProductDetails discountedProductDetails;
    /**
     * Filled by the third one-time product query in initiatePurchasesList.
     */
    public static ProductDetails actualProductDetails;

    /**
     * Used to read the signing key resource and to write premium flags through the preference
     * helpers.
     */
    @SuppressLint("StaticFieldLeak")
    private Context context;
    /**
     * Activity used to build the BillingClient and to launch the flows in subscribePremium.
     */
    @SuppressLint("StaticFieldLeak")
    private Activity currentAct;
    private final FirebaseAnalyticsApi analyticsApi;
    private BillingClient billingClient;
    private PremiumSubscribeCallBackStatus premiumSubscribeCallBack;
    /**
     * Passed to the serviceNotAvailable callback; serviceNotAvailable clears it after each report.
     */
    private boolean billingServiceAvailability;
    private SharedPreferences sharedPref;
    /**
     * Copied into the successful_purchase event as conversion_source; logSuccessEvent leaves it
     * out when it is null.
     */
    private String conversationSource;
    /**
     * Copied into the successful_purchase event as paywall_page; left out when null.
     */
    private String paywallPage;


    /**
     * One-shot static callback: sendBackSuccessfulPremium invokes it with null and then clears it,
     * so it fires at most once per assignment, and each new instance replaces whatever an earlier
     * one stored.
     */
    private static Consumer<Object> premiumCallback;


    /**
     * Every field is assigned before startConnection runs, because the setup callback calls
     * initiatePurchasesList and premiumSubscribeCallBack, which both need them.
     */
    public GoogleBillingStatusHelper(Activity currentAct, Context context, FirebaseAnalyticsApi analyticsApi,
                                     PremiumSubscribeCallBackStatus premiumSubscribeCallBack, SharedPreferences sharedPref, String conversationSource, String paywallPage, Consumer<Object> premiumCallback) {
        this.conversationSource = conversationSource;
        this.paywallPage = paywallPage;
        this.currentAct = currentAct;
        this.context = context;
        this.sharedPref = sharedPref;
        this.analyticsApi = analyticsApi;
        this.premiumSubscribeCallBack = premiumSubscribeCallBack;
        // Pending purchases are enabled for one-time products, so Play can report purchases that
        // are not yet paid; handlePurchase ignores any purchase whose state is not PURCHASED.
        billingClient = BillingClient.newBuilder(currentAct)
                .setListener(this)
                .enablePendingPurchases(
                        PendingPurchasesParams
                                .newBuilder()
                                .enableOneTimeProducts()
                                .build()
                )
                .build();
        // Static assignment, so it replaces any callback left by an earlier instance that has not
        // fired yet.
        GoogleBillingStatusHelper.premiumCallback = premiumCallback;

        // Started last, once every field the setup and purchase callbacks read is in place.
        startConnection();
    }

    /**
     * Queries owned one-time purchases and judges only the first in the list: premium is true only
     * when its signature verifies and it is acknowledged, and every other case writes false. It
     * reports through the constructor's callback, not the one given to updatePremiumStatus.
     */
    private void checkForLifeTimeSub() {
        Thread ChkValidityThread = new Thread(() -> {
            // Querying the one-time purchases on a background thread..
            billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                    (billingResult, purchases) -> {
                        // An empty list means no one-time product is owned, which is reported as
                        // not premium.
                        if (!purchases.isEmpty()) {
                            if (verifyValidSignature(purchases.get(0).getOriginalJson(), purchases.get(0).getSignature())) {
                                if (purchases.get(0).isAcknowledged()) {
                                    // The true branch sets both the SharedPref premium status and
                                    // the in-app purchase flag, while the false branches only
                                    // clear the in-app flag.
                                    SharedPref.setPremiumstatus(true, context);
                                    GlobalKt.setInAppPurchaseStatusToTrue(sharedPref, context);
                                    premiumSubscribeCallBack.premium(true, "");
                                } else {
                                    GlobalKt.setInAppPurchaseStatusToFalse(sharedPref, context);
                                    premiumSubscribeCallBack.premium(false, "");
                                }
                            } else {
                                GlobalKt.setInAppPurchaseStatusToFalse(sharedPref, context);
                                premiumSubscribeCallBack.premium(false, "");
                            }
                        } else {
                            GlobalKt.setInAppPurchaseStatusToFalse(sharedPref, context);
                            premiumSubscribeCallBack.premium(false, "");
                        }
                    });
        });

        // The thread only issues the asynchronous query; the result is handled later in the
        // listener lambda.
        ChkValidityThread.start();
    }


    // Getting the error message from the error code...
    private String getErrorMessage(BillingResult billingResult) {

        // Maps a response code to the label sent as error_reason. Only ERROR appends the debug
        // message, and any code not listed, OK included, falls through to USER_PAYMENT_PROBLEM;
        // for example ITEM_ALREADY_OWNED yields "ITEM_ALREADY_OWNED".
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            return "USER_CANCELED";
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
            return "SERVICE_UNAVAILABLE";
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            return "BILLING_UNAVAILABLE";
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            return "ITEM_UNAVAILABLE";
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            return "DEVELOPER_ERROR";
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            return "ITEM_ALREADY_OWNED";
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
            return "ITEM_NOT_OWNED";
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            return "SERVICE_DISCONNECTED";
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_TIMEOUT) {
            return "SERVICE_TIMEOUT";
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            return "FEATURE_NOT_SUPPORTED";
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ERROR) {
            return "ERROR:" + billingResult.getDebugMessage();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.NETWORK_ERROR) {
            return "NETWORK_ERROR";
        } else {
            return "USER_PAYMENT_PROBLEM";
        }
    }

    /**
     * Builds four single-product queries but sends only the subscription query at first; the three
     * one-time queries are sent from inside its callback, and only when it returns at least one
     * product, so an empty or failed subscription query leaves all four static fields null.
     */
    private void initiatePurchasesList() {


        // Subscription product, queried with type SUBS.
        QueryProductDetailsParams queryProductDetailsParamsSubscription =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId("paywall_subscription")
                                                .setProductType(BillingClient.ProductType.SUBS)
                                                .build()
                                )
                        )
                        .build();
        // One-time product (INAPP) whose result is stored in productDetails.
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId("com.smoothmobile.digitalspeedometer.lifetime.pro")
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build()
                                )
                        )
                        .build();
        // One-time product whose result is stored in discountedProductDetails.
        QueryProductDetailsParams queryProductDetailsParamsDiscounted =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId("com.smoothmobile.digitalspeedometer..discounted.lifetime.pro")
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build()
                                )
                        )
                        .build();
        // One-time product whose result is stored in actualProductDetails.
        QueryProductDetailsParams queryProductDetailsParamsActual =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId("com.smoothmobile.digitalspeedometer.new.lifetime.pro")
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build()
                                )
                        )
                        .build();
        billingClient.queryProductDetailsAsync(
                queryProductDetailsParamsSubscription,
                (billingResult, productDetailsList2) -> {
                    Log.e("BillingCheck", "onProductDetailsResponse" + productDetailsList2.size());
                    // With no subscription product returned, nothing else is queried.
                    if (!productDetailsList2.isEmpty()) {


                        // Stored for launchBillingFlow, which pairs it with an offer token.
                        subscriptionDetails = productDetailsList2.get(0);


                        Log.e("BillingCheck", "posting value" +productDetailsList2.get(0).getSubscriptionOfferDetails().size());
                        productDetailsList2.get(0).getSubscriptionOfferDetails().add(productDetailsList2.get(0).getSubscriptionOfferDetails().get(0));
                        // The three nested queries run independently, so their callbacks can
                        // arrive in any order and any of them can be the first to post the offer
                        // list.
                        billingClient.queryProductDetailsAsync(
                                queryProductDetailsParams,
                                (billingResult1, productDetailsList) -> {

                                    if (!productDetailsList.isEmpty()) {
                                        Log.e("BillingCheck", "Length....." +productDetailsList.size()+ "onProductDetailsResponse subs" + productDetailsList.get(0).getOneTimePurchaseOfferDetails().getFormattedPrice());
                                        productDetails = productDetailsList.get(0);
                                        // Offers are posted only after a one-time product has
                                        // loaded, so observers see them together with at least one
                                        // one-time price.
                                        _subscriptionOfferDetails.setValue(productDetailsList2.get(0).getSubscriptionOfferDetails());
                                    }

                                });
                        billingClient.queryProductDetailsAsync(
                                queryProductDetailsParamsDiscounted,
                                (billingResult1, productDetailsList) -> {

                                    if (!productDetailsList.isEmpty()) {
                                        Log.e("BillingCheck", "Length....." +productDetailsList.size()+ "onProductDetailsResponse subs1" + productDetailsList.get(0).getOneTimePurchaseOfferDetails().getFormattedPrice());
                                        discountedProductDetails = productDetailsList.get(0);
                                        _subscriptionOfferDetails.setValue(productDetailsList2.get(0).getSubscriptionOfferDetails());
                                    }

                                });
                        billingClient.queryProductDetailsAsync(
                                queryProductDetailsParamsActual,
                                (billingResult1, productDetailsList) -> {

                                    if (!productDetailsList.isEmpty()) {
                                        Log.e("BillingCheck", "Length....." +productDetailsList.size()+ "onProductDetailsResponse subs1" + productDetailsList.get(0).getOneTimePurchaseOfferDetails().getFormattedPrice());
                                        actualProductDetails = productDetailsList.get(0);
                                        _subscriptionOfferDetails.setValue(productDetailsList2.get(0).getSubscriptionOfferDetails());
                                    }

                                });
                    }
                }
        );


    }


    // Handling the purchase if the purchase state is "PURCHASED"
    public void handlePurchase(Purchase purchase) {
        // Only purchases in the PURCHASED state with a valid signature go further; pending
        // purchases and failed signatures return without any effect. An unacknowledged purchase is
        // acknowledged first and success is reported only when that returns OK, while an already
        // acknowledged one reports success at once.
        Log.d("TAG", "Inside handlePurchase function ");
        boolean isPurchased = purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;

        if (isPurchased) {
            // Signature verification - By making a call to verifyValidSignature method...
            if (verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {

                if (!purchase.isAcknowledged()) {
                    String purchaseToken = purchase.getPurchaseToken();
                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchaseToken)
                                    .build();
                    // Play Billing refunds purchases that are never acknowledged, so premium is
                    // granted only after the acknowledgement succeeds.
                    billingClient.acknowledgePurchase(
                            acknowledgePurchaseParams,
                            billingResult -> {
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    Bundle jsonEventValueBundle;
                                    if (SpeedoMeterApp.selectedSubscriptionPackage != null) {
                                        jsonEventValueBundle = new Bundle();
                                        jsonEventValueBundle.putString("conversion_source", this.conversationSource);
                                        jsonEventValueBundle.putString("paywall_page", paywallPage);
                                        jsonEventValueBundle.putString("package", SpeedoMeterApp.selectedSubscriptionPackage.getPackageName());
                                        jsonEventValueBundle.putString("amount", SpeedoMeterApp.selectedSubscriptionPackage.getAmount());
                                    }

                                    Log.d("TAG", "Inside onAcknowledgePurchaseResponse function ");

                                    // Callbacks are notified first, then the subscription type is
                                    // stored and the event is logged; the last two both read
                                    // SpeedoMeterApp.selectedSubscriptionPackage.
                                    sendBackSuccessfulPremium();

                                    SubscriptionTypeUtilsKt.setSubscriptionType(sharedPref, SpeedoMeterApp.selectedSubscriptionPackage.getPackageName());


                                    logSuccessEvent();
                                } else {
                                    // A failed acknowledgement logs error_purchase with the mapped
                                    // label and grants nothing.
                                    String errorMsg = getErrorMessage(billingResult);
                                    logErrorEvent(errorMsg);
                                }
                            });

                } else {
                    Log.d("TAG", "Inside onAcknowledgePurchaseResponse function else ");
                    // Already acknowledged, so it takes the same success steps without a second
                    // acknowledge call.
                    sendBackSuccessfulPremium();
                    SubscriptionTypeUtilsKt.setSubscriptionType(sharedPref, SpeedoMeterApp.selectedSubscriptionPackage.getPackageName());


                    logSuccessEvent();
                }


            }
        }
    }

    /**
     * Builds the successful_purchase event: source and page only when they are non-null, package
     * name and amount from the currently selected package, and type always "first purchase".
     */
    private void logSuccessEvent() {
        Bundle jsonEventValueBundle = new Bundle();
        if (this.conversationSource != null) {
            jsonEventValueBundle.putString("conversion_source", this.conversationSource);
        }
        if (paywallPage != null) {
            jsonEventValueBundle.putString("paywall_page", paywallPage);
        }
        jsonEventValueBundle.putString("package", SpeedoMeterApp.selectedSubscriptionPackage.getPackageName());
        jsonEventValueBundle.putString("amount", SpeedoMeterApp.selectedSubscriptionPackage.getAmount());
        jsonEventValueBundle.putString("type", "first purchase");
        analyticsApi.logEvent("successful_purchase", jsonEventValueBundle);
    }

    /**
     * Logs error_purchase with a single error_reason entry, as produced by getErrorMessage.
     */
    private void logErrorEvent(String errorMessage) {
        Bundle bundle = new Bundle();
        bundle.putString("error_reason", errorMessage);
        analyticsApi.logEvent("error_purchase", bundle);
    }

    /**
     * Sets the in-app flag, tells the instance callback, then fires the static one-shot callback
     * and clears it, so a later success from any instance does not call it again.
     */
    private void sendBackSuccessfulPremium() {
        Log.d("TAG", "Inside sendBackSuccessfulPremium function " + premiumSubscribeCallBack);
        GlobalKt.setInAppPurchaseStatusToTrue(sharedPref, context);
        premiumSubscribeCallBack.premium(true, "handlePurchase: acknowledged Done");
        if (premiumCallback != null) {
            premiumCallback.accept(null);
            premiumCallback = null;
        }
    }

    // Verification function...
    private boolean verifyValidSignature(String signedData, String signature) {
        // Checks the purchase JSON against its signature with the key stored in a string resource,
        // through Security.verifyPurchase. The IOException it throws when the key cannot be parsed
        // is treated like a failed signature, so callers simply see false.
        try {
            Log.d("TAG", "Inside verifyValidSignature function ");
            return Security.verifyPurchase(context.getString(R.string.play_console_license_key), signedData, signature);
        } catch (IOException e) {
            Log.d("TAG", "Exception inside verifyValidSignature function" + e.getLocalizedMessage());
            return false;
        }
    }

    // Occurs whenever purchases are updated or a purchase flow fails...
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        Bundle jsonEventValueBundle = null;
        Log.d("TAG", "Inside onPurchasesUpdated function ");

        // In an OK result only the first purchase is handled, and OK with a null or empty list
        // does nothing. Every other result logs error_purchase first; BILLING_UNAVAILABLE and
        // ERROR then also report the service as unavailable, while the remaining codes only log.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            if (!purchases.isEmpty()) {
                handlePurchase(purchases.get(0));
            }
        } else {
            String errorMsg = getErrorMessage(billingResult);
            logErrorEvent(errorMsg);
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                Log.d("onBilling", "USER_CANCELED");
                jsonEventValueBundle = new Bundle();
                jsonEventValueBundle.putString("error_reason", "USER_CANCELED");

            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                Log.d("onBilling", "BILLING_UNAVAILABLE");
                jsonEventValueBundle = new Bundle();
                jsonEventValueBundle.putString("error_reason", "BILLING_UNAVAILABLE");

                // When there is no debug message, a fixed text is reported instead.
                if (billingResult.getDebugMessage() != null) {
                    serviceNotAvailable(billingResult.getDebugMessage());
                } else {
                    serviceNotAvailable("Billing service unavailable on device!!");
                }

            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
                jsonEventValueBundle = new Bundle();
                jsonEventValueBundle.putString("error_reason", "DEVELOPER_ERROR");
                Log.e("onBilling", "onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The SKU product ID must match and the APKyou are using must be signed with release keys.");
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ERROR) {
                Log.d("onBilling", "BILLING_ERROR");
                jsonEventValueBundle = new Bundle();
                jsonEventValueBundle.putString("error_reason", billingResult.getDebugMessage());
                if (billingResult.getDebugMessage() != null) {
                    serviceNotAvailable(billingResult.getDebugMessage());
                } else {
                    serviceNotAvailable("UNKNOWN ERROR");
                }
            } else {
                jsonEventValueBundle = new Bundle();
                jsonEventValueBundle.putString("error_reason", "USER_PAYMENT_PROBLEM");
                Log.d("onBilling", "Update Error" + billingResult.getDebugMessage());
            }
        }

    }


    /**
     * Reports the current availability flag with the message, then clears it, so every later
     * report passes false.
     */
    private void serviceNotAvailable(String message) {
        premiumSubscribeCallBack.serviceNotAvailable(billingServiceAvailability, message);
        billingServiceAvailability = false;
    }

    /**
     * Public so a caller can reconnect after a disconnect, since nothing here retries on its own.
     * Only an OK setup loads products and calls operationPerformed; any other setup result
     * produces no callback, and a disconnect is reported through serviceNotAvailable.
     */
    public void startConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    Log.d(TAG, "onBillingSetupFinished: ");
                    // The product queries are asynchronous, so the static ProductDetails fields
                    // may still be null when operationPerformed runs.
                    initiatePurchasesList();
                    premiumSubscribeCallBack.operationPerformed();

                    return;
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d(TAG, "onBillingServiceDisconnected: ");
                serviceNotAvailable("Billing Service is Disconnected");
            }
        });
    }

    /**
     * Buys the discounted or the regular one-time product, so the chosen field must already be
     * filled by initiatePurchasesList. No offer token is set because these are one-time products,
     * and the outcome arrives later in onPurchasesUpdated.
     */
    public void subscribePremium(boolean isDiscounted) {
        Log.e("asd", "sdf");

        if (isDiscounted) {

            ImmutableList<ProductDetailsParams> productDetailsParamsListSubs = ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(discountedProductDetails)
                                    .build()

            );

            BillingFlowParams billingFlowParamsSubs =
                    BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsListSubs)
                            .build();

            // Launch the billing flow
            billingClient.launchBillingFlow(currentAct, billingFlowParamsSubs);
        } else {
            ImmutableList<ProductDetailsParams> productDetailsParamsListSubs = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                    .build());
            BillingFlowParams billingFlowParamsSubs =
                    BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsListSubs)
                            .build();

            // Launch the billing flow
            billingClient.launchBillingFlow(currentAct, billingFlowParamsSubs);
        }
    }

    /**
     * Queries subscription purchases and judges only the first: a valid, acknowledged one reports
     * premium through the given callback. Every other case reports false there and then calls
     * checkForLifeTimeSub, which reports again through the constructor's callback; for example a
     * user owning only a one-time product gets false on the given callback and true on the
     * constructor's.
     */
    public void updatePremiumStatus(PremiumSubscribeCallBackStatus premiumSubscribeCallBackStatus) {

        Thread ChkValidityThread = new Thread(() -> {
            // Querying the subscription purchases on a background thread..
            billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                    (billingResult, purchases) -> {
                        if (!purchases.isEmpty()) {
                            if (verifyValidSignature(purchases.get(0).getOriginalJson(), purchases.get(0).getSignature())) {
                                if (purchases.get(0).isAcknowledged()) {
                                    SharedPref.setPremiumstatus(true, context);
                                    GlobalKt.setInAppPurchaseStatusToTrue(sharedPref, context);
                                    premiumSubscribeCallBackStatus.premium(true, "");
                                } else {
                                    GlobalKt.setInAppPurchaseStatusToFalse(sharedPref, context);
                                    premiumSubscribeCallBackStatus.premium(false, "");
                                    // Falls back to the one-time purchase check when the
                                    // subscription is not yet acknowledged.
                                    checkForLifeTimeSub();
                                }
                            } else {
                                GlobalKt.setInAppPurchaseStatusToFalse(sharedPref, context);
                                premiumSubscribeCallBackStatus.premium(false, "");
                                checkForLifeTimeSub();
                            }
                        } else {
                            GlobalKt.setInAppPurchaseStatusToFalse(sharedPref, context);
                            premiumSubscribeCallBackStatus.premium(false, "");
                            checkForLifeTimeSub();
                        }
                    });
        });

        ChkValidityThread.start();
    }

    /**
     * The connection is closed only when the client is ready; after that, startConnection must run
     * again before any query or purchase flow.
     */
    public void destroyBillingClient() {
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
        }
    }


    /**
     * Starts a subscription purchase for one offer, with offerId passed as the offer token. It
     * does nothing while the subscription details are unloaded or the client is not ready, and the
     * empty-token check runs only after that guard, so no exception is thrown while the client is
     * not ready.
     */
    public void launchBillingFlow(
            Activity activity,
            String offerId
    ) {
        if (subscriptionDetails != null && billingClient.isReady()) {


            BillingFlowParams.Builder mBillingFlowParamsBuilder = BillingFlowParams.newBuilder();


            ProductDetailsParams.Builder mProductDetailsParamsBuilder =
                    ProductDetailsParams.newBuilder();

            // A null or empty token is rejected with IllegalArgumentException before any flow is
            // built.
            if (!TextUtils.isEmpty(offerId)) {
                mProductDetailsParamsBuilder.setOfferToken(offerId);
            } else {
                throw new IllegalArgumentException("offerToken can not be empty");
            }

            mProductDetailsParamsBuilder.setProductDetails(subscriptionDetails);

            ImmutableList<ProductDetailsParams> paramsList =
                    ImmutableList.of(
                            mProductDetailsParamsBuilder.build()
                    );


            mBillingFlowParamsBuilder.setProductDetailsParamsList(paramsList);

            // Launch the billing flow
            BillingFlowParams billingFlowParams = mBillingFlowParamsBuilder.build();
            // Uses the activity passed in, not currentAct; the result arrives in
            // onPurchasesUpdated.
            billingClient.launchBillingFlow(activity, billingFlowParams);

        }
    }


}
