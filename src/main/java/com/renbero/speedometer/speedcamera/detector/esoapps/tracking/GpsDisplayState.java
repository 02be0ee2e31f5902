package com.renbero.speedometer.speedcamera.detector.esoapps.tracking;

/**
 * CURRENT versus LOST follows GpsFixPolicy.isCurrent, which uses a 30 second window.
 */
public enum GpsDisplayState {
    /** Tracking is not active. */
    OFF,
    /** Tracking is active but no current fix has arrived yet. */
    ACQUIRING,
    /** A recent fix exists within the lost-GPS timeout. */
    CURRENT,
    /** Tracking is active but the last valid fix is too old. */
    LOST
}
