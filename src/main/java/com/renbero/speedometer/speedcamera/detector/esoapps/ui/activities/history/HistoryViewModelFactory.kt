/*
 * Builds a HistoryViewModel from the repository, analytics API and application given to the
 * constructor. Any requested class that HistoryViewModel cannot be assigned to throws
 * IllegalArgumentException.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history

import android.app.Application

import androidx.lifecycle.Z_2
import androidx.lifecycle.b0_2

import com.renbero.speedometer.speedcamera.detector.esoapps.data.repo.HistoryRepository
import com.renbero.speedometer.speedcamera.util.FirebaseAnalyticsApi

class HistoryViewModelFactory(
    private val historyRepository: HistoryRepository,
    private val analyticsApi: FirebaseAnalyticsApi,
    private val application: Application
) : b0_2 {
    override fun <T : Z_2> create(modelClass: Class<T>): T {
        // True for HistoryViewModel itself or any of its supertypes.
        if (modelClass.isAssignableFrom(HistoryViewModel::class.java)) {
            return HistoryViewModel(historyRepository, analyticsApi, application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
