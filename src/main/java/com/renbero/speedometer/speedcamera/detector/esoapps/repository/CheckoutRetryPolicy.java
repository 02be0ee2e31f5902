package com.renbero.speedometer.speedcamera.detector.esoapps.repository;

/** Allows a new check only when enabled and at least 30000 ms after the previous one. */
public final class CheckoutRetryPolicy {
    public static final CheckoutRetryPolicy INSTANCE = new CheckoutRetryPolicy();

    private CheckoutRetryPolicy() {
    }

    public final boolean canCheck(final long last, final long now, final boolean enabled) {
        // A clock moving back (now < last) blocks checks. Example: last 1000 allows now 31000.
        return enabled && now >= last && now - last >= 30000;
    }
}
