/*
 * Sells subscriptions and one lifetime product through the billing library. It loads a catalog
 * into LiveData, guards each purchase attempt, and reports completed purchases through a
 * StateFlow. A PurchaseCatalogLoader drives loading through callbacks that connect the
 * BillingClient, query product details, map them into ProductModel entries and publish the state;
 * it holds refreshes back while an offer check, a purchase, a recovery or the terms dialog is
 * active. A purchase runs launchPurchaseFlow, then the terms dialog for subscriptions, then
 * refreshAndLaunch (which re-queries and compares terms), then launchVerifiedPurchase. Two
 * generation counters let stale dialogs, queries and billing callbacks be ignored, and coroutines
 * launched here run on Dispatchers.Main.immediate under one job.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.repository

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.SystemClock
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.esoapps.abstracts.SubscriptionRepository
import com.renbero.speedometer.speedcamera.detector.esoapps.analytics.PurchaseStage
import com.renbero.speedometer.speedcamera.detector.esoapps.analytics.PurchaseUxEvents
import com.renbero.speedometer.speedcamera.detector.esoapps.analytics.UxAnalytics
import com.renbero.speedometer.speedcamera.detector.esoapps.googleBillingHelper.BillingLogger
import com.renbero.speedometer.speedcamera.detector.esoapps.googleBillingHelper.GoogleBillingHelper
import com.renbero.speedometer.speedcamera.detector.esoapps.googleBillingHelper.PurchaseUpdateState
import com.renbero.speedometer.speedcamera.detector.esoapps.model.ProductModel
import com.renbero.speedometer.speedcamera.detector.esoapps.prference.IAPPreference
import com.renbero.speedometer.speedcamera.detector.esoapps.repository.PurchaseCatalogLoader
import com.renbero.speedometer.speedcamera.detector.esoapps.repository.PurchaseCatalogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Acts as the billing client's purchase listener and as the coroutine scope for every launch
 * below, so cancelling repositoryJob stops timers, pending queries and dialog follow-ups together.
 */
