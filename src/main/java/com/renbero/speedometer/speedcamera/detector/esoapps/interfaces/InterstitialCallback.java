/*
 * Receives the outcome of an interstitial load: onLoaded on success, onLoadFail on failure.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.interfaces;

public interface InterstitialCallback {
    void onLoaded();
    void onLoadFail();
}
