/*
 * Makes leaving the paywall happen at most once. The first dismiss marks the controller closed,
 * runs the invalidate callback and then the return callback, and returns true. Any later call, or
 * a call on a controller built already closed, runs nothing and returns false.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.subscription;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class PaywallExitController {
    private boolean closed;

    public PaywallExitController(boolean closed) {
        this.closed = closed;
    }

    public final boolean getClosed() {
        return this.closed;
    }

    public final boolean dismiss(Function0 invalidatePurchaseIntent, Function0 returnToCaller) {
        Intrinsics.checkNotNullParameter(invalidatePurchaseIntent, "invalidatePurchaseIntent");
        Intrinsics.checkNotNullParameter(returnToCaller, "returnToCaller");
        if (this.closed) {
            return false;
        }
        // Set before either callback runs, so a dismiss triggered from inside a callback sees
        // closed and returns false.
        this.closed = true;
        invalidatePurchaseIntent.invoke();
        returnToCaller.invoke();
        return true;
    }
}
