/*
 * Asks the repository to match a draft trip to a stored history row. It passes the draft id, the
 * checkpoint's history id, the trip identity and whether a checkpoint exists, so a null checkpoint
 * sends a null id and false.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history

import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History
import com.renbero.speedometer.speedcamera.detector.esoapps.data.repo.HistoryReservation
import com.renbero.speedometer.speedcamera.detector.esoapps.data.repo.TripHistoryIdentity
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripCheckpoint

internal suspend fun HistoryViewModel.resolveReservation(
    draft: History,
    checkpoint: TripCheckpoint?,
    identity: TripHistoryIdentity
): HistoryReservation =
    historyRepository.resolveTripHistory(draft.id, checkpoint?.historyId, identity, checkpoint != null)
