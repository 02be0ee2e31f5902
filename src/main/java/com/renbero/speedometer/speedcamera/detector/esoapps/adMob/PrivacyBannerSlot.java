/*
 * Manages one banner AdView for one host activity and its Lifecycle. bind attaches the host,
 * registers a premium-status preference listener and a lifecycle observer, then calls
 * reloadIfEligible. reloadIfEligible creates and loads a view only while the host is resumed and
 * consent, premium and trip state allow it. The callback receives the view to display, or null to
 * remove it. Privacy invalidation, a premium purchase, a disabled placement and failed loads all
 * go through clearView, which detaches and destroys the view.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.adMob;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.GoogleMobileAdsConsentManager;
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.PrivacyAdState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Serializes one host's banner request/reveal/destroy lifecycle and binds it to one Lifecycle object.
 */
public final class PrivacyBannerSlot implements PrivacyAdState.Cache, DefaultLifecycleObserver {

    /**
     * String resource id of the ad unit, resolved against the host when a view is created.
     */
    private final int unitResource;
    /**
     * Computes the AdSize from the host activity at view creation.
     */
    private final Function1 size;

    /**
     * Weak so the slot does not keep a finished activity reachable; a cleared reference stops
     * reloads.
     */
    private @Nullable WeakReference<Activity> host;
    private @Nullable Lifecycle lifecycle;
    private @Nullable Function1 callback;
    private @Nullable AdView adView;
    private @Nullable SharedPreferences premiumPreferences;
    /**
     * True only after onAdLoaded accepted the current view; clearView resets it.
     */
    private boolean loaded;
    private boolean placementEnabled = true;

