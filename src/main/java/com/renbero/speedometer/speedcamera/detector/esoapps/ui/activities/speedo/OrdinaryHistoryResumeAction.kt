/*
 * Bundles the ordinary-history sync and the pending no-fix notice into one callback, run in that
 * order.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo

class OrdinaryHistoryResumeAction(
    private val activity: SpeedAnalogActivity
) : () -> Unit {
    override fun invoke() {
        activity.syncOrdinaryHistory()
        activity.showNoFixNoticeIfPending()
    }
}
