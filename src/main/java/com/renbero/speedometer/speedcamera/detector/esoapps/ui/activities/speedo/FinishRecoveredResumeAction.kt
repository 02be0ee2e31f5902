/*
 * Wraps the activity's recovered-trip finish check as a no-argument callback.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo

class FinishRecoveredResumeAction(
    private val activity: SpeedAnalogActivity
) : () -> Unit {
    override fun invoke() {
        activity.finishRecoveredTripIfReady()
    }
}
