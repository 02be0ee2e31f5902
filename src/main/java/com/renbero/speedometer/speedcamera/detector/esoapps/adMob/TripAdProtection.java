/*
 * Decides whether a full-screen ad must be held back during a trip. Any single flag blocks, except
 * that a committed trip blocks only while its save session is still active.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.adMob;

public final class TripAdProtection {

    public static final TripAdProtection INSTANCE = new TripAdProtection();

    private TripAdProtection() {
    }

    public final boolean blocksFullScreen(
            boolean recordingRequested,
            boolean tripCommitted,
            boolean hasStopped,
            boolean localSaveActive,
            boolean saveSessionActive,
            boolean audioRecorderActive
    ) {
        return audioRecorderActive
                || recordingRequested
                || hasStopped
                || localSaveActive
                || (tripCommitted && saveSessionActive);
    }
}
