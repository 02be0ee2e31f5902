/*
 * Keeps one cached interstitial ad in static state, and gates both loading and showing on SDK
 * readiness, consent, premium status, remote policy and a cooldown since the last show. Only one
 * load runs at a time: it captures the current privacy generation and arms a 15-second timeout and
 * a cancel hook, and the load callback gets the same completion state. completeLoad settles the
 * load once, whether it ends by callback, timeout, cancel or a thrown exception. Showing takes the
 * cached ad, claims the shared full-screen gate with a fresh token, and hands release and
 * dismissal to a FullScreenShowOperation. A privacy change clears the cache and cancels any
 * pending load.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.adMob;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.GoogleMobileAdsConsentManager;
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.PrivacyAdState;
import com.renbero.speedometer.speedcamera.detector.esoapps.interfaces.InterstitialCallback;
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.MyRemoteConfigManger;

import kotlin.Unit;

public final class MyInterstitialManager implements PrivacyAdState.Cache {

    /**
     * Set only while a load is in flight, and invoking it finishes that load as a failure. Both
     * completeLoad and invalidateForPrivacyChange clear it.
     */
    private static Function0 cancelPending;
    /**
     * Elapsed-realtime time of the last successful load, used to judge whether the cached ad is
     * still fresh.
     */
    private static long loadedAtMillis;
    private static boolean adIsFail;
    private static boolean isLoading;
    private static boolean isShowing;
    public static final MyInterstitialManager INSTANCE;
    private static InterstitialCallback interstitialCallback;
    private static InterstitialAd mInterstitialAd;
    /**
     * Elapsed-realtime time of the last show, written by InterstitialShowCallback. Zero means no
     * show has been recorded and turns off the cooldown check.
     */
    static long lastAdShownAtMillis;

    private MyInterstitialManager() {
    }

    /**
     * Converts the cooldown to milliseconds, clamping to Long.MAX_VALUE instead of overflowing. A
     * zero or negative cooldown, or no recorded show, allows showing. Example: 60 s gives 60000
     * ms, and if the last show was 45000 ms ago the ad is skipped with 15000 ms remaining.
     */
    private final boolean canShowByFrequency(final long cooldownSeconds) {
        final long cooldownMillis = cooldownSeconds > Long.MAX_VALUE / 1000L ? Long.MAX_VALUE : cooldownSeconds * 1000L;
        boolean canShow = true;
        if (cooldownMillis > 0L && lastAdShownAtMillis != 0L) {
            final long elapsedMillis = android.os.SystemClock.elapsedRealtime() - lastAdShownAtMillis;
            canShow = elapsedMillis >= cooldownMillis;
            if (!canShow) {
                android.util.Log.d("MyInterstitialManager", "Interstitial skipped. Cooldown remaining: " + (cooldownMillis - elapsedMillis) + "ms");
            }
        }

        return canShow;
    }

    /**
     * Drops the cached ad once InterstitialFreshness judges it stale, so callers see no ad rather
     * than an expired one.
     */
    private final void discardExpiredCache() {
        if (mInterstitialAd != null) {
            if (!InterstitialFreshness.INSTANCE.isFresh(loadedAtMillis, android.os.SystemClock.elapsedRealtime())) {
                mInterstitialAd = null;
            }
        }

    }

    /**
     * The completed flag makes this run once per load. Whichever of timeout, cancel, exception or
     * load callback arrives first decides the result, and later calls do nothing. A null ad means
     * failure.
     */
    static final void completeLoad(BooleanRef completed, ObjectRef timeout, long privacyGeneration, GoogleMobileAdsConsentManager consentManager, InterstitialCallback callback, Handler handler, InterstitialAd ad) {
        if (!completed.element) {
            completed.element = true;
            final Runnable pendingTimeout = (Runnable) timeout.element;
            if (pendingTimeout != null) {
                // Removing the pending timeout keeps it from firing later for a load that has
                // already ended.
                handler.removeCallbacks(pendingTimeout);
            }

            // If the privacy generation changed since the load began, the shared fields are left
            // untouched and the caller only gets onLoadFail.
            if (privacyGeneration == PrivacyAdState.INSTANCE.getGeneration()) {
                isLoading = false;
                cancelPending = null;
                // Even when the generation matches, the ad is discarded if PrivacyAdState does not
                // accept it or consent no longer allows ad requests.
                if (!PrivacyAdState.INSTANCE.accepts(privacyGeneration) || !consentManager.getCanRequestAds()) {
                    ad = null;
                }

                mInterstitialAd = ad;
                if (ad != null) {
                    loadedAtMillis = android.os.SystemClock.elapsedRealtime();
                }

                final InterstitialAd isAdLoaded = mInterstitialAd;
                adIsFail = isAdLoaded == null;
                if (isAdLoaded != null) {
                    if (callback != null) {
                        callback.onLoaded();
                    }
                } else if (callback != null) {
                    callback.onLoadFail();
                }
            } else if (callback != null) {
                callback.onLoadFail();
            }

        }
    }

    /**
     * Ends the load as a failure by passing a null ad, and returns Unit to fit the Function0
     * cancel hook.
     */
    private static final Unit cancelLoad(BooleanRef completed, ObjectRef timeout, long privacyGeneration, GoogleMobileAdsConsentManager consentManager, InterstitialCallback callback, Handler handler) {
        completeLoad(completed, timeout, privacyGeneration, consentManager, callback, handler, null);
        return Unit.INSTANCE;
    }

    private static final void timeOutLoad(BooleanRef completed, ObjectRef timeout, long privacyGeneration, GoogleMobileAdsConsentManager consentManager, InterstitialCallback callback, Handler handler) {
        completeLoad(completed, timeout, privacyGeneration, consentManager, callback, handler, null);
    }

    private static final Unit noDismissAction() {
        return Unit.INSTANCE;
    }

    /**
     * Runs when the show operation finishes: it clears the showing flag and releases the gate for
     * the token taken in show.
     */
    private static final Unit releaseShow(Object ownershipToken) {
        isShowing = false;
        FullScreenAdGate.INSTANCE.release(ownershipToken);
        return Unit.INSTANCE;
    }

    /**
     * The content callback is set before show so that dismissal or a failed show reaches the
     * operation.
     */
    private static final Unit showWithCallback(InterstitialAd ad, Activity activity, FullScreenShowOperation operation) {
        ad.setFullScreenContentCallback(new InterstitialShowCallback(operation));
        ad.show(activity);
        return Unit.INSTANCE;
    }

    @Override
    public void invalidateForPrivacyChange() {
        // Clears the cache and the loading flag, then runs the pending cancel hook, which
        // completes that load as a failure. The hook is read and cleared first, so it runs at most
        // once from here.
        mInterstitialAd = null;
        isLoading = false;
        final Function0 pending = cancelPending;
        cancelPending = null;
        if (pending != null) {
            pending.invoke();
        }

    }

    public final boolean isShowing() {
        return isShowing;
    }

    public final void loadInterstitialAd(Activity context, InterstitialCallback interstitialCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Log.d("MyInterstitialManager", "loadInterstitialAd");
        // Expired ads are dropped first so that a stale cache is not reported as loaded.
        INSTANCE.discardExpiredCache();
        // The static field keeps the latest callback, but the closures below capture the
        // parameter, so each load reports to the caller that started it.
        MyInterstitialManager.interstitialCallback = interstitialCallback;
        final GoogleMobileAdsConsentManager googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.Companion.getInstance(context);
        final boolean premium = context.getSharedPreferences("SHARE_PREFERENCE_NAME", 0).getBoolean("PREMIUM_STATUS", false);
        final AdSdkCoordinator coordinator = AdSdkCoordinator.INSTANCE;
        coordinator.ensureInitialized(context);
        final MyRemoteConfigManger.AdPolicy policy = MyRemoteConfigManger.INSTANCE.snapshot();
        // If any condition fails, onLoadFail is reported at once, without touching the cache or
        // starting a load.
        final boolean allowed = coordinator.getReady()
                && !AdHostKt.isTripProtected(context)
                && googleMobileAdsConsentManager.getCanRequestAds()
                && !premium
                && !isShowing
                && policy.getShowInterstitial()
                && INSTANCE.canShowByFrequency(policy.getInterstitialCooldownSeconds());
        if (!allowed) {
            if(interstitialCallback != null){
                interstitialCallback.onLoadFail();
            }
            return;
        }

        // A cached, fresh ad is reused: the caller is told it loaded and no request is made.
        if (mInterstitialAd != null) {
            if ( interstitialCallback != null) {
                interstitialCallback.onLoaded();
            }
            return;
        }

        // Only one load runs at a time. A second caller gets onLoadFail while the first keeps its
        // own callback.
        if (isLoading) {
            if ( interstitialCallback != null) {
                interstitialCallback.onLoadFail();
            }
            return ;
        }

        // The generation captured here lets completeLoad ignore a result that arrives after a
        // privacy change.
        final long generation = PrivacyAdState.INSTANCE.getGeneration();
        isLoading = true;

        final BooleanRef completed = new BooleanRef();
        final Handler handler = new Handler(Looper.getMainLooper());
        final ObjectRef timeout = new ObjectRef();

        cancelPending = () -> cancelLoad(completed, timeout, generation, googleMobileAdsConsentManager, interstitialCallback, handler);

        final Runnable timeoutTask = () -> timeOutLoad(completed, timeout, generation, googleMobileAdsConsentManager, interstitialCallback, handler);

        // The timeout is stored in the shared ref before it is posted, so completeLoad can remove
        // it.
        timeout.element = timeoutTask;

        // Give up on the load if no callback arrives within 15 seconds.
        handler.postDelayed(timeoutTask, 15_000L);

        try {
            final String adUnitId = context.getString(R.string.interstitial_ad_id);

            final com.google.android.gms.ads.AdRequest request =
                    new com.google.android.gms.ads.AdRequest.Builder().build();

            com.google.android.gms.ads.interstitial.InterstitialAd.load(
                    context,
                    adUnitId,
                    request,
                    new InterstitialLoadCallback(
                            completed,
                            timeout,
                            generation,
                            googleMobileAdsConsentManager,
                            interstitialCallback,
                            handler
                    )
            );
        } catch (RuntimeException ignored) {
                // If starting the load throws, the load is completed at once as a failure. This
                // cancels the timeout and, when the generation still matches, resets isLoading.
                completeLoad(
                completed,
                timeout,
                generation,
                googleMobileAdsConsentManager,
                interstitialCallback,
                handler,
                null
        );
            return;
        }

    }

    @Override
    public void onPrivacyReady() {
        PrivacyAdState.Cache.DefaultImpls.onPrivacyReady(this);
    }

    public final void show(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.show(context, () -> noDismissAction());
    }

    public final void show(final Activity context, Function0 dismissCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dismissCallback, "dismissCallback");
        INSTANCE.discardExpiredCache();
        InterstitialAd interstitial = mInterstitialAd;
        final MyRemoteConfigManger.AdPolicy policy = MyRemoteConfigManger.INSTANCE.snapshot();
        final boolean premium = context.getSharedPreferences("SHARE_PREFERENCE_NAME", 0).getBoolean("PREMIUM_STATUS", false);
        // When any condition blocks the show, the dismiss callback runs at once so the caller's
        // flow continues as if the ad had closed.
        if (interstitial == null
                || !AdHostKt.canHostFullScreenAd(context)
                || premium
                || isShowing
                || !GoogleMobileAdsConsentManager.Companion.getInstance(context).getCanRequestAds()
                || !policy.getShowInterstitial()
                || !INSTANCE.canShowByFrequency(policy.getInterstitialCooldownSeconds())) {
            dismissCallback.invoke();
        } else {
            Object ownershipToken = new Object();
            // A fresh token for each show ties the gate release to this show. If the gate is
            // already held, this show is abandoned and the caller is dismissed.
            if(!FullScreenAdGate.INSTANCE.acquire(ownershipToken)){
                dismissCallback.invoke();
                return ;
            }

            // The showing flag is set and the cache cleared before showing. This keeps the ad from
            // being shown twice and makes other show and load calls refuse while it is up.
            isShowing = true;
            mInterstitialAd = null;
            FullScreenShowOperation operation = new FullScreenShowOperation(
                    () -> releaseShow(ownershipToken),
                    dismissCallback
            );

            // The lambda refers to the operation itself, so the content callback it installs can
            // complete that same operation.
            operation.runShow(() -> showWithCallback(interstitial, context, operation));
        }

    }

    static {
        // Registers the singleton with PrivacyAdState as a cache when the class loads.
        MyInterstitialManager instance = new MyInterstitialManager();
        INSTANCE = instance;
        PrivacyAdState.INSTANCE.register(instance);
    }

}
