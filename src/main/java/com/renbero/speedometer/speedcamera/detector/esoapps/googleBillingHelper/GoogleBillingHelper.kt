/*
 * Wraps a Play Billing client for the whole process and publishes a PurchaseUpdateState flow. It
 * connects with a timeout and delayed retries, queries in-app and subscription purchases in
 * parallel, and acknowledges purchased items. Purchase updates from the client listener and from
 * refreshes are passed to EntitlementReconciler, which is built around sharePref.savePremium, and
 * to EntitlementPolicy, which chooses the next state. Connection attempts, retries and refreshes
 * each keep one cancellable Job field, and starting a new one cancels the previous one.
 * Construction registers with the process lifecycle and starts connecting, so each foreground
 * start resets the retry budget and then refreshes or reconnects.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.googleBillingHelper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.renbero.speedometer.speedcamera.detector.esoapps.prference.IAPPreference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class GoogleBillingHelper(context: Context,private val sharePref: IAPPreference) : DefaultLifecycleObserver {

    /**
     * Main.immediate keeps state writes and billing calls on the main thread, and SupervisorJob
     * stops one failed child from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val reconciler = EntitlementReconciler(sharePref::savePremium)
    private val mutablePurchaseState = MutableStateFlow(PurchaseUpdateState.IDLE)
    val purchaseState: StateFlow<PurchaseUpdateState> = mutablePurchaseState
    private var connectionJob: Job? = null
    /**
     * Whenever the policy runs this callback, it cancels any pending timeout or retry job before
     * refreshing, so a leftover timer cannot later count the recovered connection as failed.
     */
    private val connection = ConnectionRetryPolicy(5) {
        connectionJob?.cancel()
        refreshPurchases()
    }
    private var refreshJob: Job? = null

    /**
     * Any purchase state other than PURCHASED or PENDING, such as unspecified, becomes UNKNOWN
     * evidence.
     */
    private fun evidence(purchase: Purchase): EntitlementPolicy.Evidence {
        val state = when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> EntitlementPolicy.State.PURCHASED
            Purchase.PurchaseState.PENDING -> EntitlementPolicy.State.PENDING
            else -> EntitlementPolicy.State.UNKNOWN
        }
        return EntitlementPolicy.Evidence(purchase.products, state)
    }

    /**
     * Uses the application context so the client does not hold an activity, and routes every
     * purchase update to processPurchaseUpdate.
     */
    private val billingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener { result, purchases ->
            processPurchaseUpdate(result, purchases)
        }
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        )
        .build()

    private val connectionListener = object : BillingClientStateListener {
        // Invalidates the reconciler and cancels the running refresh so results from the dropped
        // connection are not applied, then schedules a reconnect.
        override fun onBillingServiceDisconnected() {
            connection.disconnected()
            reconciler.invalidate()
            refreshJob?.cancel()
            scheduleConnectionRetry()
        }

        override fun onBillingSetupFinished(result: BillingResult) {
            BillingLogger.log("helper/setupFinished", result)
            // A failed setup is retried only when setupFailed returns true.
            if (result.responseCode == BillingResponseCode.OK) connection.recover()
            else if (connection.setupFailed()) scheduleConnectionRetry()
        }
    }

    /**
     * Runs after the property initializers above, so the client, listener and retry policy already
     * exist when connect starts.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        connect()
    }

    fun getBillingClient(): BillingClient = billingClient

    private fun connect() {
        // A ready client needs no new connection, only a recover call.
        if (billingClient.isReady) { connection.recover(); return }
        // When begin returns null, no attempt is started and no timeout job is replaced.
        val generation = connection.begin() ?: return
        connectionJob?.cancel()
        // Count the attempt as failed if setup has not finished within the timeout.
        connectionJob = scope.launch {
            delay(10_000L)
            // The timeout passes this attempt's generation to fail, so the policy can tell which
            // attempt timed out.
            if (connection.fail(generation)) scheduleConnectionRetry()
        }
        billingClient.startConnection(connectionListener)
    }

    private fun scheduleConnectionRetry() {
        connectionJob?.cancel()
        // A PENDING state is kept so a retry notice does not hide a pending purchase.
        if (mutablePurchaseState.value != PurchaseUpdateState.PENDING) {
            mutablePurchaseState.value = PurchaseUpdateState.RETRY_REQUIRED
        }
        // Delay grows linearly with the number of attempts so far.
        if (connection.canRetry) connectionJob = scope.launch {
            // With 0 or 1 attempts this waits 2 seconds, and with 3 attempts it waits 6 seconds.
            delay(2_000L * connection.attempts.coerceAtLeast(1))
            connect()
        }
    }

    /**
     * Runs in the caller's coroutine and returns true only when both queries succeed and neither
     * returns any purchase. It returns false when the client is not ready (after starting a
     * connection), when reconcile returns null, or when anything is owned.
     */
    suspend fun reconcileCheckoutRetry(): Boolean = coroutineScope {
        if (!billingClient.isReady) { connect(); return@coroutineScope false }
        refreshJob?.cancel()
        val generation = reconciler.beginRefresh()
        val inApp = async { query(BillingClient.ProductType.INAPP) }
        val subscriptions = async { query(BillingClient.ProductType.SUBS) }
        // Both results are awaited only after both queries have started, so the two product types
        // are queried concurrently.
        val inAppResult = inApp.await(); val subscriptionsResult = subscriptions.await()
        // A null result from reconcile for this generation ends the call with false and leaves the
        // state and purchases untouched.
        reconciler.reconcile(generation, inAppResult.first, subscriptionsResult.first) ?: return@coroutineScope false
        val purchases = (inAppResult.second + subscriptionsResult.second).filter {
            EntitlementPolicy.purchased(evidence(it))
        }
        purchases.forEach(::handlePurchase)
        val nextState = EntitlementPolicy.restoreState(
            inAppResult.first,
            subscriptionsResult.first,
            mutablePurchaseState.value
        )
        mutablePurchaseState.value = nextState
        inAppResult.first.successful && subscriptionsResult.first.successful &&
            inAppResult.first.purchases.isEmpty() && subscriptionsResult.first.purchases.isEmpty()
    }

    fun processPurchaseUpdate(
        result: BillingResult,
        purchases: List<Purchase>?,
    ): Boolean {
        // A null purchase list from the listener is treated as empty.
        val currentPurchases = purchases.orEmpty()
        val nextState = EntitlementPolicy.updateState(
            result.responseCode == BillingResponseCode.OK,
            result.responseCode == BillingResponseCode.USER_CANCELED,
            currentPurchases.map(::evidence),
        )
        // For any non-OK code, such as USER_CANCELED, the state computed by updateState is
        // published unless the current state is PENDING. The call then returns false without
        // acknowledging anything.
        if (result.responseCode != BillingResponseCode.OK) {
            if (mutablePurchaseState.value != PurchaseUpdateState.PENDING) {
                mutablePurchaseState.value = nextState
            }
            return false
        }
        val purchased = currentPurchases.filter {
            EntitlementPolicy.purchased(evidence(it))
        }
        reconciler.recordPurchase(purchased.isNotEmpty())
        // Cancels an in-flight refresh so its older query results cannot overwrite the state set
        // from this update.
        refreshJob?.cancel()
        purchased.forEach(::handlePurchase)
        mutablePurchaseState.value = nextState
        return purchased.isNotEmpty()
    }

    /**
     * A timeout after 10 seconds, a non-OK response or any exception gives an unsuccessful Query
     * with no purchases. CancellationException is rethrown so that cancelling a refresh actually
     * stops it.
     */
    private suspend fun query(type: String): Pair<EntitlementPolicy.Query, List<Purchase>> = try {
        withTimeoutOrNull(10_000L) {
            val purchasesResult = billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(type).build()
            )
            BillingLogger.log(
                "query/$type",
                purchasesResult.billingResult,
                "count=${purchasesResult.purchasesList.size}",
            )
            val successful = purchasesResult.billingResult.responseCode == BillingResponseCode.OK
            EntitlementPolicy.Query(
                successful,
                if (successful) purchasesResult.purchasesList.map(::evidence) else emptyList(),
            ) to if (successful) purchasesResult.purchasesList else emptyList()
        } ?: (EntitlementPolicy.Query(false) to emptyList())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        EntitlementPolicy.Query(false) to emptyList()
    }

    override fun onStart(owner: LifecycleOwner) {
        // Each foreground start restores the retry budget, so a process that used up its retries
        // earlier can try again.
        connection.resetBudget()
        if (billingClient.isReady) {
            refreshPurchases()
        } else {
            connect()
        }
    }

    fun refreshPurchases() {
        if (!billingClient.isReady) { connect(); return }
        // The ticket ties this refresh to the reconciler, and a later beginRefresh or invalidate
        // can make reconcile reject it.
        refreshJob?.cancel(); val ticket = reconciler.beginRefresh()
        refreshJob = scope.launch {
            val inApp = async { query(BillingClient.ProductType.INAPP) }
            val subscriptions = async { query(BillingClient.ProductType.SUBS) }
            val inAppResult = inApp.await(); val subscriptionsResult = subscriptions.await()
            reconciler.reconcile(ticket, inAppResult.first, subscriptionsResult.first) ?: return@launch
            val purchases = (inAppResult.second + subscriptionsResult.second).filter {
                EntitlementPolicy.purchased(evidence(it))
            }
            purchases.forEach(::handlePurchase)
            // The current value is read only after both queries finish, so restoreState sees any
            // state change that arrived during the queries.
            mutablePurchaseState.value =
                EntitlementPolicy.restoreState(
                    inAppResult.first,
                    subscriptionsResult.first,
                    mutablePurchaseState.value
                )
        }
    }

    /**
     * Only purchased, not yet acknowledged items are acknowledged. The result is only logged and
     * is not retried here.
     */
    fun handlePurchase(purchase: Purchase) {
        if (EntitlementPolicy.purchased(evidence(purchase)) &&
            !purchase.isAcknowledged
        ) {
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { result ->
                BillingLogger.log("acknowledgePurchase", result)
            }
        }
    }
}
