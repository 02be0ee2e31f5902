/*
 * Stages of a purchase flow, sent lower-cased as the stage parameter.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.analytics;

public enum PurchaseStage {

    ATTEMPTED,
    LAUNCH_ACCEPTED,
    CANCELED,
    PENDING,
    CALLBACK_RECEIVED,
    FAILED
}
