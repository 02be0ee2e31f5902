/*
 * Bridges the ad SDK's full-screen events to a FullScreenShowOperation. Dismissal and a failed
 * show both complete the operation, and a successful show records the shared timestamp that
 * MyInterstitialManager's cooldown check reads.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.adMob;

import kotlin.jvm.internal.Intrinsics;

import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialShowCallback extends FullScreenContentCallback {
    final FullScreenShowOperation operation;

    public InterstitialShowCallback(FullScreenShowOperation operation) {
        this.operation = operation;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        operation.complete();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        operation.complete();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The timestamp is written only while the operation is still open, so a show reported
        // after completion does not restart the cooldown.
        if (!operation.isComplete()) {
            MyInterstitialManager.lastAdShownAtMillis = SystemClock.elapsedRealtime();
        }

    }
}
