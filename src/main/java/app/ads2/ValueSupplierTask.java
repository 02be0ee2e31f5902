/*
 * Function0 that passes its stored target and timestamp to one static handler chosen by kind and
 * returns that handler's result. Kind 0 goes to AdInitializationDispatcher.postToMain and any
 * other kind to PurchaseCatalogLoader.markTimedOut.
 */
package app.ads2;

import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.AdInitializationDispatcher;
import com.renbero.speedometer.speedcamera.detector.esoapps.repository.PurchaseCatalogLoader;

import functions.Function0;

public final class ValueSupplierTask implements Function0 {
    public final int kind;
    /**
     * This is an AdInitializationDispatcher for kind 0 and a PurchaseCatalogLoader otherwise.
     */
    public final Object target;
    public final long timestamp;

    public ValueSupplierTask(Object target, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AdInitializationDispatcher.postToMain((AdInitializationDispatcher) this.target, this.timestamp);
            default:
                return PurchaseCatalogLoader.markTimedOut((PurchaseCatalogLoader) this.target, this.timestamp);
        }
    }
}
