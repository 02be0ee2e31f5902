/*
 * Function0 that performs one deferred ad-load step chosen by kind and returns the callee's
 * result. Kind 0 finishes an interstitial load through
 * MyInterstitialManager.loadCompleteWithResult, and any other kind reports a rewarded-ad timeout
 * through MyRewardedAdManager.onLoadTimedOut. Each constructor argument is stored unchanged and
 * passed on in the same order.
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
import functions.Function0;

public final class InterstitialLoadTask implements Function0 {
    public final int kind;
    public final FlagHolder manager;
    public final ValueHolder placement;
    public final long timeoutMillis;
    /**
     * This field is an Object because its runtime type depends on kind: a
     * GoogleMobileAdsConsentManager for kind 0 and a Callback otherwise. The next field is
     * likewise an InterstitialCallback or an Activity, and a mismatch makes the cast in invoke
     * throw ClassCastException.
     */
    public final Object consentManager;
    public final Object callback;
    public final Handler handler;

    public InterstitialLoadTask(FlagHolder manager, ValueHolder placement, long timeoutMillis,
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
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MyInterstitialManager.loadCompleteWithResult(
                        this.manager,
                        this.placement,
                        this.timeoutMillis,
                        (GoogleMobileAdsConsentManager) this.consentManager,
                        (InterstitialCallback) this.callback,
                        this.handler);
            default:
                return MyRewardedAdManager.onLoadTimedOut(this.manager, this.placement, this.timeoutMillis, (Callback) this.consentManager, (Activity) this.callback, this.handler);
        }
    }
}
