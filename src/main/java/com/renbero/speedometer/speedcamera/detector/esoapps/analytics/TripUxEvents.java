/*
 * Turns trip lifecycle calls into analytics events using three flags: requested, recorded and
 * stopped. The start and recording events fire once per trip. The stop event fires once and
 * reports a duration bucket and whether recording ever began. restored() and resumed() set the
 * flags silently, so later calls are deduplicated correctly.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class TripUxEvents {

    private final Function1 emit;
    private boolean requested;
    private boolean recorded;
    private boolean stopped;

    public TripUxEvents(Function1<? super UxEvent, Unit> emit) {
        this.emit = emit;
    }

    public final void startRequested() {
        // A new request goes through only before any trip or after a stop. It clears recorded, so
        // a trip that never calls recordingStarted() reports no_fix.
        if (requested && !stopped) return;
        requested = true;
        recorded = false;
        stopped = false;
        emit.invoke(new UxEvent("trip_start_requested", null, null, 6, null));
    }

    public final void recordingStarted() {
        // Also marks the trip as requested, so a startRequested() that arrives late is ignored.
        if (recorded && !stopped) return;
        recorded = true;
        requested = true;
        stopped = false;
        emit.invoke(new UxEvent("trip_started", null, null, 6, null));
    }

    public final void stop(int seconds) {
        if (stopped) return;
        stopped = true;
        requested = false;
        emit.invoke(new UxEvent(
                "trip_stopped",
                MapsKt.mapOf(
                        new Pair<>("duration_bucket", UxEventPolicy.INSTANCE.durationBucket(seconds < 0 ? 0 : seconds)),
                        new Pair<>("recording_state", recorded ? "recorded" : "no_fix")
                ),
                null,
                4,
                null
        ));
    }

    public final void restored(boolean hasStopped) {
        // A restored running trip counts as recorded, so stopping it reports recorded.
        requested = !hasStopped;
        recorded = true;
        stopped = hasStopped;
    }

    public final void resumed() {
        requested = true;
        stopped = false;
    }
}
