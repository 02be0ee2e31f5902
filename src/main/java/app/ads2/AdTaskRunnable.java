/*
 * Runnable that defers one of two ad initialization entry points, chosen by the constructor that
 * built it. The dispatcher form calls ensureInitializedOnMain and the Context form calls
 * AdSdkCoordinator.requestInitialization, each with the stored allowRetry flag.
 */
package app.ads2;

import android.content.Context;

import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.AdInitializationDispatcher;
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.AdSdkCoordinator;

public final class AdTaskRunnable implements Runnable {
    public final int kind;
    public final boolean allowRetry;
    public final Object target;

    // 0
    public AdTaskRunnable(AdInitializationDispatcher target, boolean allowRetry) {
        this.kind = 0;
        this.target = target;
        this.allowRetry = allowRetry;
    }

    // 1
    public AdTaskRunnable(Context target, boolean allowRetry) {
        this.kind = 1;
        this.allowRetry = allowRetry;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only kind 0 is matched, so every instance built with the Context constructor, whose kind
        // is 1, takes the default branch.
        switch (this.kind) {
            case 0:
                AdInitializationDispatcher.ensureInitializedOnMain((AdInitializationDispatcher) this.target, this.allowRetry);
                return;
            default:
                AdSdkCoordinator.requestInitialization((Context) this.target, this.allowRetry);
                return;
        }
    }
}
