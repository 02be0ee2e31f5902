/*
 * Analytics consent outcomes parsed from the four-digit consent string.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.cmp;

public enum AnalyticsChoice {
    UNKNOWN,
    GRANTED,
    DENIED,
    NOT_APPLICABLE,
    NOT_CONFIGURED,
    INVALID
}
