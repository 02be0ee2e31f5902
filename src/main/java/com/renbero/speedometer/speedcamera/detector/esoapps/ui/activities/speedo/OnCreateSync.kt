/*
 * Waits for the resumed lifecycle state, then syncs ordinary history only.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo

import androidx.lifecycle.withResumed

internal suspend fun LocationAct.syncOrdinaryHistoryOnCreate() {
    lifecycle.withResumed { syncOrdinaryHistory() }
}
