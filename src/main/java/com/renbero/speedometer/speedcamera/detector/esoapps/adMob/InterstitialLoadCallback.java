/*
 * Load callback that carries the state of one interstitial request. Both outcomes go to
 * MyInterstitialManager.completeLoad with the same six captured values, and the ad is passed along
 * on success. BooleanRef and ObjectRef are mutable Kotlin holders, so the same instances can be
 * shared with any other code that holds them.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.adMob;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import android.os.Handler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.GoogleMobileAdsConsentManager;
import com.renbero.speedometer.speedcamera.detector.esoapps.interfaces.InterstitialCallback;

/**
 * Passes both SDK outcomes to the shared complete step. A failure becomes a null ad and the error
 * detail is dropped.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    final BooleanRef completed;
    final ObjectRef timeout;
    /**
     * Stored as given and passed unchanged to completeLoad on either outcome.
     */
    final long privacyGeneration;
    final GoogleMobileAdsConsentManager consentManager;
    final InterstitialCallback callback;
    final Handler handler;

    public InterstitialLoadCallback(BooleanRef completed, ObjectRef timeout, long privacyGeneration, GoogleMobileAdsConsentManager consentManager, InterstitialCallback callback, Handler handler) {
        this.completed = completed;
        this.timeout = timeout;
        this.privacyGeneration = privacyGeneration;
        this.consentManager = consentManager;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Throws at once if the SDK passes a null error, before completeLoad is reached.
        Intrinsics.checkNotNullParameter(error, "error");
        MyInterstitialManager.completeLoad(completed, timeout, privacyGeneration, consentManager, callback, handler, null);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // A null ad throws here, so completeLoad only ever receives a non-null ad from this path.
        Intrinsics.checkNotNullParameter(ad, "ad");
        // The ad may still be discarded there if its generation or consent no longer holds.
        MyInterstitialManager.completeLoad(completed, timeout, privacyGeneration, consentManager, callback, handler, ad);
    }
}