    /**
     * Reacts only when PREMIUM_STATUS becomes true; a change back to false does not reload here.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener premiumListener =
            (preferences, changedKey) -> {
                if (Objects.equals(changedKey, "PREMIUM_STATUS")
                        && preferences.getBoolean("PREMIUM_STATUS", false)) {
                    clearView();
                    if (callback != null) {
                        callback.invoke(null);
                    }
                }
            };

    public PrivacyBannerSlot(int unitResource, Function1<? super Activity, ? extends AdSize> size) {
        this.unitResource = unitResource;
        Intrinsics.checkNotNullParameter(size, "size");
        this.size = size;
        // Registered from construction, so privacy events reach the slot even before bind.
        PrivacyAdState.INSTANCE.register(this);
    }

    /**
     * Binding the same activity and lifecycle again only swaps the callback; a new host tears down
     * the old observer, listener and view first.
     */
    public void bind(Activity activity, Lifecycle ownerLifecycle, Function1 onStateChanged) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(ownerLifecycle, "ownerLifecycle");
        final Reference<Activity> current = host;
        final boolean sameHost = current != null && current.get() == activity
                && lifecycle == ownerLifecycle;
        if (sameHost) {
            callback = onStateChanged;
        } else {
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
            if (premiumPreferences != null) {
                premiumPreferences.unregisterOnSharedPreferenceChangeListener(premiumListener);
            }
            callback = null;
            clearView();
            host = new WeakReference<>(activity);
            lifecycle = ownerLifecycle;
            callback = onStateChanged;
            premiumPreferences = activity.getSharedPreferences("SHARE_PREFERENCE_NAME",
                    Context.MODE_PRIVATE);
            premiumPreferences.registerOnSharedPreferenceChangeListener(premiumListener);
            ownerLifecycle.addObserver(this);
        }
        // Runs for both cases, so a rebind of an already loaded slot delivers the existing view to
        // the new callback.
        reloadIfEligible();
    }

    private void reloadIfEligible() {
        if (!placementEnabled) {
            return;
        }
        final Reference<Activity> current = this.host;
        final Activity activity = current != null ? current.get() : null;
        // compareTo below zero means the lifecycle has not reached RESUMED, so loads wait for
        // onResume.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()
                || lifecycle == null
                || lifecycle.getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0) {
            return;
        }
        final GoogleMobileAdsConsentManager consent =
                GoogleMobileAdsConsentManager.Companion.getInstance(activity);
        final boolean premium = activity.getSharedPreferences("SHARE_PREFERENCE_NAME",
                Context.MODE_PRIVATE).getBoolean("PREMIUM_STATUS", false);
        // Ineligibility also removes a view already shown.
        if (!BannerEligibility.INSTANCE.allows(consent.getCanRequestAds(), premium,
                AdHostKt.isTripProtected(activity))) {
            clearView();
            if (callback != null) callback.invoke(null);
            return;
        }
        AdSdkCoordinator.INSTANCE.ensureInitialized(activity);
        // No callback here; onPrivacyReady or the next onResume tries again.
        if (!AdSdkCoordinator.INSTANCE.getReady()) {
            return;
        }
        // A loaded view is re-delivered; a view still loading is left for its listener.
        if (adView != null) {
            if (loaded && callback != null) {
                callback.invoke(adView);
            }
            return;
        }

        final long generation = PrivacyAdState.INSTANCE.getGeneration();
        final AdView view = new AdView(activity);
        // Stored before loadAd so the listener can check identity; a view cleared or replaced
        // meanwhile is ignored.
        adView = view;
        view.setAdSize((AdSize) size.invoke(activity));
        view.setAdUnitId(activity.getString(unitResource));
        view.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (adView != view) {
                    return;
                }
                // State is checked again because it may have changed during the load.
                final boolean current = PrivacyAdState.INSTANCE.accepts(generation)
                        && placementEnabled
                        && !activity.isFinishing()
                        && !activity.isDestroyed()
                        && BannerEligibility.INSTANCE.allows(consent.getCanRequestAds(),
                        activity.getSharedPreferences("SHARE_PREFERENCE_NAME",
                                Context.MODE_PRIVATE).getBoolean("PREMIUM_STATUS", false),
                        AdHostKt.isTripProtected(activity));
                if (!current) {
                    clearView();
                    if (callback != null) callback.invoke(null);
                    return;
                }
                loaded = true;
                // If the host paused during the load, loaded stays true and the next onResume
                // delivers the view through the adView branch above.
                if (lifecycle != null
                        && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)
                        && callback != null) {
                    callback.invoke(view);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                // Failures from a stale view or an older privacy generation are ignored.
                if (adView == view
                        && generation == PrivacyAdState.INSTANCE.getGeneration()) {
                    clearView();
                    if (callback != null) callback.invoke(null);
                }
            }
        });
        try {
            view.loadAd(new AdRequest.Builder().build());
        } catch (RuntimeException error) {
            clearView();
            if (callback != null) callback.invoke(null);
        }
    }

    /**
     * Fields are reset before destroying, so later calls see an empty slot even if destroy throws.
     */
    private void clearView() {
        final AdView previous = adView;
        adView = null;
        loaded = false;
        if (previous == null) {
            return;
        }
        final ViewParent parent = previous.getParent();
        if (parent instanceof ViewGroup group) {
            group.removeView(previous);
        }
        // An empty listener stops late events from the destroyed view from reaching this slot.
        previous.setAdListener(new AdListener() {
        });
        previous.destroy();
    }

    /**
     * Repeating the current value does nothing; disabling removes the view and re-enabling tries
     * to load.
     */
    public void setPlacementEnabled(boolean enabled) {
        if (placementEnabled == enabled) {
            return;
        }
        placementEnabled = enabled;
        if (enabled) {
            reloadIfEligible();
        } else {
            clearView();
            if (callback != null) callback.invoke(null);
        }
    }

    @Override
    public void invalidateForPrivacyChange() {
        clearView();
        if (callback != null) {
            callback.invoke(null);
        }
    }

    @Override
    public void onPrivacyReady() {
        reloadIfEligible();
    }

    @Override
    public void onResume(@NotNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        reloadIfEligible();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause(@NotNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        if (premiumPreferences != null) {
            premiumPreferences.unregisterOnSharedPreferenceChangeListener(premiumListener);
        }
        premiumPreferences = null;
        callback = null;
        host = null;
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
        lifecycle = null;
        clearView();
    }
}
