/*
 * Hands a resolved trip and the premium flag to the repository's completed-trip save and returns
 * that outcome unchanged.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history

import com.renbero.speedometer.speedcamera.detector.esoapps.data.dao.TripSaveOutcome
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History

private suspend fun HistoryViewModel.saveResolvedTrip(
    resolvedHistory: History,
    isPremium: Boolean
): TripSaveOutcome = historyRepository.saveCompletedTrip(resolvedHistory, isPremium)
