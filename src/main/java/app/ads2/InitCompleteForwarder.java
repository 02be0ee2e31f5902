/*
 * Listener for the Mobile Ads initialization status that passes the status, together with the
 * callback given at construction, to AdSdkCoordinator.notifyStatus.
 */
package app.ads2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.AdSdkCoordinator;

import functions.Function0;

public final class InitCompleteForwarder implements OnInitializationCompleteListener {
    public final Function0 callback;

    public InitCompleteForwarder(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(InitializationStatus initializationStatus) {
        AdSdkCoordinator.notifyStatus(this.callback, initializationStatus);
    }
}
