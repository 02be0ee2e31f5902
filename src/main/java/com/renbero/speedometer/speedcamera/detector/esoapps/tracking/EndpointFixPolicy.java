package com.renbero.speedometer.speedcamera.detector.esoapps.tracking;

/**
 * An endpoint is confirmed only after at least two stable fixes, with a
 * current fix of usable accuracy. Framework-free.
 */
public abstract class EndpointFixPolicy {
    /**
     * Accuracy is always treated as present, so it must lie within 0 to 30 m. The fix must be at
     * most 30 s behind now.
     */
    public static boolean isConfirmed(
            long timeNanos,
            long now,
            float accuracyMeters,
            int stableFixCount
    ) {
        return stableFixCount >= 2
                && GpsFixPolicy.isCurrent(timeNanos, now)
                && GpsFixPolicy.hasUsableAccuracy(true, accuracyMeters);
    }
}
