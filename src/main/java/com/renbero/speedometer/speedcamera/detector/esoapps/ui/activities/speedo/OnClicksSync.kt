/*
 * Suspends until the activity is resumed, then syncs ordinary history and shows any pending no-fix
 * notice.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo

import androidx.lifecycle.withResumed

internal suspend fun LocationAct.syncOrdinaryHistoryOnClicks() {
    lifecycle.withResumed {
        syncOrdinaryHistory()
        showNoFixNoticeIfPending()
    }
}
