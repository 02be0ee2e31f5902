/*
 * Supplies a medium-rectangle banner through a PrivacyBannerSlot that can be switched on or off
 * per instance.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.adMob;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.renbero.speedometer.speedcamera.detector.R;

public final class MyBigBannerAdManager {

    /**
     * Per instance, unlike the standard banner's static slot, so each manager binds and enables
     * its own slot.
     */
    private final PrivacyBannerSlot slot = new PrivacyBannerSlot(
            R.string.big_banner_ad_id,
            MyBigBannerAdManager::mediumRectangleSize);

    public void loadAd(Context context, Lifecycle lifecycle, Function1<? super AdView, Unit> callback) {
        // A non-Activity context returns without binding, so the callback never runs.
        Activity activity = (context instanceof Activity) ? (Activity) context : null;
        if (activity == null) {
            return;
        }
        slot.bind(activity, lifecycle, callback);
    }

    public void setPlacementEnabled(boolean enabled) {
        slot.setPlacementEnabled(enabled);
    }

    /**
     * The size is fixed and ignores the host activity.
     */
    private static final AdSize mediumRectangleSize(Activity it) {
        AdSize MEDIUM_RECTANGLE = AdSize.MEDIUM_RECTANGLE;
        return MEDIUM_RECTANGLE;
    }

}
