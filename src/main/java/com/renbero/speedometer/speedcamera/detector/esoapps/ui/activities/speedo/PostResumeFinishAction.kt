/*
 * Function object that, when invoked, finishes the activity's recovered trip if it is ready.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo

private class PostResumeFinishAction(private val act: LocationAct) : () -> Unit {
    override fun invoke() {
        act.finishRecoveredTripIfReady()
    }
}
