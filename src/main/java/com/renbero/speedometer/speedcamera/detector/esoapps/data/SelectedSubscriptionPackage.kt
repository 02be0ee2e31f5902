/*
 * Holds a subscription package's name and amount as two strings.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.data

data class SelectedSubscriptionPackage(
    val packageName: String,
    val amount: String
)
