/*
 * Reasons a trip save can fail, sent lower-cased as the reason parameter.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.analytics;

public enum SaveFailure {

    STORAGE,
    LIMIT,
    INTERRUPTED
}
