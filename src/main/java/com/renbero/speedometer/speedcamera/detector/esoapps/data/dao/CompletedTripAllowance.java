/*
 * Decides whether another completed trip may be saved: counts 0 to 4 allow it, 5 or more do not,
 * and a negative count throws.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.data.dao;

public final class CompletedTripAllowance {
    public static final CompletedTripAllowance INSTANCE = new CompletedTripAllowance();

    private CompletedTripAllowance() {
    }

    public final boolean canSave(long savedTrips) {
        if (savedTrips < 0) {
            throw new IllegalStateException("Invalid completed trip count");
        }
        return savedTrips < 5;
    }
}
