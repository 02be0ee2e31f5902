/*
 * Keeps at most one preloaded rewarded ad in static state, shared through the single instance, and
 * shows it once. A load checks eligibility and the busy flags, then sends every outcome (loaded,
 * failed, thrown, 15-second timeout or privacy cancel) into completeLoad, which acts only on the
 * first. show takes the cached ad, claims the full-screen gate and sends dismissal, show failure
 * or a thrown exception into finishShow, which also runs once. Privacy invalidation drops the
 * cached ad and cancels a pending load. A load must come before show, since show fails when no ad
 * is cached.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.adMob;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.GoogleMobileAdsConsentManager;
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.PrivacyAdState;
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.MyRemoteConfigManger;

import org.jetbrains.annotations.Nullable;

/**
 * Loads and shows at most one rewarded ad at a time. A pending load is dropped when the
 * privacy state changes, and a reward arriving after the ad has finished is ignored.
 */
public final class MyRewardedAdManager implements PrivacyAdState.Cache {

    /**
     * Only instance; all state is static, so this object is the handle used for privacy
     * registration and the full-screen gate.
     */
    public static final MyRewardedAdManager INSTANCE = new MyRewardedAdManager();

    /**
     * True from an accepted show until finishShow runs; it blocks both new loads and a second
     * show.
     */
    private static boolean isShowing;
    /**
     * Set while a load is in flight; a second load request during that time gets false instead of
     * the pending result.
     */
    private static boolean isLoading;
    /**
     * Mirrors isLoading and is reset in the same places; it is exposed through isAdStartLoading().
     */
    private static boolean isAdStartLoading;
    /**
     * Ad ready to show; it is cleared when a show starts or on privacy invalidation.
     */
    private static RewardedAd rewardedAd;
    /**
     * Cancels the in-flight load; it is set when a load starts and cleared on completion or
     * invalidation.
     */
    private static Function0 cancelPending;

    static {
        // Registration runs when the class is first used, so privacy changes reach the manager
        // before any load.
        PrivacyAdState.INSTANCE.register(INSTANCE);
    }

    private MyRewardedAdManager() {
    }

    /**
     * All five conditions must hold: SDK ready, the activity can host a full-screen ad, the
     * premium flag is unset, consent allows requests and remote config enables rewarded ads.
     */
    private boolean eligible(Activity activity) {
        return AdSdkCoordinator.INSTANCE.getReady()
                && AdHostKt.canHostFullScreenAd(activity)
                && !activity.getSharedPreferences("SHARE_PREFERENCE_NAME", Context.MODE_PRIVATE)
                .getBoolean("PREMIUM_STATUS", false)
                && GoogleMobileAdsConsentManager.Companion.getInstance(
                activity.getApplicationContext()).getCanRequestAds()
                && MyRemoteConfigManger.INSTANCE.getShowRewardedAd();
    }

    @Override
    public void invalidateForPrivacyChange() {
        rewardedAd = null;
        isLoading = false;
        isAdStartLoading = false;
        // Clearing the field before invoking means the cancel runs once even if invalidation
        // repeats.
        final Function0 pending = cancelPending;
        cancelPending = null;
        if (pending != null) {
            pending.invoke();
        }
    }

    @Override
    public void onPrivacyReady() {
        PrivacyAdState.Cache.DefaultImpls.onPrivacyReady(this);
    }

