/*
 * Receives GNSS status callbacks, but both overrides only call the base class, so they add no
 * behaviour.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo

import android.location.GnssStatus

private class LocationActGnssCallback : GnssStatus.Callback() {
    override fun onSatelliteStatusChanged(status: GnssStatus) {
        super.onSatelliteStatusChanged(status)
    }

    override fun onStarted() {
        super.onStarted()
    }
}
