/*
 * Records which token currently holds route-service ad protection; the protection is active while
 * a token is held.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.adMob;

import kotlin.jvm.internal.Intrinsics;

/** Process-wide, owner-tokened route-service ad protection. */
public final class RouteServiceAdProtection {

    private static Object owner;

    public static final RouteServiceAdProtection INSTANCE = new RouteServiceAdProtection();

    private RouteServiceAdProtection() {
    }

    public static synchronized boolean isActive() {
        return owner != null;
    }

    public static synchronized void started(Object token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // A new start replaces any existing owner.
        owner = token;
    }

    public static synchronized void stopped(Object token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // A stop from an earlier token leaves a newer owner in place.
        if (owner == token) {
            owner = null;
        }
    }
}