    public boolean isAdStartLoading() {
        return isAdStartLoading;
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * The callback gets false at once when ineligible, busy or already loading, and true at once
     * when an ad is cached; otherwise completeLoad invokes it exactly once later.
     */
    public void loadRewardedInterstitialAd(Activity context, Function1<? super Boolean, Unit> onAdLoadedCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onAdLoadedCallback, "onAdLoadedCallback");
        AdSdkCoordinator.INSTANCE.ensureInitialized(context);
        if (!eligible(context) || isShowing || MyInterstitialManager.INSTANCE.isShowing()) {
            onAdLoadedCallback.invoke(false);
            return;
        }
        if (isLoading) {
            onAdLoadedCallback.invoke(false);
            return;
        }
        if (rewardedAd != null) {
            onAdLoadedCallback.invoke(true);
            return;
        }

        // The privacy generation at start lets completeLoad reject a result from a privacy state
        // that has since changed.
        final long generation = PrivacyAdState.INSTANCE.getGeneration();
        isLoading = true;
        isAdStartLoading = true;
        final Handler handler = new Handler(Looper.getMainLooper());
        // Shared by every completion path, so only the first outcome is applied.
        final BooleanRef completed = new BooleanRef();
        // Holds the timeout runnable so completeLoad can remove it from the handler.
        final ObjectRef<Runnable> timeout = new ObjectRef<>();
        final Function0<Unit> cancel = () -> {
            completeLoad(completed, timeout, generation, onAdLoadedCallback, context, handler, null);
            return Unit.INSTANCE;
        };
        cancelPending = cancel;
        // Gives up on the load after 15 seconds.
        final Runnable timeoutTask = () -> completeLoad(completed, timeout, generation,
                onAdLoadedCallback, context, handler, null);
        timeout.element = timeoutTask;
        handler.postDelayed(timeoutTask, 15_000);
        // A load that throws is treated like a failed load.
        try {
            RewardedAd.load(context, context.getString(R.string.rewarded_ad_id),
                    new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            Intrinsics.checkNotNullParameter(ad, "ad");
                            completeLoad(completed, timeout, generation,
                                    onAdLoadedCallback, context, handler, ad);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            Intrinsics.checkNotNullParameter(error, "error");
                            completeLoad(completed, timeout, generation,
                                    onAdLoadedCallback, context, handler, null);
                        }
                    });
        } catch (RuntimeException failure) {
            completeLoad(completed, timeout, generation, onAdLoadedCallback, context, handler,
                    null);
        }
    }

    private static void completeLoad(
            BooleanRef completed,
            ObjectRef<Runnable> timeout,
            long generation,
            Function1 onAdLoadedCallback,
            Activity activity,
            Handler handler,
            @Nullable RewardedAd result) {
        // A late SDK callback after a timeout or cancel returns here and changes nothing.
        if (completed.element) {
            return;
        }
        completed.element = true;
        final Runnable timeoutTask = timeout.element;
        if (timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
        // A changed generation reports false and leaves the shared fields alone.
        if (generation != PrivacyAdState.INSTANCE.getGeneration()) {
            onAdLoadedCallback.invoke(false);
            return;
        }
        cancelPending = null;
        isLoading = false;
        isAdStartLoading = false;
        // Eligibility is checked again because state can change during the load; for example,
        // premium bought mid-load leaves rewardedAd null and reports false.
        rewardedAd = PrivacyAdState.INSTANCE.accepts(generation) && INSTANCE.eligible(activity)
                ? result : null;
        onAdLoadedCallback.invoke(rewardedAd != null);
    }

    /**
     * onFailure runs if the ad can't start or fails to show; onDismiss runs after a normal close;
     * onReward may run before either.
     */
    public void show(
            Activity host,
            Function0<Unit> onReward,
            Function0<Unit> onDismiss,
            Function0<Unit> onFailure) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(onReward, "onReward");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
        final RewardedAd candidate = rewardedAd;
        // Short-circuit order means the gate is acquired only after every other check passes.
        if (!eligible(host) || candidate == null || isShowing
                || MyInterstitialManager.INSTANCE.isShowing()
                || !FullScreenAdGate.INSTANCE.acquire(this)) {
            onFailure.invoke();
            return;
        }
        isShowing = true;
        // The ad is taken out of the cache before showing, so each loaded ad is shown at most
        // once.
        rewardedAd = null;
        final BooleanRef completed = new BooleanRef();
        candidate.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                finishShow(completed, candidate, onFailure, onDismiss, false);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                finishShow(completed, candidate, onFailure, onDismiss, true);
            }
        });
        try {
            candidate.show(host, it -> {
                // A reward that arrives after finishShow has run is dropped.
                if (!completed.element) {
                    onReward.invoke();
                }
            });
        } catch (RuntimeException error) {
            finishShow(completed, candidate, onFailure, onDismiss, true);
        }
    }

    /**
     * Resets the shared flags, releases the gate and detaches the callback from the shown ad, then
     * runs onFailure when failed is true and onDismiss otherwise.
     */
    private static void finishShow(
            BooleanRef completed,
            RewardedAd shown,
            Function0 onFailure,
            Function0 onDismiss,
            boolean failed) {
        if (completed.element) {
            return;
        }
        completed.element = true;
        isShowing = false;
        isLoading = false;
        isAdStartLoading = false;
        FullScreenAdGate.INSTANCE.release(INSTANCE);
        shown.setFullScreenContentCallback(null);
        if (failed) {
            onFailure.invoke();
        } else {
            onDismiss.invoke();
        }
    }
}
