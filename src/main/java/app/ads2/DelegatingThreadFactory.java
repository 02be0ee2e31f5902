/*
 * ThreadFactory whose kind, fixed at construction, decides who creates threads: kind 0 delegates
 * to AdSdkCoordinator.newWorkerThread and any other value to DashboardFontLoader.newThread.
 */
package app.ads2;

import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.AdSdkCoordinator;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.DashboardFontLoader;

import java.util.concurrent.ThreadFactory;

public final class DelegatingThreadFactory implements ThreadFactory {
    public final int kind;

    public DelegatingThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Any kind other than 0, negative values included, falls through to the font loader.
        switch (this.kind) {
            case 0:
                return AdSdkCoordinator.newWorkerThread(runnable);
            default:
                return DashboardFontLoader.newThread(runnable);
        }
    }
}
