/*
 * Tracks whether the latest consent-information request produced valid, fresh data. begin() and
 * failed() clear the flag, and informationCompleted() sets it from the result.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.cmp;

public final class AnalyticsSettlementEvidence {

    private boolean freshInformation;

    public final void begin() {
        freshInformation = false;
    }

    public final void informationCompleted(boolean valid) {
        freshInformation = valid;
    }

    public final void failed() {
        freshInformation = false;
    }

    public final boolean getHasFreshInformation() {
        return freshInformation;
    }

    public final boolean permitsSnapshot(boolean canShowAds, boolean privacyOptionsRequired) {
        // All three must be true before a consent snapshot is accepted.
        return freshInformation && canShowAds && privacyOptionsRequired;
    }
}
