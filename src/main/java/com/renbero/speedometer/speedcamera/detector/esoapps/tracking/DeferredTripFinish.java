package com.renbero.speedometer.speedcamera.detector.esoapps.tracking;

/**
 * Keeps a trip-finish request that cannot be completed yet. The flag can be
 * requested repeatedly, restored from saved state and is cleared explicitly.
 * This type contains no Android lifecycle API.
 */
public final class DeferredTripFinish {
    private boolean pending;

    /**
     * The flag is plain state with no history: requesting twice is the same as once, and only
     * clear() or restore(false) resets it.
     */
    public final boolean getPending() {
        return pending;
    }

    public final void request() {
        pending = true;
    }

    public final void restore(boolean value) {
        pending = value;
    }

    public final void clear() {
        pending = false;
    }
}
