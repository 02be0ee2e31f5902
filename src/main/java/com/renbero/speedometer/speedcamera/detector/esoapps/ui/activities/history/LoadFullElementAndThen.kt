/*
 * Swaps a saved trip summary for its full stored version, read on the IO dispatcher, then marks
 * the trip SAVED and runs the callback. Load errors are logged and fall back to the summary, while
 * cancellation is rethrown so the coroutine still stops.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history

import android.util.Log
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun HistoryViewModel.loadFullElementAndThen(
    savedSummary: History,
    onReady: () -> Unit
) {
    val fullTrip = try {
        savedSummary.id?.let {
            withContext(Dispatchers.IO) {
                loadFullElement(it)
            }
        }
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        Log.e("HistoryViewModel", "Failed to load full trip", exception)
        null
    }

    // A null id, a null lookup result or a failed load all leave the summary as the current
    // element.
    _currentElement.value = fullTrip ?: savedSummary
    _tripSaveStatus.value = HistoryViewModel.TripSaveStatus.SAVED
    onReady()
}
