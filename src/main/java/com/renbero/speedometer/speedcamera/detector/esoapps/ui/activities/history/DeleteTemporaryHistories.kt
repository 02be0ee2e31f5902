/*
 * Delegates removal of temporary histories to the view model's history repository.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history

private suspend fun HistoryViewModel.deleteTemporaryHistories() {
    historyRepository.deleteAllTemporaryHistories()
}
