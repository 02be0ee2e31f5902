package com.renbero.speedometer.speedcamera.detector.esoapps.adMob;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

/** One-shot guard: an armed opportunity may start one request whose ad is accepted only if it loads soon enough. */
public final class StopAdOpportunity {

    /**
     * The ad must be ready within 2 seconds of begin.
     */
    private static final long MAX_READY_AGE_MS = 2_000L;

    private boolean armed;
    private @Nullable Long requestedAt;
    private final Function0 now;

    public StopAdOpportunity(boolean armed, Function0 now) {
        Intrinsics.checkNotNullParameter(now, "now");
        this.armed = armed;
        this.now = now;
    }

    /** Consumes the armed opportunity; true only when it was armed and eligible. */
    public boolean begin(boolean eligible) {
        if (!armed) {
            return false;
        }
        // Disarmed even when not eligible, so one opportunity cannot be retried.
        armed = false;
        if (!eligible) {
            return false;
        }
        requestedAt = (Long) now.invoke();
        return true;
    }

    public void cancel() {
        armed = false;
        // Also drops a pending request, so a later takeLoaded returns false.
        requestedAt = null;
    }

    /** Consumes the single pending request exactly once and accepts only a fresh ad. */
    public boolean takeLoaded(boolean loaded) {
        if (requestedAt == null) {
            return false;
        }
        final long requestStart = requestedAt;
        // Cleared before the age check, so even a rejected result consumes the request.
        requestedAt = null;
        final long age = ((Number) now.invoke()).longValue() - requestStart;
        // A negative age is rejected. Example: begin at 1000 ms and take at 3000 ms gives age
        // 2000, accepted; take at 3001 ms is rejected.
        return loaded && age >= 0 && age <= MAX_READY_AGE_MS;
    }
}
