package com.renbero.speedometer.speedcamera.detector.esoapps.tracking;

/** Read-only GPS status state; it never asks for permission or filters samples. */
public final class GpsDisplayPolicy {
    public static final GpsDisplayPolicy INSTANCE = new GpsDisplayPolicy();

    private GpsDisplayPolicy() {}

    public final GpsDisplayState state(
            boolean enabled,
            long lastFixNanos,
            long timeline,
            long maxAgeNanos
    ) {
        // OFF wins over every timestamp check.
        if (!enabled) return GpsDisplayState.OFF;

        // No fix after the threshold, or a fix ahead of the timeline, counts as still acquiring.
        if (lastFixNanos <= maxAgeNanos || lastFixNanos > timeline) return GpsDisplayState.ACQUIRING;
        // CURRENT needs a fix at most 30 s before the timeline. Anything older within the timeline
        // reports LOST.
        if (GpsFixPolicy.isCurrent(lastFixNanos, timeline)) return GpsDisplayState.CURRENT;
        return GpsDisplayState.LOST;
    }
}
