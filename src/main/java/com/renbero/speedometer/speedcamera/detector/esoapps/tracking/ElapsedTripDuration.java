package com.renbero.speedometer.speedcamera.detector.esoapps.tracking;

/**
 * Measures an active trip from a stable time base. Directly observed elapsed
 * time (same boot session) is preferred; wall-clock deltas are the fallback
 * when the boot session changed or is unknown. The result is clamped to a
 * monotonic value so a clock correction never makes the duration run
 * backwards, and stopping freezes the duration.
 */
public final class ElapsedTripDuration {
    public static final class Anchor {
        private final long elapsedMs;
        private final long wallMs;
        private final int boot;

        public Anchor(long elapsedMs, long wallMs, int boot) {
            this.elapsedMs = elapsedMs;
            this.wallMs = wallMs;
            this.boot = boot;
        }

        public final int getBoot() {
            return this.boot;
        }

        public final long getElapsedMs() {
            return this.elapsedMs;
        }

        public final long getWallMs() {
            return this.wallMs;
        }

        @Override
        public int hashCode() {
            int result = (Long.hashCode(elapsedMs) * 31 + Long.hashCode(wallMs)) * 31;
            return Integer.hashCode(boot) + result;
        }

        @Override
        public String toString() {
            return "Anchor(elapsedMs=" + elapsedMs + ", wallMs=" + wallMs + ", boot=" + boot + ')';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Anchor)) {
                return false;
            }
            Anchor other = (Anchor) o;
            if (elapsedMs != other.elapsedMs) {
                return false;
            }
            if (wallMs != other.wallMs) {
                return false;
            }
            return boot == other.boot;
        }
    }

    private Anchor anchor;
    private Integer frozen;
    private int minimumSeconds;

    public final Anchor getAnchor() {
        return this.anchor;
    }

    /**
     * Starting a trip drops any frozen value and the low-water mark, so a reused instance counts
     * from zero again.
     */
    public final void begin(long elapsedMs, long wallMs, int boot) {
        this.anchor = new Anchor(elapsedMs, wallMs, boot);
        this.frozen = null;
        this.minimumSeconds = 0;
    }

    /**
     * A negative low-water value is raised to 0. When frozen, the restored value becomes the
     * frozen result, so seconds() returns it unchanged until begin().
     */
    public final void restore(Anchor restoredAnchor, int lowWaterSeconds, boolean isFrozen) {
        this.anchor = restoredAnchor;
        if (lowWaterSeconds < 0) {
            lowWaterSeconds = 0;
        }
        this.minimumSeconds = lowWaterSeconds;
        this.frozen = isFrozen ? Integer.valueOf(lowWaterSeconds) : null;
    }

    /**
     * Returns null until begin() or restore() sets an anchor. After stop() it returns the frozen
     * value, whatever clock values are passed.
     */
    public final Integer seconds(long elapsedMs, long wallMs, int boot) {
        Anchor a = this.anchor;
        if (a == null) {
            return null;
        }

        Integer freeze = this.frozen;
        if (freeze != null) {
            return freeze;
        }

        long durationMillis;
        // A negative boot marks an unknown session. An elapsed value behind the anchor also falls
        // back to the wall clock.
        if (boot >= 0 && boot == a.getBoot() && elapsedMs >= a.getElapsedMs()) {
            // Same boot session: use directly observed elapsed time; otherwise
            // fall back to the wall-clock difference.
            durationMillis = elapsedMs - a.getElapsedMs();
        } else {
            // A wall clock set back before the anchor gives 0 here, and the low-water clamp below
            // then keeps the previous result.
            durationMillis = Math.max(0L, wallMs - a.getWallMs());
        }

        // Whole seconds only: anchor elapsed 10_000 ms and now 75_500 ms in the same boot give 65.
        long rawSeconds = durationMillis / 1000L;
        int next = rawSeconds > (long) Integer.MAX_VALUE
                ? Integer.MAX_VALUE
                : (int) rawSeconds;
        if (next < this.minimumSeconds) {
            next = this.minimumSeconds;
        }
        // The result never decreases between calls, even if the fallback clock jumps backwards.
        this.minimumSeconds = next;
        return next;
    }

    /**
     * Freezes only when an anchor exists; with no anchor it returns null and leaves the state
     * unchanged.
     */
    public final Integer stop(long elapsedMs, long wallMs, int boot) {
        Integer value = seconds(elapsedMs, wallMs, boot);
        if (value != null) {
            this.frozen = value;
        }
        return value;
    }
}
