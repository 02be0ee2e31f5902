package com.renbero.speedometer.speedcamera.detector.esoapps.adMob;

/** Pure App Open freshness check; it does not mutate state. */
public final class AppOpenFreshness {
    public static final AppOpenFreshness INSTANCE = new AppOpenFreshness();

    private AppOpenFreshness() {
    }

    /** True iff the App Open ad was loaded within the last 4 hours. */
    public final boolean isFresh(long loadedAtMs, long nowMs) {
        // 14400000 ms is 4 hours. A negative age, meaning a load time after now, counts as stale.
        long age = nowMs - loadedAtMs;
        return 0 <= age && age < 14400000L;
    }
}
