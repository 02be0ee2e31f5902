/*
 * Function object that runs history sync, then any pending no-fix notice, on the given activity.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo

private class PostResumeSyncAction(private val act: LocationAct) : () -> Unit {
    override fun invoke() {
        act.syncOrdinaryHistory()
        act.showNoFixNoticeIfPending()
    }
}
