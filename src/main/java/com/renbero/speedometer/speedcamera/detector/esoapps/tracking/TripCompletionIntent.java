package com.renbero.speedometer.speedcamera.detector.esoapps.tracking;

import kotlin.jvm.internal.Intrinsics;

/** Remembers the trip whose completion was requested. */
public final class TripCompletionIntent<T> {
    private T requestedTrip;

    public final void request(T trip) {
        Intrinsics.checkNotNullParameter(trip, "trip");
        requestedTrip = trip;
    }

    public final boolean matches(T trip) {
        // Trips are compared by identity, and null never matches.
        return trip != null && requestedTrip == trip;
    }

    public final void clear() {
        requestedTrip = null;
    }

    /** Clears the request unless it belongs to the given trip. */
    public final void retainOnly(T activeTrip) {
        if (!matches(activeTrip)) clear();
    }
}
