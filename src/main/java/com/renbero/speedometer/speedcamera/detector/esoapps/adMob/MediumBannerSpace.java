package com.renbero.speedometer.speedcamera.detector.esoapps.adMob;

/** Host-space check: all values must be finite, the width at least 300 and the height at least
 *  250 plus 96 scaled by the density (never below 1). */
public final class MediumBannerSpace {
    public static final MediumBannerSpace INSTANCE = new MediumBannerSpace();

    private MediumBannerSpace() {
    }

    public final boolean canFit(float availableWidth, float availableHeight, float density) {
        // These checks reject infinities. For example, a density of 2 requires a height of at
        // least 442, and a density of 0.5 is raised to 1, requiring 346.
        if (Math.abs(availableWidth) > Float.MAX_VALUE
                || Math.abs(availableHeight) > Float.MAX_VALUE
                || Math.abs(density) > Float.MAX_VALUE) return false;
        if (availableWidth < 300.0f) return false;
        float d = density >= 1.0f ? density : 1.0f;
        return availableHeight >= (d * 96.0f) + 250.0f;
    }
}
