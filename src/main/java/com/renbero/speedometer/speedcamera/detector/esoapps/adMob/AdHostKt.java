/*
 * Decides whether an activity may show a full-screen ad. canHostFullScreenAd requires an activity
 * that is alive, is a lifecycle owner and is resumed, then defers to isTripProtected. That method
 * gathers the global trip flags and the activity's type and lets TripAdProtection decide whether a
 * running or recovered trip blocks the ad.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.adMob;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.renbero.speedometer.speedcamera.MyApp;
import com.renbero.speedometer.speedcamera.detector.PIPActivity;
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripRecovery;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.LocationAct;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.SpeedAnalogActivity;

public abstract class AdHostKt {

    public static final boolean canHostFullScreenAd(Activity activity) {
        LifecycleOwner owner;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        boolean isLifecycleOwner = activity instanceof LifecycleOwner;
        if (isLifecycleOwner) {
            owner = (LifecycleOwner) activity;
        } else {
            owner = null;
        }
        // Activities that are not lifecycle owners cannot be checked for the resumed state, so
        // they are refused.
        if (owner == null) {
            return false;
        }
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle != null) {
            Lifecycle.State state = lifecycle.getCurrentState();
            // compareTo >= 0 accepts only RESUMED, the highest lifecycle state, so a STARTED or
            // CREATED activity returns false.
            if (state != null && state.compareTo(Lifecycle.State.RESUMED) >= 0 && !isTripProtected(activity)) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isTripProtected(Activity activity) {
        boolean hasStartTrip = MyApp.startTrip != null;
        boolean isSpeedometerRunning = SpeedAnalogActivity.isSpeedometerRunning;
        TripRecovery recovery = TripRecovery.INSTANCE;
        boolean isRecoveredTrip = recovery.isRecoveredTrip();
        TripAdProtection protection = TripAdProtection.INSTANCE;
        boolean isSpeedParam = activity instanceof SpeedAnalogActivity || activity instanceof LocationAct;
        boolean isPipActivity = activity instanceof PIPActivity;
        // The speedometer, location and picture-in-picture screens are folded into one flag. The
        // route service state is read fresh on each call.
        boolean blocksFullScreen = protection.blocksFullScreen(hasStartTrip, isSpeedometerRunning, isRecoveredTrip, isSpeedParam || isPipActivity, recovery.getHasOpenedTrackingScreen(), RouteServiceAdProtection.isActive());
        return blocksFullScreen;
    }
}
