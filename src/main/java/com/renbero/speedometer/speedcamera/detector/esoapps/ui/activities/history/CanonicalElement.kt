/*
 * Fetches the stored history row for a successful trip save by its id, and throws
 * IllegalArgumentException if the repository returns null.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history

import com.renbero.speedometer.speedcamera.detector.esoapps.data.dao.TripSaveOutcome
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History

private suspend fun HistoryViewModel.canonicalElement(committed: TripSaveOutcome.Success): History =
    requireNotNull(historyRepository.getElementById(committed.id))
