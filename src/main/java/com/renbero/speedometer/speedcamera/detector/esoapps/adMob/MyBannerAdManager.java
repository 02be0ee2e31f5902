/*
 * Supplies a standard banner through one shared PrivacyBannerSlot, sizing it to the host's screen
 * width with a height clamped between 50dp and a screen-height-based cap. Loading works only from
 * an Activity that is also a LifecycleOwner.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.adMob;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.renbero.speedometer.speedcamera.detector.R;

public final class MyBannerAdManager {

    public static final MyBannerAdManager INSTANCE = new MyBannerAdManager();
    /**
     * Static, so every activity binds to this one slot.
     */
    private static final PrivacyBannerSlot slot = new PrivacyBannerSlot(
            R.string.banner_ad_id,
            MyBannerAdManager::adaptiveBannerSize);
    private static final AdSize adaptiveBannerSize(Activity host) {
        DisplayMetrics displayMetrics = host.getResources().getDisplayMetrics();
        float widthPx = displayMetrics.widthPixels;
        // Width in dp, truncated; for example 1080 px at density 2.625 gives 411.
        int adWidth = (int) (widthPx / displayMetrics.density);

        Context context = host.getApplicationContext();
        // Uses the application context's resources when there is one, falling back to the host.
        Context context2 = context != null ? host.getApplicationContext() : host;

        Resources resources = context2.getResources();
        int value = -1;
        DisplayMetrics heightMetrics;
        // value stays -1 unless resources, metrics and configuration are all present.
        if (resources != null && (heightMetrics = resources.getDisplayMetrics()) != null && resources.getConfiguration() != null) {
            value = Math.round(heightMetrics.heightPixels / heightMetrics.density);
        }

        AdSize size;
        // Without a usable screen height, AdSize.INVALID is used instead of a computed size.
        if (value == -1) {
            size = AdSize.INVALID;
        } else {
            // Banner height follows the width, capped at 15% of the screen height (at most 90dp, at least 50dp).
            int maxHeight = Math.min(90, Math.round(value * 0.15F));

            int adaptiveHeight =
                    adWidth > 655
                            ? Math.round(adWidth / 728f * 90f)
                            : adWidth > 632
                            ? 81
                            : adWidth > 526
                            ? Math.round(adWidth / 468f * 60f)
                            : adWidth > 432
                            ? 68
                            : Math.round(adWidth / 320f * 50f);

            // Example: width 411dp and screen height 890dp give maxHeight min(90, 134) = 90 and
            // adaptiveHeight round(411 / 320 × 50) = 64, so the size is 411×64.
            size = new AdSize(adWidth, Math.max(Math.min(adaptiveHeight, maxHeight), 50));
        }
        size.d = true;
        return size;
    }

    private MyBannerAdManager() {
    }

    public void loadAd(Activity context, Function1<? super AdView, Unit> callback) {
        // Activities that are not LifecycleOwners get no banner and the callback is never invoked.
        LifecycleOwner lifecycleOwner = (context instanceof LifecycleOwner) ? (LifecycleOwner) context : null;
        if (lifecycleOwner == null) {
            return;
        }

        slot.bind(context, lifecycleOwner.getLifecycle(), callback);
    }

}
