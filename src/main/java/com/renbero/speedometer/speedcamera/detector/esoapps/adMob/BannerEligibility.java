package com.renbero.speedometer.speedcamera.detector.esoapps.adMob;

/** Pure banner eligibility check — ads can be requested, user is not premium, and banners are
 *  not suppressed. */
public final class BannerEligibility {
    public static final BannerEligibility INSTANCE = new BannerEligibility();

    private BannerEligibility() {
    }

    public final boolean allows(boolean canRequest, boolean premium, boolean suppressed) {
        // All three conditions must hold. For example, canRequest true, premium false and
        // suppressed true gives false.
        return canRequest && !premium && !suppressed;
    }
}
