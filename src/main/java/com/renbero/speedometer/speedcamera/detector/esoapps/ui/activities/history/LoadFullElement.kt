/*
 * Fetches one history entry by id and returns the repository's nullable result unchanged.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history

import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History

internal suspend fun HistoryViewModel.loadFullElement(id: Long): History? {
    return historyRepository.getElementById(id)
}
