/*
 * Process-wide entry point for Mobile Ads initialization. Public calls take the application
 * context onto the main thread, where one AdInitializationDispatcher is created lazily. That
 * dispatcher is wired to the shared single-thread worker, a consent-and-premium eligibility check,
 * MobileAds.initialize and PrivacyAdState.notifyReady. ensureInitialized only starts
 * initialization, while consentSettled also announces readiness when it is already complete.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.adMob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads2.DelegatingThreadFactory;
import com.google.android.gms.ads.MobileAds;
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.GoogleMobileAdsConsentManager;
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.PrivacyAdState;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdSdkCoordinator {

    // Dispatcher work runs on the main thread; stale initialization callbacks are ignored
    // through the dispatcher's sequence number.
    private static volatile AdInitializationDispatcher dispatcher = null;
    public static final AdSdkCoordinator INSTANCE;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Executor view of runOnMain, so the dispatcher's hops to main run inline when the caller is
     * already on the main looper.
     */
    private static final Executor main = AdSdkCoordinator::runOnMain;
    private static final ExecutorService worker;

    private AdSdkCoordinator() {
    }

    static {
        AdSdkCoordinator adSdkCoordinator = new AdSdkCoordinator();
        INSTANCE = adSdkCoordinator;
        // A single worker thread means the initialize calls never overlap.
        worker = Executors.newSingleThreadExecutor(new DelegatingThreadFactory(0));
    }

    /**
     * Gives worker threads a fixed name, which makes them recognizable in thread dumps.
     */
    public static Thread newWorkerThread(Runnable runnable) {
        return new Thread(runnable, "AdSdkInitialization");
    }

    // Runs directly when already on the main thread, otherwise posts to it.
    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        handler.post(runnable);
    }

    private final boolean isEligible(Context context) {
        // Both conditions are read on every call, so each attempt and each completion sees the
        // current consent and premium state.
        return GoogleMobileAdsConsentManager.Companion.getInstance(context).getCanRequestAds()
                && !context.getSharedPreferences("SHARE_PREFERENCE_NAME", 0).getBoolean("PREMIUM_STATUS", false);
    }

    public final void ensureInitialized(Context context) {
        this.request(context, false);
    }

    public final void consentSettled(Context context) {
        this.request(context, true);
    }

    private final void request(Context context, boolean notifyWhenReady) {
        // Only the application context is captured, so the long-lived dispatcher holds no
        // activity.
        final Context applicationContext = context.getApplicationContext();
        AdSdkCoordinator.main.execute(() -> dispatchRequest(applicationContext, notifyWhenReady));
    }

    private static void dispatchRequest(Context context, boolean notifyWhenReady) {
        AdInitializationDispatcher dispatcher = AdSdkCoordinator.dispatcher;
        // Created and assigned only on the main thread, so lazy creation cannot race, and volatile
        // lets getReady read it from other threads.
        if (dispatcher == null) {
            dispatcher = new AdInitializationDispatcher(
                    main,
                    worker,
                    () -> INSTANCE.isEligible(context),
                    complete -> initializeSdk(context, (Function0) complete),
                    () -> {
                        PrivacyAdState.INSTANCE.notifyReady();
                        return Unit.INSTANCE;
                    });
            AdSdkCoordinator.dispatcher = dispatcher;
        }
        dispatcher.ensureInitialized(notifyWhenReady);
    }

    private static Unit initializeSdk(Context context, Function0 complete) {
        // The callback fires once MobileAds reports its initialization status; that status is
        // ignored, so any reported outcome marks the SDK ready.
        MobileAds.initialize(context, status -> complete.invoke());
        return Unit.INSTANCE;
    }

    public final boolean getReady() {
        AdInitializationDispatcher dispatcher = AdSdkCoordinator.dispatcher;
        // Reports false until the first request has reached the main thread and its attempt has
        // completed.
        return dispatcher != null && dispatcher.getReady();
    }
}
