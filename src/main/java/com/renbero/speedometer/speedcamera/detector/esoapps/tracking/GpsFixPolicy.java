/*
 * Validates raw GPS fields with independent static tests. Fix age is measured in nanoseconds
 * against a 30-second window, which the connection, currency and freshness checks share.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.tracking;

/**
 * Framework-free checks for raw GPS values, so invalid values are rejected
 * before they affect distance, speed or the saved route.
 */
public abstract class GpsFixPolicy {
    private static final long GPS_FIX_TIMEOUT_NANOS = 30L * 1_000_000_000L;

    /**
     * Unlike isCurrent, the timeline must be strictly later than the fix. A gap of exactly 30 s
     * still connects; one nanosecond more does not.
     */
    public static boolean canConnect(long lastFixNanos, long timelineNanos) {
        return lastFixNanos > 0L
                && timelineNanos > lastFixNanos
                && timelineNanos - lastFixNanos <= GPS_FIX_TIMEOUT_NANOS;
    }

    /**
     * Accuracy passes only from 0 to 30 m inclusive; NaN and infinities fail.
     */
    public static boolean hasUsableAccuracy(boolean hasAccuracy, float meters) {
        return hasAccuracy && !Float.isNaN(meters) && !Float.isInfinite(meters)
                && meters >= 0f && meters <= 30f;
    }

    public static boolean hasUsableCoordinates(double latitude, double longitude) {
        return !Double.isNaN(latitude)
                && !Double.isInfinite(latitude)
                && !Double.isNaN(longitude)
                && !Double.isInfinite(longitude)
                && latitude >= -90.0 && latitude <= 90.0
                && longitude >= -180.0 && longitude <= 180.0;
    }

    /**
     * A missing speed passes; only a reported value must be finite and non-negative.
     */
    public static boolean hasUsableSpeed(boolean hasSpeed, float metersPerSecond) {
        return !hasSpeed
                || (!Float.isNaN(metersPerSecond)
                && !Float.isInfinite(metersPerSecond)
                && metersPerSecond >= 0f);
    }

    /**
     * A fix time of zero or less never counts as current.
     */
    public static boolean isCurrent(long lastFixNanos, long timelineNanos) {
        return lastFixNanos > 0L
                && lastFixNanos <= timelineNanos
                && timelineNanos - lastFixNanos <= GPS_FIX_TIMEOUT_NANOS;
    }

    /**
     * lastAcceptedNanos of zero or less means nothing was accepted yet. Otherwise the fix must be
     * strictly newer, so a repeated timestamp is rejected.
     */
    public static boolean isFresh(long timeNanos, long timelineNanos, long lastAcceptedNanos) {
        return isCurrent(timeNanos, timelineNanos)
                && (lastAcceptedNanos <= 0L || timeNanos > lastAcceptedNanos);
    }

    /**
     * Absent or unusable accuracy becomes Float.MAX_VALUE, which is larger than any real reading.
     */
    public static float reportedAccuracy(boolean hasAccuracy, float meters) {
        return hasAccuracy && !Float.isNaN(meters) && !Float.isInfinite(meters) && meters >= 0f
                ? meters
                : Float.MAX_VALUE;
    }
}
