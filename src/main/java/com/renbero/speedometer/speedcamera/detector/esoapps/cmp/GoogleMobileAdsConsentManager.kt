/*
 * Runs the User Messaging Platform consent flow for the whole process: it requests consent
 * information, loads and shows the initial consent form when one is required, and opens the
 * privacy options form on demand. In gatherConsent, the caller claims a PrivacyAdState flight,
 * suspends analytics collection, and joins a shared consent-information update through infoFlight.
 * The attempt then either settles at once or loads a form that is shown only once the host
 * activity is resumed. The nullable flight tokens and infoFlight.pending mark work in progress,
 * and canRequestAds and the retry logic stay off while any of them is set. Each settlement path
 * calls refreshPrivacyRequirement, which reconciles analytics consent, republishes both state
 * flows and drains queued initial-form retries, while a 15-second watchdog and lifecycle observers
 * end attempts that stall or lose their host.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.cmp

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.AdSdkCoordinator
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.AdHostKt.isTripProtected
import com.renbero.speedometer.speedcamera.util.isDebuggable
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The private constructor leaves getInstance as the only way to obtain an instance, so all callers
 * share the same flight tokens, retry map and state flows.
 */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)
    /**
     * Kept so the analytics and ad-coordinator calls receive a context that does not depend on the
     * activity that started an attempt.
     */
    private val applicationContext = context.applicationContext

    /**
     * Read from the consent information on every access, so it reflects the latest UMP status and
     * is true only for REQUIRED.
     */
    internal val isInitialConsentRequired: Boolean
        get() = consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
    /**
     * Shared consent-information update: several gatherConsent calls can join it, but only the
     * joiner told to start actually issues the request.
     */
    private val infoFlight = SingleFlightConsentUpdate<FormError>()
    /**
     * At most one retry per activity, because retryInitialFormWhenResumed refuses an activity that
     * is already a key; refreshPrivacyRequirement drains the map.
     */
    private val initialFormRetries = mutableMapOf<Activity, () -> Unit>()
    private val refreshState = ConsentRefreshState()
    private val analyticsEvidence = AnalyticsSettlementEvidence()
    private val privacyRequirementState = MutableStateFlow(isPrivacyOptionsRequired())
    private var refreshHost: WeakReference<Activity>? = null
    private var pendingInitialFormHost: WeakReference<Activity>? = null
    /**
     * Together with refreshHost and cancelActiveRefresh, this identifies the attempt that
     * currently owns the refresh; cleanup clears the three only while its own token still matches,
     * so an older attempt cannot wipe a newer owner.
     */
    private var refreshOwnerToken: Long? = null
    /**
     * These three hold the adFlight token of the attempt doing that work, and each is cleared only
     * by code holding the same token.
     */
    private var initialFormFlight: Long? = null
    private var initialLoadFlight: Long? = null
    private var privacyFormFlight: Long? = null
    private var cancelActiveRefresh: (() -> Unit)? = null
    /**
     * Keeps refreshPrivacyRequirement from posting a second drain while one is already waiting on
     * the main looper.
     */
    private var retryDrainQueued = false
    val privacyRequirement: StateFlow<Boolean> = privacyRequirementState.asStateFlow()
    /**
     * Incremented on every refreshPrivacyRequirement call, for example from 3 to 4, so collectors
     * see a change even when the boolean requirement itself stays the same.
     */
    private val privacyChangeState = MutableStateFlow(0L)
    val privacyChanges: StateFlow<Long> = privacyChangeState.asStateFlow()

    fun isPrivacyOptionsRequired(): Boolean =
        consentInformation.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    fun refreshPrivacyRequirement() {
        val recognizedConsentRegion =
            consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED ||
                consentInformation.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED
        // The first snapshot argument is true only when no information update, form load, form
        // display or privacy overlay is in progress; the region flag is true for OBTAINED or
        // NOT_REQUIRED.
        AnalyticsConsentRuntime.INSTANCE.reconcile(
            applicationContext,
            analyticsEvidence.permitsSnapshot(
                !infoFlight.pending &&
                    initialLoadFlight == null &&
                    privacyFormFlight == null &&
                    !PrivacyAdState.INSTANCE.showing,
                recognizedConsentRegion,
            ),
        )
        privacyRequirementState.value = isPrivacyOptionsRequired()
        privacyChangeState.value += 1
        // Retries are posted instead of being run inline, so they run after the current
        // main-thread task returns, once its flight fields have been cleared.
        if (!retryDrainQueued && initialFormRetries.isNotEmpty()) {
            retryDrainQueued = true
            Handler(Looper.getMainLooper()).post {
                // The flag is reset before the retries run, so a retry that triggers another
                // refresh can queue a new drain.
                retryDrainQueued = false
                // Snapshot first: a retry may remove itself from the map while running.
                initialFormRetries.values.toList().forEach { it() }
            }
        }
    }

    /**
     * Every field has a default, so ConsentOutcome() means success with no initial form shown and
     * no trip deferral.
     */
    data class ConsentOutcome(
        val error: FormError? = null,
        val timedOut: Boolean = false,
        val initialFormShown: Boolean = false,
        val tripDeferred: Boolean = false,
    )

    /**
     * False while any consent work or the privacy overlay is active, or after a failed
     * invalidation, even when UMP itself would allow ads.
     */
    val canRequestAds: Boolean get() =
        !PrivacyAdState.INSTANCE.showing &&
            !PrivacyAdState.INSTANCE.invalidationFailed &&
            !infoFlight.pending &&
            initialLoadFlight == null &&
            privacyFormFlight == null &&
            consentInformation.canRequestAds()

    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(outcome: ConsentOutcome)
    }

    /**
     * Returns null when refreshState reports that no request is needed; otherwise it returns the
     * canceller from gatherConsent, whose listener only refreshes the requirement.
     */
    fun ensureConsentUpdated(activity: Activity): (() -> Unit)? {
        val previousHost = refreshHost?.get()
        // A refresh still owned by another host is dropped once that host is gone or no longer started.
        if (previousHost !== activity && previousHost != null &&
            (previousHost.isFinishing || previousHost.isDestroyed ||
                (previousHost as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == false)
        ) {
            // Cancelling the stale attempt releases its flight, so this activity can start its
            // own.
            cancelActiveRefresh?.invoke()
        }
        if (!refreshState.shouldRequest) return null
        return gatherConsent(activity) { refreshPrivacyRequirement() }
    }

    /**
     * The guards are checked in order (trip, form loading, form showing, overlay busy), and each
     * reports an error to the listener and returns a canceller; only after them does a real
     * attempt start.
     */
    fun gatherConsent(
        activity: Activity,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener,
    ): () -> Unit {
        if (isTripProtected(activity)) {
            val tripError = FormError(
                0,
                "Privacy choices are deferred until the trip is finished.",
            )
            onConsentGatheringCompleteListener.consentGatheringComplete(
                ConsentOutcome(error = tripError, tripDeferred = true),
            )
            return {}
        }
        if (initialLoadFlight != null) {
            // The caller gets an error now but is registered to retry on its next resume; the
            // returned function removes that registration.
            val cancel = retryInitialFormWhenResumed(activity)
            val initialLoadError = FormError(
                0,
                "Privacy choices are still loading.",
            )
            onConsentGatheringCompleteListener.consentGatheringComplete(
                ConsentOutcome(error = initialLoadError),
            )
            return cancel
        }
        if (privacyFormFlight != null) {
            // When the busy form is the initial one, this activity is remembered so formSettled
            // can retry for it after that form closes.
            if (initialFormFlight != null) pendingInitialFormHost = WeakReference(activity)
            val busyError = FormError(
                0,
                "Privacy choices are still updating.",
            )
            onConsentGatheringCompleteListener.consentGatheringComplete(
                ConsentOutcome(error = busyError),
            )
            return {}
        }
        // Any previous attempt is cancelled before a new flight is claimed, so its flight is
        // finished first.
        cancelActiveRefresh?.invoke()
        // A null result means another privacy flight already holds PrivacyAdState; the returned
        // token tags every flight field this attempt sets.
        val adFlight = PrivacyAdState.INSTANCE.begin(true) ?: run {
            val adBusyError = FormError(
                0,
                "Privacy choices are already open.",
            )
            onConsentGatheringCompleteListener.consentGatheringComplete(
                ConsentOutcome(error = adBusyError),
            )
            return {}
        }
        analyticsEvidence.begin()
        AnalyticsConsentRuntime.INSTANCE.suspendCollection(applicationContext)

        // refreshState.finish later receives this token together with whether the attempt
        // succeeded.
        val refreshToken = refreshState.begin()
        refreshHost = WeakReference(activity)
        refreshOwnerToken = refreshToken
        // Forces the EEA debug geography for the listed test device hash.
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("850A4CD7F109D7C288609A1B3A6EDCCE")
            .build()
        // The debug settings only take effect in debuggable builds.
        val request = if (activity.isDebuggable()) {
            ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build()
        } else {
            ConsentRequestParameters.Builder().build()
        }
        // When the activity is not a LifecycleOwner, no observer is attached and showWhenResumed
        // always returns early, so an attempt that needs a form ends through the watchdog.
        val host = activity as? LifecycleOwner
        val handler = Handler(Looper.getMainLooper())
        // The attempt's WAITING and SHOWING states are tracked here; finish acts only when
        // complete() returns true, so duplicate or late callbacks are ignored.
        val settlement = ConsentAttempt()
        var consentForm: ConsentForm? = null
        // Set once the first consent information result has been handled for this request.
        var informationHandled = false
        var initialFormShown = false
        var observer: DefaultLifecycleObserver? = null
        var infoSubscriber: Long? = null
        lateinit var settlementWatchdog: Runnable

        // Releases everything this attempt holds and refreshes the requirement; it may run more
        // than once, for example after a timeout and again on destroy.
        fun cleanup() {
            infoSubscriber?.let { infoFlight.detach(it) }
            PrivacyAdState.INSTANCE.finish(adFlight)
            refreshPrivacyRequirement()
            if (refreshOwnerToken == refreshToken) {
                refreshOwnerToken = null
                refreshHost = null
                cancelActiveRefresh = null
            }
            handler.removeCallbacks(settlementWatchdog)
            observer?.let { host?.lifecycle?.removeObserver(it) }
            consentForm = null
        }

        // An error or a dead host is reported to refreshState as a failure; for example, a null
        // error with a finishing activity still gives finish(token, false).
        fun finish(error: FormError?, tripDeferred: Boolean = false) {
            if (settlement.complete()) {
                if (error != null) {
                    analyticsEvidence.failed()
                }
                cleanup()
                val hostAlive = !activity.isFinishing && !activity.isDestroyed &&
                    host?.lifecycle?.currentState != Lifecycle.State.DESTROYED
                // The listener is called only when refreshState accepts this token's result and
                // the activity is still alive.
                if (refreshState.finish(refreshToken, error == null && hostAlive)) {
                    AdSdkCoordinator.INSTANCE.consentSettled(applicationContext)
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        onConsentGatheringCompleteListener.consentGatheringComplete(
                            ConsentOutcome(
                                error = error,
                                initialFormShown = initialFormShown,
                                tripDeferred = tripDeferred,
                            ),
                        )
                    }
                }
            }
        }

        // Shows the loaded initial form once the host is resumed.
        fun showWhenResumed() {
            // A form is shown only in the RESUMED state; otherwise the onResume observer calls
            // this again later.
            if (activity.isFinishing || activity.isDestroyed ||
                host?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) != true
            ) return
            if (isTripProtected(activity)) {
                finish(
                    FormError(0, "Privacy choices are deferred until the trip is finished."),
                    tripDeferred = true,
                )
                return
            }
            val form = consentForm
            // beginShowing admits a single show, even when loadSettled and onResume both get here.
            if (form == null || !settlement.beginShowing()) return
            initialFormShown = true
            // After the form is on screen the watchdog is cancelled, because the user may take any
            // amount of time.
            handler.removeCallbacks(settlementWatchdog)
            consentForm = null
            // Setting both tokens blocks other gatherConsent calls, which then record
            // pendingInitialFormHost for a retry.
            privacyFormFlight = adFlight
            initialFormFlight = adFlight

            fun formSettled(error: FormError?) {
                // An error counts against the refresh only while this flight still owns
                // privacyFormFlight.
                if (error != null && privacyFormFlight == adFlight) {
                    analyticsEvidence.failed()
                    refreshState.invalidate()
                }
                if (privacyFormFlight == adFlight) privacyFormFlight = null
                if (initialFormFlight == adFlight) initialFormFlight = null
                val pendingHost = pendingInitialFormHost
                pendingInitialFormHost = null
                PrivacyAdState.INSTANCE.invalidate()
                try {
                    finish(error)
                } finally {
                    refreshPrivacyRequirement()
                    AdSdkCoordinator.INSTANCE.consentSettled(applicationContext)
                    // Posted so that the deferred host's retry sees the flight fields already
                    // cleared.
                    handler.post {
                        pendingHost?.get()?.let { retryInitialFormWhenResumed(it) }
                    }
                }
            }

            try {
                form.show(activity) { formError -> formSettled(formError) }
            } catch (exception: RuntimeException) {
                formSettled(FormError(0, "Consent form could not be shown."))
            }
        }

        settlementWatchdog = Runnable {
            // When timeout() succeeds, 15 seconds have passed without a form being shown, and the
            // attempt is reported to refreshState as failed.
            if (settlement.timeout()) {
                refreshState.finish(refreshToken, false)
                cleanup()
                // If initial consent is still required and the host was not resumed, its next
                // resume tries again.
                if (isInitialConsentRequired && host != null &&
                    !host.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                ) {
                    retryInitialFormWhenResumed(activity)
                }
                if (!activity.isFinishing && !activity.isDestroyed) {
                    onConsentGatheringCompleteListener.consentGatheringComplete(
                        ConsentOutcome(timedOut = true),
                    )
                }
            }
        }
        observer = object : DefaultLifecycleObserver {
            // On destroy the attempt is cancelled and released without notifying the listener.
            override fun onDestroy(owner: LifecycleOwner) {
                settlement.cancel()
                refreshState.finish(refreshToken, false)
                cleanup()
            }

            override fun onResume(owner: LifecycleOwner) {
                showWhenResumed()
            }
        }
        host?.lifecycle?.addObserver(observer!!)
        // The delay is 15,000 ms, which is 15 seconds.
        handler.postDelayed(
            settlementWatchdog,
            15_000L,
        )
        val join = infoFlight.join { error ->
            refreshPrivacyRequirement()
            // informationHandled and the WAITING check make each subscriber act once and ignore
            // results that arrive after a timeout or cancel.
            if (!informationHandled && settlement.state == ConsentAttempt.State.WAITING) {
                informationHandled = true
                if (error != null) {
                    finish(error)
                } else if (!isInitialConsentRequired) {
                    finish(null)
                } else {
                    // While this is set, other gatherConsent calls get the "still loading" error
                    // and register a retry.
                    initialLoadFlight = adFlight

                    fun loadSettled(form: ConsentForm?, loadError: FormError?) {
                        // A load result is dropped once this flight no longer owns
                        // initialLoadFlight.
                        if (initialLoadFlight != adFlight) return
                        initialLoadFlight = null
                        if (loadError != null) {
                            analyticsEvidence.failed()
                        }
                        PrivacyAdState.INSTANCE.invalidate()
                        try {
                            // A form that loaded after the attempt was cancelled or timed out is
                            // never shown.
                            if (settlement.state == ConsentAttempt.State.WAITING) {
                                if (loadError != null) {
                                    finish(loadError)
                                } else {
                                    consentForm = form
                                    showWhenResumed()
                                }
                            }
                        } finally {
                            refreshPrivacyRequirement()
                            AdSdkCoordinator.INSTANCE.consentSettled(applicationContext)
                        }
                    }

                    try {
                        UserMessagingPlatform.loadConsentForm(
                            activity,
                            { form -> loadSettled(form, null) },
                            { loadError -> loadSettled(null, loadError) },
                        )
                    } catch (exception: RuntimeException) {
                        loadSettled(null, FormError(0, "Consent form could not be loaded."))
                    }
                }
            }
        }
        // The subscriber id is kept so cleanup can detach it from the shared update.
        infoSubscriber = join.subscriber

        fun informationSettled(error: FormError?) {
            // Only the request that started the shared update may complete it.
            if (infoFlight.requestToken != join.request) return
            analyticsEvidence.informationCompleted(error == null)
            PrivacyAdState.INSTANCE.invalidate()
            try {
                infoFlight.complete(join.request, error)
            } finally {
                refreshPrivacyRequirement()
                AdSdkCoordinator.INSTANCE.consentSettled(applicationContext)
            }
        }

        // Only the joiner that opened the shared update sends the request; later joiners wait for
        // its result through the join callback.
        if (join.start) {
            try {
                consentInformation.requestConsentInfoUpdate(
                    activity,
                    request,
                    { informationSettled(null) },
                    { formError -> informationSettled(formError) },
                )
            } catch (exception: RuntimeException) {
                informationSettled(FormError(0, "Consent update could not be started."))
            }
        }
        // The cancel path marks the refresh as failed and releases resources without calling the
        // listener.
        val cancel: () -> Unit = {
            settlement.cancel()
            refreshState.finish(refreshToken, false)
            cleanup()
        }
        // An attempt that already settled during the calls above is not registered, because its
        // cleanup has already run.
        if (settlement.state == ConsentAttempt.State.WAITING ||
            settlement.state == ConsentAttempt.State.SHOWING
        ) cancelActiveRefresh = cancel
        return cancel
    }
    /**
     * Checks the trip and busy states first, refreshes consent information when refreshState
     * requires it, and otherwise opens the options form directly.
     */
    @Suppress("unused")
    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: OnConsentGatheringCompleteListener,
    ) {
        if (isTripProtected(activity)) {
            onConsentFormDismissedListener.consentGatheringComplete(
                ConsentOutcome(
                    error = FormError(
                        0,
                        "Privacy choices are deferred until the trip is finished.",
                    ),
                    tripDeferred = true,
                ),
            )
            return
        }

        // Any consent work in progress makes the request fail immediately instead of queuing it.
        if (infoFlight.pending || initialLoadFlight != null || privacyFormFlight != null) {
            onConsentFormDismissedListener.consentGatheringComplete(
                ConsentOutcome(
                    error = FormError(0, "Consent information is still updating. Please try again."),
                ),
            )
            return
        }

        if (refreshState.shouldRequest) {
            // Refresh consent information first, then open the options form if it is still required.
            gatherConsent(activity) { outcome ->
                val resumed = (activity as? LifecycleOwner)
                    ?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true
                // The options form opens only after a clean refresh with fresh information on a
                // resumed, live host; if the initial form was just shown, plain success is
                // reported instead of showing a second form.
                if (outcome.error == null && !outcome.timedOut && analyticsEvidence.hasFreshInformation &&
                    resumed && !activity.isFinishing && !activity.isDestroyed && !isTripProtected(activity)
                ) {
                    if (!outcome.initialFormShown && isPrivacyOptionsRequired()) {
                        showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
                        return@gatherConsent
                    }
                    onConsentFormDismissedListener.consentGatheringComplete(ConsentOutcome())
                    return@gatherConsent
                }
                // Every failure carries an error, and the result is marked as trip-deferred when a
                // trip began during an otherwise clean refresh.
                onConsentFormDismissedListener.consentGatheringComplete(
                    outcome.copy(
                        error = outcome.error
                            ?: FormError(0, "Privacy update was not completed. Please try again."),
                        tripDeferred = outcome.tripDeferred ||
                            (outcome.error == null && !outcome.timedOut && isTripProtected(activity)),
                    ),
                )
            }
            return
        }

        // The argument says whether options are required; a null result means another privacy
        // flight is active.
        val adFlight = PrivacyAdState.INSTANCE.begin(isPrivacyOptionsRequired()) ?: run {
            onConsentFormDismissedListener.consentGatheringComplete(
                ConsentOutcome(error = FormError(0, "Privacy choices are already open.")),
            )
            return
        }
        AnalyticsConsentRuntime.INSTANCE.suspendCollection(applicationContext)
        privacyFormFlight = adFlight
        val host = activity as? LifecycleOwner
        // The observer only refreshes the requirement on destroy, while finish handles the form's
        // own result.
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                refreshPrivacyRequirement()
                owner.lifecycle.removeObserver(this)
            }
        }
        host?.lifecycle?.addObserver(observer)

        // Invalidation, finishing the flight and refreshing run for every result; the listener is
        // called only when PrivacyAdState.finish accepts the flight and the activity is alive.
        fun finish(error: FormError?, notifyListener: Boolean) {
            if (error != null && privacyFormFlight == adFlight) {
                analyticsEvidence.failed()
                refreshState.invalidate()
            }
            if (privacyFormFlight == adFlight) privacyFormFlight = null
            PrivacyAdState.INSTANCE.invalidate()
            val finished = PrivacyAdState.INSTANCE.finish(adFlight)
            refreshPrivacyRequirement()
            AdSdkCoordinator.INSTANCE.consentSettled(applicationContext)
            host?.lifecycle?.removeObserver(observer)
            if (notifyListener && finished && !activity.isFinishing && !activity.isDestroyed) {
                onConsentFormDismissedListener.consentGatheringComplete(
                    ConsentOutcome(error = error),
                )
            }
        }

        try {
            UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
                finish(formError, true)
            }
        } catch (exception: RuntimeException) {
            finish(FormError(0, "Privacy options could not be opened."), true)
        }
    }

    /**
     * Returns a detach function, or a no-op when the host is not a LifecycleOwner, is dead, or
     * already has a retry.
     */
    private fun retryInitialFormWhenResumed(activity: Activity): () -> Unit {
        val host = activity as? LifecycleOwner ?: return {}
        if (activity.isFinishing || activity.isDestroyed ||
            host.lifecycle.currentState == Lifecycle.State.DESTROYED || initialFormRetries.containsKey(activity)) return {}
        lateinit var retry: () -> Unit
        lateinit var observer: DefaultLifecycleObserver

        fun detach() {
            // The identity check keeps a late detach from removing a newer retry for the same
            // activity.
            if (initialFormRetries[activity] === retry) {
                initialFormRetries.remove(activity)
            }
            host.lifecycle.removeObserver(observer)
        }

        // Retries only while the initial form is still required and nothing else is in flight.
        retry = {
            if (!activity.isFinishing && !activity.isDestroyed &&
                host.lifecycle.currentState != Lifecycle.State.DESTROYED && isInitialConsentRequired
            ) {
                // While the host is alive and consent is required but something is busy, the retry
                // stays registered for the next resume or drain.
                if (host.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
                    privacyFormFlight == null &&
                    initialLoadFlight == null &&
                    !infoFlight.pending &&
                    !PrivacyAdState.INSTANCE.showing &&
                    refreshState.shouldRequest
                ) {
                    // The retry is detached first so it cannot run again; ensureConsentUpdated may
                    // register a fresh one.
                    detach()
                    ensureConsentUpdated(activity)
                }
            } else {
                detach()
            }
        }
        observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = retry()

            override fun onDestroy(owner: LifecycleOwner) = detach()
        }
        initialFormRetries[activity] = retry
        host.lifecycle.addObserver(observer)
        return { detach() }
    }

    @Suppress("unused")
    companion object {
        /**
         * Double-checked locking on a volatile field creates one instance per process, built from
         * the first caller's context.
         */
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        fun getInstance(context: Context): GoogleMobileAdsConsentManager = instance ?: synchronized(this) {
            instance ?: GoogleMobileAdsConsentManager(context).also { instance = it }
        }
    }
}
