/*
 * Guards one history-id lookup at a time and at most one trip waiting to finish, with trips
 * compared by reference. acquire hands out the current generation as a token. ready or failed
 * accept a result only while that token is still current and a lookup is running. invalidate and
 * beginRecording raise the generation, so answers from older lookups are rejected.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.tracking;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks history-id acquisition and the pending finish of an ordinary trip.
 * A generation counter makes results of stale acquisitions ignored.
 */
public final class OrdinaryTripCompletion<T> {
    private long generation = 1L;
    private boolean acquiring;
    private Long historyId;
    private T pendingTrip;

    public final Long acquire() {
        // Returns null while a lookup is running or an id is already held.
        if (acquiring || historyId != null) return null;
        acquiring = true;
        return generation;
    }

    public final boolean ready(long owner, long id) {
        if (owner != generation || !acquiring) return false;
        acquiring = false;
        historyId = id;
        return true;
    }

    public final boolean failed(long owner) {
        if (owner != generation || !acquiring) return false;
        acquiring = false;
        return true;
    }

    /**
     * Example: acquire returns 1, invalidate raises the generation to 2, and a later ready(1, 42)
     * returns false, leaving historyId null.
     */
    public final void invalidate() {
        generation += 1L;
        acquiring = false;
        historyId = null;
        pendingTrip = null;
    }

    /**
     * Refused while a lookup runs or a finish is pending, so a new recording cannot drop the id
     * that a pending trip still needs.
     */
    public final boolean beginRecording() {
        if (isProtected()) return false;
        generation += 1L;
        historyId = null;
        return true;
    }

    public final boolean getAcquiring() {
        return acquiring;
    }

    public final boolean isProtected() {
        return acquiring || pendingTrip != null;
    }

    public final Long getHistoryId() {
        return historyId;
    }

    public final T getPendingTrip() {
        return pendingTrip;
    }

    public final boolean requestFinish(T trip) {
        Intrinsics.checkNotNullParameter(trip, "trip");
        // Requesting the same trip again succeeds. A different trip is refused until completed
        // releases the first.
        if (pendingTrip != null && pendingTrip != trip) return false;
        pendingTrip = trip;
        return true;
    }

    public final void completed(T trip) {
        Intrinsics.checkNotNullParameter(trip, "trip");
        if (pendingTrip == trip) pendingTrip = null;
    }

    public final boolean readyToFinish(T trip, boolean finishAllowed) {
        return finishAllowed && pendingTrip != null && pendingTrip == trip && historyId != null;
    }

    public final boolean checkpointPending(
            T trip,
            boolean checkpointIsActive,
            Function0<Boolean> persist
    ) {
        Intrinsics.checkNotNullParameter(persist, "persist");
        // persist runs only for the pending trip with an active checkpoint, and its result is
        // returned.
        if (pendingTrip == null || pendingTrip != trip || !checkpointIsActive) return false;
        return persist.invoke();
    }
}
