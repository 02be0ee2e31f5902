/*
 * States reported for a purchase update, from IDLE through RETRY_REQUIRED.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.googleBillingHelper;

public enum PurchaseUpdateState {
    IDLE,
    PENDING,
    PURCHASED,
    CANCELLED,
    RETRY_REQUIRED
}
