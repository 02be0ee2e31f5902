/*
 * Runnable counterpart of the load task that returns no result. Kind 0 calls
 * MyInterstitialManager.loadCompleteVoid and any other kind calls
 * MyRewardedAdManager.onLoadFailed, each receiving every stored constructor argument in order.
 */
package app.ads2;

import runtime.FlagHolder;
import runtime.ValueHolder;

import android.app.Activity;
import android.os.Handler;

import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.MyInterstitialManager;
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.MyRewardedAdManager;
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.GoogleMobileAdsConsentManager;
import com.renbero.speedometer.speedcamera.detector.esoapps.interfaces.InterstitialCallback;

import functions.Callback;

public final class InterstitialShowTask implements Runnable {
    public final int kind;
    public final FlagHolder manager;
    public final ValueHolder placement;
    public final long timeoutMillis;
    /**
     * This field is an Object so that one class can carry both argument sets. Kind 0 needs a
     * GoogleMobileAdsConsentManager here and an InterstitialCallback in callback, while other
     * kinds need a Callback and an Activity; otherwise the casts in run throw ClassCastException.
     */
    public final Object consentManager;
    public final Object callback;
    public final Handler handler;

    public InterstitialShowTask(FlagHolder manager, ValueHolder placement, long timeoutMillis,
                                Object consentManager, Object callback, Handler handler, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.placement = placement;
        this.timeoutMillis = timeoutMillis;
        this.consentManager = consentManager;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MyInterstitialManager.loadCompleteVoid(
                        this.manager,
                        this.placement,
                        this.timeoutMillis,
                        (GoogleMobileAdsConsentManager) this.consentManager,
                        (InterstitialCallback) this.callback,
                        this.handler);
                return;
            default:
                // The default branch has no return, but as the last case it simply ends the
                // method.
                MyRewardedAdManager.onLoadFailed(this.manager, this.placement, this.timeoutMillis, (Callback) this.consentManager, (Activity) this.callback, this.handler);
        }
    }
}