class SubscriptionRepositoryImp(
    private val mContext: Context,
    private val billingManager: GoogleBillingHelper,
    private val iapPreference: IAPPreference
) : SubscriptionRepository(), PurchasesUpdatedListener, CoroutineScope {
    /**
     * Incremented only when recoverCheckout replaces the client. Each client's listener captures
     * the value it was built with, so dispatchPurchaseUpdate can tell callbacks of the current
     * client from older ones.
     */
    private var billingClientGeneration = 0L
    /**
     * True while refreshAndLaunch re-queries a product. It blocks a second check, a new launch and
     * catalog refreshes.
     */
    private var checkingOffer = false
    /**
     * Bumped by each new purchase attempt and by invalidatePurchaseIntent. Dialog buttons and
     * pending queries compare the value they captured and give up once it has moved.
     */
    private var intentGeneration = 0L
    /**
     * Set just before launchBillingFlow. It is cleared when the launch is rejected or throws, when
     * the current client reports onPurchasesUpdated, or when recovery replaces the client. While
     * it is set, launchPurchaseFlow only tries recovery.
     */
    private var purchaseInFlight = false
    /**
     * Elapsed-realtime timestamp of the last launch, passed to CheckoutRetryPolicy to decide
     * whether recovery may run yet.
     */
    private var purchaseStartedAt = 0L
    /**
     * Prevents overlapping recoveries and, through canRefresh, catalog refreshes during one.
     */
    private var recoveringCheckout = false
    /**
     * The terms dialog currently shown, if any. Its dismiss listener clears this only if it still
     * holds that same dialog, so an older dialog's dismissal never clears a newer one.
     */
    private var termsDialog: AlertDialog? = null

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling its siblings.
     * Main.immediate runs the body without re-dispatch when already on the main thread, so the
     * flag fields are only touched on that thread.
     */
    private val repositoryJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main.immediate + repositoryJob
    private val purchaseUx = PurchaseUxEvents(UxAnalytics::emit)
    /**
     * Must be initialized before billingClient below, because createBillingClient builds the
     * client from this context and property initializers run in textual order.
     */
    private val context: Context = getLocalizedContext()
    /**
     * Backs both getProductList and getDiscountList; it is replaced with each published catalog
     * state.
     */
    private val _productList = MutableLiveData(emptyList<ProductModel>())
    private val _catalogState = MutableLiveData(PurchaseCatalogState<ProductModel>())

    override fun getProductList(): LiveData<List<ProductModel>> = _productList
    override fun getDiscountList(): LiveData<List<ProductModel>> = _productList
    override fun getCatalogState(): LiveData<PurchaseCatalogState<ProductModel>> = _catalogState


    /**
     * Starts false and is only ever set to true here; StateFlow drops repeated equal values, so
     * later purchases do not notify collectors again.
     */
    private val _productPurchaseStatus = MutableStateFlow(false)
    override fun getProductPurchaseStatus(): StateFlow<Boolean> = _productPurchaseStatus

    private val sharePer: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(mContext)

    /**
     * A var because recoverCheckout swaps in a new client; the first one carries generation 0.
     */
    private var billingClient: BillingClient = createBillingClient(billingClientGeneration)

    override fun getPurchaseState(): StateFlow<PurchaseUpdateState> {
        return billingManager.purchaseState
    }

    /**
     * The source lambdas read billingClient when they are called, so they pick up a replaced
     * client. The init block further down runs after this initializer, so the loader exists before
     * the first refresh.
     */
    private val catalogLoader = PurchaseCatalogLoader(
        source = object : CatalogSource<ProductModel> {
            override fun connect(complete: (Boolean) -> Unit) {
                // An already connected client completes synchronously; otherwise completion
                // arrives later from the setup listener.
                val readyBeforeSetup = billingClient.isReady
                if (readyBeforeSetup) complete(true) else {
                    billingClient.startConnection(object : BillingClientStateListener {
                        override fun onBillingServiceDisconnected() {
                            // A disconnect is only logged; complete is not called here, so the
                            // loader learns the outcome only from setup results.
                            BillingLogger.event("repo/catalogServiceDisconnected")
                        }

                        override fun onBillingSetupFinished(result: BillingResult) {
                            BillingLogger.log("repo/catalogSetup", result)
                            // Hops back onto the main scope before completing; once repositoryJob
                            // is cancelled the block never runs.
                            launch { complete(result.responseCode == BillingClient.BillingResponseCode.OK) }
                        }
                    })
                }
            }

            override fun query(kind: PurchaseCatalogLoader.Kind, complete: (CatalogQueryResult<ProductModel>) -> Unit) {
                val subs = kind == PurchaseCatalogLoader.Kind.SUBS
                // Subscriptions query the catalog's subscription ids, while the in-app query asks
                // for the single id "15".
                val ids = if (subs) NewPurchaseCatalog.INSTANCE.getSubscriptionIds() else listOf("15")
                val type = if (subs) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
                val params = QueryProductDetailsParams.newBuilder()
                    .setProductList(ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build() })
                    .build()
                billingClient.queryProductDetailsAsync(params) { result, data ->
                    launch {
                        BillingLogger.log("repo/catalogQuery", result, "type=$type returned=${data.productDetailsList.size} unfetched=${data.unfetchedProductList.size}")
                        // The converter picks lifeTime for in-app details and subscription
                        // otherwise; both return null for details they do not support.
                        complete(CatalogResponseMapper.map(
                            success = result.responseCode == BillingClient.BillingResponseCode.OK,
                            requestedIds = ids.toSet(),
                            requestedType = type,
                            fetched = data.productDetailsList.map {
                                CatalogResponseMapper.Fetched(it.productId, it.productType, it)
                            },
                            unfetched = data.unfetchedProductList.map {
                                CatalogResponseMapper.Unfetched(it.productId, it.productType, it.statusCode)
                            }
                        ) { details -> if (type == BillingClient.ProductType.INAPP) lifeTime(details) else subscription(details) })
                    }
                }
            }
        },
        now = { SystemClock.elapsedRealtime() },
        schedule = { milliseconds, callback ->
            val timer = launch {
                delay(milliseconds)
                callback()
            };
            { timer.cancel() }
        },
        ordered = { NewPurchaseCatalog.INSTANCE.ordered(it) { product -> product.id } },
        publish = { state ->
            if (state.status == PurchaseCatalogState.Status.LOADING) {
                invalidatePurchaseIntent()
            }
            _productList.value = state.products
            _catalogState.value = state
        },
        canRefresh = {
            repositoryJob.isActive && !checkingOffer && !purchaseInFlight && !recoveringCheckout && termsDialog?.isShowing != true
        }
    )

    init {
        // Loading starts as soon as the repository is constructed.
        catalogLoader.refresh(PurchaseCatalogLoader.Reason.INITIAL)
    }

    override fun refreshCatalog(retry: Boolean) {
        catalogLoader.refresh(if (retry) PurchaseCatalogLoader.Reason.RETRY else PurchaseCatalogLoader.Reason.FOREGROUND)
    }

    override fun invalidatePurchaseIntent() {
        // Any dialog button or query that captured the old value now does nothing. Dismissing the
        // dialog also fires its dismiss listener, which removes the lifecycle observer.
        intentGeneration += 1
        checkingOffer = false
        termsDialog?.dismiss()
        termsDialog = null
    }

    private fun reloadCatalog() {
        // Invalidates first so the refresh reloads rather than reuses state. It is used when a
        // shown offer no longer matches the store, or after the client is replaced.
        catalogLoader.invalidate()
        catalogLoader.refresh(PurchaseCatalogLoader.Reason.INITIAL)
    }

    private fun canLaunch(activity: Activity) =
        repositoryJob.isActive && !activity.isFinishing && !activity.isDestroyed &&
            (activity as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true

    override fun refreshPurchases() = billingManager.refreshPurchases()

    /**
     * The listener captures this client's generation. Pending purchases are enabled for one-time
     * products, and the client reconnects on its own after losing the service.
     */
    private fun createBillingClient(generation: Long): BillingClient = BillingClient.newBuilder(context)
        .setListener { result, purchases -> dispatchPurchaseUpdate(generation, result, purchases) }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .enableAutoServiceReconnection()
        .build()

    // Updates from a replaced billing client are still processed, but not reported as the current purchase.
    private fun dispatchPurchaseUpdate(
        generation: Long,
        result: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // A non-OK result from a replaced client is dropped entirely.
        if (generation == billingClientGeneration) onPurchasesUpdated(result, purchases)
        else if (result.responseCode == BillingClient.BillingResponseCode.OK) billingManager.processPurchaseUpdate(result, purchases)
    }


    private fun getLocalizedContext(): Context {
        // Applies the default locale to the configuration and derives a context from it; every
        // string and plural lookup here goes through that context.
        val configuration: Configuration = mContext.resources.configuration
        val locale = Locale.getDefault()
        configuration.setLocale(locale)
        return mContext.createConfigurationContext(configuration)
    }


    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // For example, USER_CANCELED maps to CANCELED, any other non-OK code to FAILED, and OK
        // with at least one PENDING purchase to PENDING.
        purchaseUx.settled(
            when {
                billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> PurchaseStage.CANCELED
                billingResult.responseCode != BillingClient.BillingResponseCode.OK -> PurchaseStage.FAILED
                purchases.orEmpty().any { it.purchaseState == Purchase.PurchaseState.PENDING } -> PurchaseStage.PENDING
                else -> PurchaseStage.CALLBACK_RECEIVED
            }
        )
        // Cleared whatever the outcome, because the checkout has returned.
        purchaseInFlight = false
        BillingLogger.log("onPurchasesUpdated", billingResult, "purchases=${purchases?.map { "${it.orderId}:state=${it.purchaseState}:ack=${it.isAcknowledged}" }}")
        // Purchases are handed to the helper, and success is reported only when it accepts them
        // and the scope is still alive.
        if (repositoryJob.isActive && billingManager.processPurchaseUpdate(billingResult, purchases)) {
            onProductPurchased()
        }
    }

    private fun getName(productId: String,isTrial:Boolean,trialDays:Int): String {
        // Ids outside these pairs get an empty name; the yearly pair shows the trial text with the
        // day count when a trial applies.
        return when (productId) {
            "11", "12" -> context.getString(R.string.monthly)

            "13", "14" -> if (isTrial) context.getString(R.string.free_Trail, trialDays.toString()
            ) else context.getString(R.string.yearly)

            "15", "16" -> context.getString(R.string.life_time)

            else -> ""
        }
    }

    private fun onProductPurchased() {
        launch {
            _productPurchaseStatus.emit(true)
        }
    }

    private fun lifeTime(productDetails: ProductDetails): ProductModel? {
        // Only "15" with a one-time offer becomes a model; any other id, or a missing offer,
        // yields null.
        if (productDetails.productId != "15") return null
        val offer = productDetails.oneTimePurchaseOfferDetails ?: return null
        val price=offer.formattedPrice
        return ProductModel(
            productDetails.productId,
            context.getString(R.string.life_time),
            context.getString(R.string.lifeTime_),
            price,
            price,
            "",
            context.getString(R.string.bestValue),
            productDetails,
            null,
            false,
            offer.priceCurrencyCode,
            Pair(false, 0),
            "",
            context.getString(R.string.premium_life_time_message, price),
            "",
            context.getString(R.string.your_subscription_never_expires),
        )
    }

    override fun launchPurchaseFlow(activity: Activity, offerModel: ProductModel) {
        // The model must be a known catalog id whose id matches its own details.
        if (!canLaunch(activity) || offerModel.id !in NewPurchaseCatalog.INSTANCE.getIds() ||
            offerModel.id != offerModel.productDetails.productId) return
        if (purchaseInFlight) {
            // A second tap while checkout is open tries to recover a stuck checkout instead of
            // launching again.
            recoverCheckout(activity)
            return
        }

        if (termsDialog?.isShowing == true || checkingOffer || recoveringCheckout || iapPreference.isPremium) return
        // Identity comparison on the details ensures the model comes from the currently published
        // catalog, not from an older load.
        val observed = catalogLoader.state.products.any {
            it.id == offerModel.id &&
                it.productDetails === offerModel.productDetails &&
                it.offerToken == offerModel.offerToken
        }
        if (!observed) return

        // Incremented before the pending check, so any earlier dialog or query becomes stale even
        // when this attempt stops there.
        val generation = ++intentGeneration
        // While a purchase is pending, purchases are refreshed instead of starting another
        // checkout.
        if (billingManager.purchaseState.value == PurchaseUpdateState.PENDING) {
            billingManager.refreshPurchases()
            return
        }

        if (offerModel.productDetails.productType == BillingClient.ProductType.SUBS) {
            val offer = offerModel.productDetails.subscriptionOfferDetails
                ?.singleOrNull { it.offerToken == offerModel.offerToken } ?: return
            val current = subscription(offerModel.productDetails) ?: return
            if (current.offerToken != offerModel.offerToken || current.offerMessage != offerModel.offerMessage) return

            val dialog = AlertDialog.Builder(activity)
                .setTitle(R.string.billing_review_terms)
                .setMessage(pricingSchedule(policyOffer(offer)))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.billing_continue) { _, _ ->
                    if (generation == intentGeneration && canLaunch(activity)) {
                        refreshAndLaunch(activity, offerModel)
                    }
                }.create()

            val lifecycleObserver = object : DefaultLifecycleObserver {
                override fun onStop(owner: LifecycleOwner) {
                    // The dialog is dismissed when the activity stops, and the dismiss listener
                    // then unregisters this observer.
                    dialog.dismiss()
                }
            }
            // This cast holds because canLaunch already returned false for any activity that is
            // not a LifecycleOwner.
            val lifecycleOwner = activity as LifecycleOwner
            lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
            dialog.setOnDismissListener {
                lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
                if (termsDialog === dialog) termsDialog = null
            }
            dialog.show()
            termsDialog = dialog
            return
        }

        // One-time products skip the terms dialog.
        refreshAndLaunch(activity, offerModel)
    }

    private fun recoverCheckout(activity: Activity) {
        // CheckoutRetryPolicy decides from the start time, the current time and whether the
        // activity is launchable and focused.
        if (recoveringCheckout || !CheckoutRetryPolicy.INSTANCE.canCheck(purchaseStartedAt, SystemClock.elapsedRealtime(), canLaunch(activity) && activity.hasWindowFocus())) return
        recoveringCheckout = true
        // Captured so a recovery does nothing if the client was replaced meanwhile.
        val generation = billingClientGeneration
        launch {
            try {
                val ownershipReady = billingManager.reconcileCheckoutRetry()
                // The client is replaced only if the checkout is still open, on the same client,
                // in a focused, launchable activity.
                if (ownershipReady && purchaseInFlight && generation == billingClientGeneration && canLaunch(activity) && activity.hasWindowFocus()) {
                    // Replace the stuck client; late callbacks of the old one are no longer treated as current.
                    billingClientGeneration++
                    billingClient.endConnection()
                    billingClient = createBillingClient(billingClientGeneration)
                    purchaseInFlight = false
                    recoveringCheckout = false
                    // The reload publishes LOADING, which invalidates any intent that was based on
                    // the old client's catalog.
                    reloadCatalog()
                }
                // The toast is shown whether or not the client was replaced, as long as the
                // activity can still show it.
                if (canLaunch(activity)) Toast.makeText(activity, R.string.billing_offer_refresh, Toast.LENGTH_LONG).show()
            } finally { recoveringCheckout = false }
        }
    }

    private fun refreshAndLaunch(activity: Activity, shown: ProductModel) {
        if (checkingOffer) return
        val activityRef = activity
        val shownRef = shown
        // Captured so a result that arrives after invalidation is ignored.
        val generation = intentGeneration
        checkingOffer = true
        launch {
            try {
                val params = QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        listOf(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(shownRef.productDetails.productId)
                                .setProductType(shownRef.productDetails.productType)
                                .build()
                        )
                    )
                    .build()
                // A suspending query; it resumes on the main dispatcher of this scope.
                val result = billingClient.queryProductDetails(params)
                // Returning still runs the finally block below.
                if (generation != intentGeneration || !canLaunch(activityRef) || iapPreference.isPremium) return@launch
                // The fresh model exists only for an OK response with exactly one product of the
                // same id and type that converts to a model.
                val fresh = result.takeIf { it.billingResult.responseCode == BillingClient.BillingResponseCode.OK }
                    ?.productDetailsList
                    ?.singleOrNull()
                    ?.takeIf {
                        it.productId == shownRef.id && it.productType == shownRef.productDetails.productType
                    }
                    ?.let { if (it.productType == BillingClient.ProductType.INAPP) lifeTime(it) else subscription(it) }
                val currentOffer = shownRef.product?.let(::policyOffer)
                val latestOffer = fresh?.product?.let(::policyOffer)
                val sameProduct =
                    if (shownRef.productDetails.productType == BillingClient.ProductType.INAPP) {
                        // Lifetime terms compare ids, micro amounts, price text and country codes
                        // of the shown and fresh models.
                        fresh != null && NewPurchaseCatalog.INSTANCE.sameLifetimeTerms(
                            shownRef.id,
                            fresh.id,
                            shownRef.productDetails.oneTimePurchaseOfferDetails?.priceAmountMicros,
                            fresh.productDetails.oneTimePurchaseOfferDetails?.priceAmountMicros,
                            shownRef.actualPrice,
                            fresh.actualPrice,
                            shownRef.countryCode,
                            fresh.countryCode
                        )
                    } else {
                        // Subscription terms compare the policy view of the shown and fresh offer
                        // details; a missing side counts as a mismatch.
                        currentOffer != null && latestOffer != null &&
                            SubscriptionOfferPolicy.INSTANCE.sameTerms(currentOffer, latestOffer)
                    }

                if (fresh == null || !sameProduct) {
                    Toast.makeText(activityRef, R.string.billing_offer_refresh, Toast.LENGTH_LONG).show()
                    // Cleared before reloadCatalog because canRefresh refuses to load while
                    // checkingOffer is true.
                    checkingOffer = false
                    reloadCatalog()
                } else launchVerifiedPurchase(activityRef, fresh)
            } catch (ce: CancellationException) {
                // Cancellation is rethrown so the coroutine ends as cancelled rather than showing
                // a toast.
                throw ce
            } catch (e: Exception) {
                if (generation == intentGeneration && canLaunch(activityRef)) {
                    Toast.makeText(activityRef, R.string.billing_offer_refresh, Toast.LENGTH_LONG).show()
                }
            } finally {
                // The generation moves while checking only through invalidatePurchaseIntent, which
                // already clears the flag. Skipping the clear then keeps a newer check's flag
                // intact.
                if (generation == intentGeneration) checkingOffer = false
            }
        }
    }

    private fun launchVerifiedPurchase(activity: Activity, model: ProductModel) {
        // These conditions are checked again because the query suspended and state may have
        // changed.
        if (!canLaunch(activity) || purchaseInFlight || iapPreference.isPremium) return
        if (billingManager.purchaseState.value == PurchaseUpdateState.PENDING) {
            billingManager.refreshPurchases()
            return
        }

        val billingDetails = model.productDetails
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(billingDetails)
        // One-time products are bought without a subscription offer token.
        if (model.id != "15" && model.id != "16") params.setOfferToken(model.offerToken)

        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(params.build()))
            .build()

        // Set before launching, so a repeated tap routes to recovery. If the launch throws, the
        // flag is reset and the exception is rethrown.
        purchaseInFlight = true
        purchaseUx.attempted()
        purchaseStartedAt = SystemClock.elapsedRealtime()
        val result = try {
            billingClient.launchBillingFlow(activity, flowParams)
        } catch (e: Exception) {
            purchaseInFlight = false; purchaseUx.settled(PurchaseStage.FAILED); throw e
        }
        when {
            // OK only means the flow opened; the outcome arrives in onPurchasesUpdated, so
            // purchaseInFlight stays set.
            result.responseCode == BillingClient.BillingResponseCode.OK -> purchaseUx.launchAccepted()
            result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED ->
                purchaseUx.settled(PurchaseStage.CANCELED)
            else -> purchaseUx.settled(PurchaseStage.FAILED)
        }
        if (result.responseCode != BillingClient.BillingResponseCode.OK) purchaseInFlight = false
        BillingLogger.log("launchBillingFlow", result, "product=${model.id}")
    }

    private fun subscription(productDetails: ProductDetails): ProductModel? {
        val productId = productDetails.productId.takeIf { it in NewPurchaseCatalog.INSTANCE.getSubscriptionIds() } ?: return null
        // Maps ids to ISO 8601 billing periods; any id outside the two pairs yields null.
        val period = when (productId) { "11", "12" -> "P1M"; "13", "14" -> "P1Y"; else -> return null }
        // Only id "12" prefers a paid introductory offer; yearly ids use the catalog's annual
        // selection instead.
        val preference = if (productId == "12") SubscriptionOfferPolicy.Preference.PAID_INTRO else SubscriptionOfferPolicy.Preference.BASE
        val source = productDetails.subscriptionOfferDetails.orEmpty()
        val offers = source.map(::policyOffer)
        val selected = if (period == "P1Y") NewPurchaseCatalog.INSTANCE.annual(offers) else SubscriptionOfferPolicy.INSTANCE.select(offers, period, preference)
        val offer = selected ?: return null
        // The selected token must match exactly one raw offer, which is kept in the model.
        val offerDetails = source.singleOrNull { it.offerToken == offer.token } ?: return null
        val trialDays = SubscriptionOfferPolicy.INSTANCE.exactTrialDays(offer)
        // A trial counts only when the policy sees one and its exact length is positive.
        val isTrialAvailable = SubscriptionOfferPolicy.INSTANCE.hasTrial(offer) && trialDays > 0
        // The first paid phase sets the card price; for phases [free P1W, 9.99 P1M], the card
        // shows 9.99 per month.
        val price = offer.phases.first { it.micros > 0 }
        val schedule = pricingSchedule(offer)
        return ProductModel(
            productId,
            getName(productId, isTrialAvailable, trialDays),
            context.getString(R.string.billing_every_period, periodText(price.period)),
            price.price,
            context.getString(R.string.billing_card_price, price.price, periodText(price.period)),
            offer.token,
            "",
            productDetails,
            offerDetails,
            productId == "13",
            price.currency,
            Pair(isTrialAvailable, trialDays),
            offer.phases.first().price,
            schedule,
            if (SubscriptionOfferPolicy.INSTANCE.hasTrial(offer)) schedule else "",
            context.getString(R.string.cancel_any_time),
            offerDetails.offerId ?: ""
        )
        }

    private fun periodText(period: String): String {
        // Strips the leading "P" and the unit letter: "P3D" gives value 3 with the days plural,
        // and "P1Y" gives 1 year. Any letter other than D, W or M is treated as years.
        val valueText = period.substring(1, period.length - 1)
        val value = valueText.toInt()
        val unit = when (period.last()) { 'D' -> R.plurals.billing_days; 'W' -> R.plurals.billing_weeks; 'M' -> R.plurals.billing_months; else -> R.plurals.billing_years }
        return context.resources.getQuantityString(unit, value, value)
    }

    /**
     * Copies the raw offer into the policy's model; the final flag records whether an installment
     * plan is attached.
     */
    private fun policyOffer(details: ProductDetails.SubscriptionOfferDetails) = SubscriptionOfferPolicy.Offer(
        details.basePlanId, details.offerId, details.offerToken,
        details.pricingPhases.pricingPhaseList.map { phase -> SubscriptionOfferPolicy.Phase(phase.priceAmountMicros, phase.formattedPrice, phase.priceCurrencyCode, phase.billingPeriod, phase.billingCycleCount, phase.recurrenceMode) },
        details.installmentPlanDetails != null)

    private fun pricingSchedule(offer: SubscriptionOfferPolicy.Offer) = offer.phases.joinToString("\n") { phase ->
        val period = periodText(phase.period)
        // A recurrence of 1 is the library's infinite-recurring mode and uses the renewal text;
        // other phases show their cycle count. For example, [free P1W for 1 cycle, 9.99 P1M
        // infinite] gives two lines.
        if (phase.recurrence == 1) context.getString(R.string.billing_renewal_phase, phase.price, period)
        else context.getString(R.string.billing_finite_phase, phase.price, period, phase.cycles)
    }

    override fun cancelCoroutine() {
        // The intent is invalidated first to dismiss the dialog. Closing the loader and cancelling
        // the job then stop timers and pending queries, and the connection ends last.
        invalidatePurchaseIntent()
        catalogLoader.close()
        repositoryJob.cancel()
        billingClient.endConnection()
    }

}
