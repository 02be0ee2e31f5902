/*
 * Tracks one trip save as analytics events with two flags: active while a save is running, and
 * confirmed once it succeeded or was recovered. attempted() opens a save, which then ends in
 * confirmed() or failed(). After failed() a new attempt is allowed, but after a confirmation only
 * reset() clears the flags for the next trip.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class SaveUxEvents {

    private final Function1 emit;
    private boolean active;
    private boolean confirmed;

    public SaveUxEvents(Function1<? super UxEvent, Unit> emit) {
        this.emit = emit;
    }

    public final void attempted() {
        // A save that is already running or confirmed emits nothing, so repeated taps send one
        // attempt.
        if (active || confirmed) return;
        active = true;
        emit.invoke(new UxEvent("trip_save_attempted", null, null, 6, null));
    }

    public final void confirmed(boolean alreadySaved) {
        // Only a running, unconfirmed save can be confirmed, so a second confirmation is dropped.
        if (!active || confirmed) return;
        active = false;
        confirmed = true;
        emit.invoke(new UxEvent(
                "trip_save_confirmed",
                MapsKt.mapOf(new Pair<>(
                        "origin",
                        alreadySaved ? "already_saved" : "new_commit"
                )),
                null,
                4,
                null
        ));
    }

    public final void failed(SaveFailure reason) {
        if (!active) return;
        active = false;
        emit.invoke(new UxEvent(
                "trip_save_failed",
                MapsKt.mapOf(new Pair<>("reason", reason.name().toLowerCase(java.util.Locale.ROOT))),
                null,
                4,
                null
        ));
    }

    public final void recovered() {
        // Recovery counts as a confirmation, so later attempts stay silent until reset(); a save
        // in progress is left to finish on its own.
        if (active || confirmed) return;
        confirmed = true;
        emit.invoke(new UxEvent("trip_save_recovered", null, null, 6, null));
    }

    public final void reset() {
        active = false;
        confirmed = false;
    }
}
