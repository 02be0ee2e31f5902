/*
 * Manages a single app-open full-screen ad for the whole process, registering itself at
 * construction for activity callbacks, process lifecycle events and privacy-state notifications. A
 * load starts on privacy readiness, after a dismissal, or when a show attempt finds no fresh ad.
 * Each load can end through the ad callbacks, a thrown exception, a 15-second timeout or a privacy
 * cancel, and completeAppOpenLoad lets only the first of these take effect. A process ON_START
 * marks a foreground opportunity, which is consumed against the currently resumed activity, and a
 * show is bracketed by FullScreenAdGate acquire and release.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.adMob;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.GoogleMobileAdsConsentManager;
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.PrivacyAdState;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.start.SplashAct;

import kotlin.Unit;

public final class MyAppOpenManager
        implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver, PrivacyAdState.Cache {

    private final Application context;
    private final String adUnitId;
    /**
     * The cached ad; null when none is loaded, after it was shown or failed, or after a privacy
     * invalidation.
     */
    AppOpenAd appOpenAd;
    boolean isShowingAd = false;
    /**
     * SystemClock.elapsedRealtime() of the last successful load, used by the freshness check;
     * stays 0 until an ad arrives.
     */
    private long loadTime = 0;
    private Activity activity;
    /**
     * Host for showing: set on resume and cleared only when that same activity pauses or is
     * destroyed.
     */
    private Activity resumedActivity;
    final GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    private final SharedPreferences sharePer;
    private boolean isLoading;
    /**
     * Set on process ON_START and cleared on ON_STOP or once consumeForegroundOpportunity has
     * decided what to do with it.
     */
    private boolean foregroundOpportunity;
    /**
     * Finishes the in-flight load with no ad when privacy changes; null whenever no load is
     * pending.
     */
    private Function0 cancelPending;

    public MyAppOpenManager(Application context) {
        this.context = context;
        // Registration lets PrivacyAdState call onPrivacyReady and invalidateForPrivacyChange on
        // this manager.
        PrivacyAdState.INSTANCE.register(this);
        this.adUnitId = context.getString(R.string.app_open_ad_id);
        this.googleMobileAdsConsentManager =
                GoogleMobileAdsConsentManager.Companion.getInstance(context);
        this.sharePer = context.getSharedPreferences("SHARE_PREFERENCE_NAME", Context.MODE_PRIVATE);
        context.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Read from preferences on every call, so a premium purchase blocks later loads and shows
     * without a restart; defaults to false.
     */
    public final boolean isPremium() {
        return this.sharePer.getBoolean("PREMIUM_STATUS", false);
    }

    public final void loadAppOpenAd() {
        Log.d("MyAppOpenManager", "star load");
        // A stale cached ad is dropped first, otherwise the appOpenAd != null guard below would
        // block a reload.
        if (appOpenAd != null && !wasLoadTimeLessThanNHoursAgo()) {
            appOpenAd = null;
        }
        AdSdkCoordinator.INSTANCE.ensureInitialized(context);
        if (!AdSdkCoordinator.INSTANCE.getReady() || isPremium() || !googleMobileAdsConsentManager.getCanRequestAds() || appOpenAd != null || isLoading) {
            return;
        }
        // The generation taken now lets completeAppOpenLoad tell whether privacy state changed
        // while the request was out.
        long generation = PrivacyAdState.INSTANCE.getGeneration();
        isLoading = true;
        // completed and timeout are shared by every completion path so that only the first one
        // acts and can cancel the timer.
        BooleanRef completed = new BooleanRef();
        Handler handler = new Handler(Looper.getMainLooper());
        ObjectRef timeout = new ObjectRef();
        MyAppOpenManager manager = this;
        cancelPending = () -> {
            completeAppOpenLoad(completed, timeout, generation, manager, handler, null);
            return Unit.INSTANCE;
        };
        Runnable runnable = () -> {
            completeAppOpenLoad(completed, timeout, generation, manager, handler, null);
        };
        // The runnable is stored before posting so that whichever path completes first can remove
        // it from the handler.
        timeout.element = runnable;
        // Give up on the load if nothing has answered after 15 seconds.
        handler.postDelayed(runnable, 15_000L);
        try {
            AppOpenAd.load(
                    context,
                    adUnitId,
                    new AdRequest.Builder().build(),
                    new AppOpenAd.AppOpenAdLoadCallback() {

                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            completeAppOpenLoad(completed, timeout, generation, MyAppOpenManager.this, handler, ad);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            completeAppOpenLoad(completed, timeout, generation, MyAppOpenManager.this, handler, null);
                        }
                    });
        } catch (RuntimeException e) {
            // A throwing load counts as a failure; without this isLoading would stay true until
            // the timeout fired.
            completeAppOpenLoad(completed, timeout, generation, this, handler, null);
        }
    }

    private boolean wasLoadTimeLessThanNHoursAgo() {
        return AppOpenFreshness.INSTANCE.isFresh(loadTime, SystemClock.elapsedRealtime());
    }

    /** Shows the ad if one isn't already showing. */
    private void showAdIfAvailable() {
        // Snapshot of the resumed activity, so later checks and the show all use the same host.
        final Activity hostActivity = resumedActivity;
        if (hostActivity == null
                || !AdHostKt.canHostFullScreenAd(hostActivity)
                || !googleMobileAdsConsentManager.getCanRequestAds()
                || isShowingAd
                || isPremium()
                || MyInterstitialManager.INSTANCE.isShowing()
                || MyRewardedAdManager.INSTANCE.isShowing()
                || MyRewardedAdManager.INSTANCE.isAdStartLoading()) {
            return;
        }
        // If the app open ad is not available yet, load the ad.
        if (!wasLoadTimeLessThanNHoursAgo() || appOpenAd == null) {
            loadAppOpenAd();
            return;
        }
        // If another full-screen ad holds the gate, the method returns before isShowingAd is set,
        // so nothing needs undoing.
        if (!FullScreenAdGate.INSTANCE.acquire(this)) {
            return;
        }
        isShowingAd = true;
        // Guards the dismissal and failure handlers so the gate is released and state reset at
        // most once.
        final BooleanRef completed = new BooleanRef();
        appOpenAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (completed.element) return;
                        completed.element = true;
                        Log.d("MyAppOpenManager", "onAdDismissedFullScreenContent: ");
                        isShowingAd = false;
                        FullScreenAdGate.INSTANCE.release(MyAppOpenManager.this);
                        // A shown ad cannot be reused, so it is cleared and a replacement
                        // requested straight away if consent still allows it.
                        appOpenAd = null;
                        if (googleMobileAdsConsentManager.getCanRequestAds()) {
                            loadAppOpenAd();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        if (completed.element) return;
                        completed.element = true;
                        Log.d("MyAppOpenManager", "onAdFailedToShowFullScreenContent: ");
                        isShowingAd = false;
                        // Unlike dismissal, a failed show does not request a new ad here.
                        appOpenAd = null;
                        FullScreenAdGate.INSTANCE.release(MyAppOpenManager.this);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        Log.d("MyAppOpenManager", "onAdShowedFullScreenContent: ");
                    }
                });
        try {
            appOpenAd.show(hostActivity);
        } catch (RuntimeException e) {
            // Same cleanup as a failed show; completed is set so a late SDK callback cannot
            // release the gate a second time.
            completed.element = true;
            isShowingAd = false;
            appOpenAd = null;
            FullScreenAdGate.INSTANCE.release(MyAppOpenManager.this);
        }
    }

    /**
     * Runs from a posted message; if another activity resumed or this one paused meanwhile,
     * resumedActivity no longer matches and nothing happens.
     */
    private static void dispatchActivityResumed(MyAppOpenManager manager, Activity activity) {
        if (manager.resumedActivity == activity) {
            manager.consumeForegroundOpportunity();
        }
    }

    /**
     * Trip-protected hosts, other showing full-screen ads and non-LifecycleOwner hosts drop the
     * opportunity; a host that cannot show a full-screen ad yet keeps it for a later resume;
     * SplashAct consumes it without showing.
     */
    private void consumeForegroundOpportunity() {
        final Activity hostActivity = resumedActivity;
        if (hostActivity == null || !foregroundOpportunity) return;
        if (AdHostKt.isTripProtected(hostActivity)) {
            foregroundOpportunity = false;
            return;
        }
        if (isShowingAd
                || MyInterstitialManager.INSTANCE.isShowing()
                || MyRewardedAdManager.INSTANCE.isShowing()
                || !(hostActivity instanceof LifecycleOwner)) {
            foregroundOpportunity = false;
            return;
        }
        if (!AdHostKt.canHostFullScreenAd(hostActivity)) {
            return;
        }
        foregroundOpportunity = false;
        if (hostActivity instanceof SplashAct) return;
        showAdIfAvailable();
    }

    @Override
    public void invalidateForPrivacyChange() {
        appOpenAd = null;
        isLoading = false;
        Function0 pending = cancelPending;
        cancelPending = null;
        if (pending != null) {
            pending.invoke();
        }
    }

    /* ActivityLifecycleCallback methods. */
    @Override
    public void onActivityStarted(Activity activity) {
        // An ad activity is started when an ad is showing, which could be AdActivity class from
        // Google SDK or another activity class implemented by a third party mediation partner.
        // Updating the currentActivity only when an ad is not showing.
        if (!isShowingAd) {
            this.activity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Posting defers the check until this resume callback has returned, so the process
        // ON_START handling and other callbacks settle first.
        resumedActivity = activity;
        new Handler(Looper.getMainLooper()).post(
                () -> dispatchActivityResumed(MyAppOpenManager.this, activity));
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only the recorded activity clears the host, so a pause of some other activity leaves the
        // current host in place.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onPrivacyReady() {
        loadAppOpenAd();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            // If no activity is resumed yet, this call returns early and the posted resume
            // dispatch consumes the flag later.
            foregroundOpportunity = true;
            consumeForegroundOpportunity();
        } else if (event == Lifecycle.Event.ON_STOP) {
            foregroundOpportunity = false;
        }
    }

    // Finishes a load attempt once; results from an outdated privacy generation are ignored.
    static final void completeAppOpenLoad(
            BooleanRef completed,
            ObjectRef timeout,
            long generation,
            MyAppOpenManager manager,
            Handler handler,
            AppOpenAd ad) {
        // The first path to arrive wins; later ad callbacks, timeouts or cancels return here.
        if (completed.element) return;
        completed.element = true;
        Runnable runnable = (Runnable) timeout.element;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        // For example, a load started at generation 3 that completes while getGeneration() returns
        // 4 is dropped without touching isLoading or cancelPending, which belong to newer state.
        if (generation != PrivacyAdState.INSTANCE.getGeneration()) return;
        manager.cancelPending = null;
        manager.isLoading = false;
        // Even with a current generation, a loaded ad is thrown away if privacy no longer accepts
        // it, the user is premium, or consent was withdrawn.
        if (!PrivacyAdState.INSTANCE.accepts(generation)
                || manager.isPremium()
                || !manager.googleMobileAdsConsentManager.getCanRequestAds()) {
            ad = null;
        }
        manager.appOpenAd = ad;
        // loadTime moves only for a real ad, so a failure keeps the previous timestamp.
        if (ad != null) manager.loadTime = SystemClock.elapsedRealtime();
    }
}
