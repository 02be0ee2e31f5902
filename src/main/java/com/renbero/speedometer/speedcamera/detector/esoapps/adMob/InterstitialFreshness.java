package com.renbero.speedometer.speedcamera.detector.esoapps.adMob;

/** Pure interstitial freshness check. A future-stamped interstitial is treated as stale. */
public final class InterstitialFreshness {
    public static final InterstitialFreshness INSTANCE = new InterstitialFreshness();

    private InterstitialFreshness() {
    }

    /** True iff the interstitial was loaded at or before now and is younger than one hour. */
    public final boolean isFresh(long loadedAtMs, long nowMs) {
        // 3600000 ms is one hour. For example, loaded at 1000 and now 3601000 gives an age of
        // exactly 3600000, which is stale.
        return loadedAtMs >= 0 && nowMs >= loadedAtMs && nowMs - loadedAtMs < 3600000L;
    }
}
