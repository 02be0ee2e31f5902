/*
 * Enumerates the three ways a user can leave the paywall.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.analytics;

public enum PaywallExit {

    DECLINE,
    BACK,
    CANCEL
}
