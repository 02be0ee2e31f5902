/*
 * Keeps Firebase Analytics collection in step with the consent string stored under
 * UMP_consentModeValues in the default SharedPreferences. install() builds one controller and one
 * preference listener on the main thread. reconcile() captures the string seen when the SDK
 * completed and applies it. suspendCollection(), and any change to the stored value, turn
 * collection off until the next reconcile. isCollectionAllowed() re-reads the stored value, so a
 * change that has not been processed yet already blocks events.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.cmp;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renbero.speedometer.speedcamera.detector.esoapps.analytics.UxAnalytics;

import androidx.preference.PreferenceManager;

import java.util.Map;

import kotlin.Unit;

public final class AnalyticsConsentRuntime {

    public static final AnalyticsConsentRuntime INSTANCE = new AnalyticsConsentRuntime();

    /**
     * Moves preference callbacks from other threads onto the main thread, where all of this static
     * state is read and written.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private static SharedPreferences.OnSharedPreferenceChangeListener listener;
    private static AnalyticsCollectionController controller;
    private static SharedPreferences preferences;
    /**
     * The consent string captured when the SDK last completed; null while unsettled.
     */
    private static String settledRaw;
    private static boolean collectionEnabled;
    private static boolean sdkSettled;
    /**
     * True only while reconcile hands an unchanged grant to the controller.
     */
    private static boolean reconcilingUnchangedGrant;

    private AnalyticsConsentRuntime() {
    }

    public final void install(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            // Reached off the main thread, since the static fields here have no synchronization.
            throw new IllegalStateException("Check failed.");
        }
        // Later calls keep the first controller and listener and do nothing else.
        if (controller != null) return;

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
        // Creating the controller applies false right away, so Firebase collection is off before
        // any consent is read.
        controller = new AnalyticsCollectionController(
                enabled -> applyAnalyticsCollection(firebaseAnalytics, (Boolean) enabled)
        );
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // Kept in a static field because SharedPreferences holds registered listeners only weakly.
        listener = AnalyticsConsentRuntime::onUmpPreferenceChanged;
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public final boolean isCollectionAllowed() {
        Map<String, ?> all;
        SharedPreferences prefs = preferences;
        // Reads through getAll() so that a non-String value under the key gives null instead of
        // throwing.
        Object value = prefs != null && (all = prefs.getAll()) != null ? all.get("UMP_consentModeValues") : null;
        String raw = value instanceof String ? (String) value : null;
        // All four conditions must hold: collection switched on, SDK settled, stored string
        // unchanged since settling, and that string granting consent. For example, a newly written
        // value that also grants still blocks events until the next reconcile.
        return collectionEnabled
                && sdkSettled
                && Intrinsics.areEqual(raw, settledRaw)
                && AnalyticsConsentPolicy.INSTANCE.allows(raw, sdkSettled, true);
    }

    public final void reconcile(Context context, boolean umpSdkCompleted) {
        Map<String, ?> all;
        Intrinsics.checkNotNullParameter(context, "context");
        install(context);
        // Taken before any state changes, so the end of the method can detect a change from
        // blocked to allowed.
        boolean priorAllow = isCollectionAllowed();
        SharedPreferences prefs = preferences;
        Object value = prefs != null && (all = prefs.getAll()) != null ? all.get("UMP_consentModeValues") : null;
        String raw = value instanceof String ? (String) value : null;
        // Marks the disable that snapshotChanged always applies first as part of reaffirming an
        // existing grant, so consentClosed is told it is not a fresh close.
        reconcilingUnchangedGrant = priorAllow
                && umpSdkCompleted
                && Intrinsics.areEqual(raw, settledRaw);
        sdkSettled = umpSdkCompleted;
        // An incomplete SDK run clears the captured string, so isCollectionAllowed stays false
        // until a completed reconcile.
        settledRaw = umpSdkCompleted ? raw : null;
        try {
            AnalyticsCollectionController analyticsCollectionController = controller;
            if (analyticsCollectionController != null) {
                // Passes ready as true, so the policy turns collection on only if the SDK
                // completed and the string grants consent.
                analyticsCollectionController.snapshotChanged(raw, umpSdkCompleted, true);
            }
        } finally {
            // Reset in finally so that an exception from the controller cannot leave the flag set
            // for later disables.
            reconcilingUnchangedGrant = false;
        }
        // consentGranted fires only on a change from blocked to allowed, so repeated reconciles of
        // the same grant send it once.
        if (!priorAllow && isCollectionAllowed()) {
            UxAnalytics.INSTANCE.consentGranted();
        }
    }

    public final void suspendCollection(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        install(context);
        // Clearing sdkSettled blocks isCollectionAllowed at once, before the controller disables
        // Firebase.
        sdkSettled = false;
        AnalyticsCollectionController analyticsCollectionController = controller;
        if (analyticsCollectionController != null) {
            analyticsCollectionController.suspendCollection();
        }
    }

    private static final Unit applyAnalyticsCollection(FirebaseAnalytics analytics, boolean enabled) {
        // Each disable is reported to consentClosed, together with whether it belongs to an
        // unchanged-grant reconcile.
        if (!enabled) {
            UxAnalytics.INSTANCE.consentClosed(reconcilingUnchangedGrant);
        }
        // Mirrors the last value applied to Firebase and is one of the conditions checked by
        // isCollectionAllowed.
        collectionEnabled = enabled;
        analytics.setAnalyticsCollectionEnabled(enabled);
        return Unit.INSTANCE;
    }

    // A null key means the preferences were cleared.
    private static final void onUmpPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the consent key or a full clear is handled; other preference changes are ignored.
        if (key == null || key.equals("UMP_consentModeValues")) {
            Runnable consentRunnable = () -> invalidateIfChanged(key);
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                consentRunnable.run();
            } else {
                // Changes made off the main thread are handled later on it, so all state access
                // stays on one thread.
                handler.post(consentRunnable);
            }
        }
    }

    private static final void invalidateIfChanged(String key) {
        String currentRaw = null;
        SharedPreferences sharedPreferences = preferences;
        Map<String, ?> all;
        Object value = sharedPreferences != null && (all = sharedPreferences.getAll()) != null
                ? all.get("UMP_consentModeValues") : null;
        if (value instanceof String) {
            currentRaw = (String) value;
        }
        // Collection is suspended after a clear, while unsettled, or when the stored string
        // differs from the captured one. Writing the same value again leaves collection on.
        if (key == null || !sdkSettled || !Intrinsics.areEqual(currentRaw, settledRaw)) {
            sdkSettled = false;
            AnalyticsCollectionController analyticsCollectionController = controller;
            if (analyticsCollectionController != null) {
                analyticsCollectionController.suspendCollection();
            }
        }
    }
}
