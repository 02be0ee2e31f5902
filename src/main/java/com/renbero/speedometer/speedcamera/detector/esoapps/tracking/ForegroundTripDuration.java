/*
 * Counts trip seconds from successive fix times for one owner object at a time, with owners and
 * trips compared by reference. Callers pass in the trip and the seconds they currently hold, then
 * store the value they get back. resume hands ownership to a new owner, tick advances the count,
 * and pause advances it once more and then releases ownership. If the trip, or the seconds passed
 * in, differ from what this object last returned, the carried remainder and the open interval are
 * dropped. Outside changes therefore restart the timing instead of being counted twice.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.tracking;

/**
 * Turns fix timestamps into whole trip seconds while a foreground owner is
 * active. Only the current owner can advance or pause the count; sub-second
 * remainders are carried between fixes of the same trip.
 */
public final class ForegroundTripDuration {
    private long lastMillis;
    private boolean eligible;
    private long remainderMillis;
    private int observedSeconds;
    private Object owner;
    private Object trip;

    /**
     * A different owner first has the interval up to this fix credited under the old state; the
     * new owner then counts from fixMillis.
     */
    public int resume(
            Object nextOwner,
            Object nextTrip,
            boolean recording,
            long fixMillis,
            int currentSeconds
    ) {
        if (owner == nextOwner) {
            return tick(nextOwner, nextTrip, recording, fixMillis, currentSeconds);
        }
        if (owner != null) {
            currentSeconds = advance(nextTrip, recording, fixMillis, currentSeconds);
        }
        sync(nextTrip, currentSeconds);
        owner = nextOwner;
        lastMillis = fixMillis;
        eligible = recording && nextTrip != null;
        return currentSeconds;
    }

    public int tick(
            Object tickOwner,
            Object nextTrip,
            boolean recording,
            long fixMillis,
            int currentSeconds
    ) {
        if (owner != tickOwner) return currentSeconds;
        return advance(nextTrip, recording, fixMillis, currentSeconds);
    }

    public int pause(
            Object tickOwner,
            Object nextTrip,
            boolean recording,
            long fixMillis,
            int currentSeconds
    ) {
        if (owner != tickOwner) return currentSeconds;
        int merged = advance(nextTrip, recording, fixMillis, currentSeconds);
        owner = null;
        eligible = false;
        return merged;
    }

    private int advance(Object currentTrip, boolean recording, long fixMillis, int currentSeconds) {
        sync(currentTrip, currentSeconds);
        boolean nowEligible = recording && currentTrip != null;
        // Both the previous and the current fix must be recording with a trip. A fix older than
        // the previous one adds nothing but still becomes the new base. Example: remainder 400,
        // last 10000, fix 11700 gives 2100 ms, so 2 seconds are added and 100 ms carry over.
        if (eligible && nowEligible && fixMillis >= lastMillis) {
            long totalMillis = remainderMillis + fixMillis - lastMillis;
            long seconds = totalMillis / 1000L;
            currentSeconds = (int) Math.min((long) Integer.MAX_VALUE, (long) currentSeconds + seconds);
            // Once the count reaches the cap, the remainder is dropped.
            remainderMillis = currentSeconds >= Integer.MAX_VALUE ? 0L : totalMillis % 1_000L;
        }
        lastMillis = fixMillis;
        eligible = nowEligible;
        observedSeconds = currentSeconds;
        return currentSeconds;
    }

    private void sync(Object currentTrip, int currentSeconds) {
        if (trip != currentTrip || observedSeconds != currentSeconds) {
            trip = currentTrip;
            remainderMillis = 0L;
            eligible = false;
        }
        observedSeconds = currentSeconds;
    }
}
