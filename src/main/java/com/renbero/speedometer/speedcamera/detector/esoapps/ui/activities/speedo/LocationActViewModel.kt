/*
 * Keeps the speedometer screen's trip-history state across configuration changes and runs
 * repository work on the IO dispatcher. ensureOrdinaryHistory takes a ticket from
 * ordinaryCompletion, fetches a temporary history id in viewModelScope, and reports success or
 * failure back with that same ticket. Observers learn of either outcome through a bumped counter
 * and read ordinaryHistoryFailed to tell which. onCleared invalidates ordinaryCompletion when the
 * scope ends.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.Trip
import com.renbero.speedometer.speedcamera.detector.esoapps.data.repo.HistoryRepository
import com.renbero.speedometer.speedcamera.detector.esoapps.data.repo.TripHistoryIdentity
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.OrdinaryTripCompletion
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LocationActViewModel(
    val historyRepository: HistoryRepository
) : ViewModel() {
    /**
     * A counter rather than a payload, so each completed or failed lookup makes a new value (0,
     * then 1, then 2) and observers fire every time.
     */
    private val _ordinaryHistoryChanged = MutableLiveData(0L)
    private val _alreadyStarted = MutableLiveData(false)

    fun setAlreadyStarted(started: Boolean) {
        _alreadyStarted.value = started
    }

    internal var noFixNoticePending = false
    internal val ordinaryCompletion = OrdinaryTripCompletion<Trip>()
    internal val ordinaryHistoryChanged: LiveData<Long>
        get() = _ordinaryHistoryChanged

    internal var ordinaryHistoryFailed = false
        private set

    internal fun ensureOrdinaryHistory(preferredId: Long?) {
        // A null ticket means ordinaryCompletion refuses a new lookup, so no coroutine starts and
        // the failed flag keeps its value.
        val ticket = ordinaryCompletion.acquire() ?: return
        ordinaryHistoryFailed = false
        viewModelScope.launch {
            try {
                val id = withContext(Dispatchers.IO) {
                    historyRepository.acquireTemporaryHistory(preferredId)
                }
                // Stops here if the scope was cancelled during the IO call, so no state is changed
                // after clearing.
                ensureActive()
                if (ordinaryCompletion.ready(ticket, id)) {
                    _ordinaryHistoryChanged.value = (_ordinaryHistoryChanged.value ?: 0L) + 1L
                }
            } catch (error: CancellationException) {
                // The ticket is reported as failed, then the exception is rethrown so the
                // coroutine still ends as cancelled; the flag and the counter stay untouched.
                ordinaryCompletion.failed(ticket)
                throw error
            } catch (_: Exception) {
                if (ordinaryCompletion.failed(ticket)) {
                    ordinaryHistoryFailed = true
                    _ordinaryHistoryChanged.value = (_ordinaryHistoryChanged.value ?: 0L) + 1L
                }
            }
        }
    }

    override fun onCleared() {
        ordinaryCompletion.invalidate()
        super.onCleared()
    }

    internal suspend fun resolveRecoveredHistory(
        originalId: Long?,
        checkpointId: Long?,
        identity: TripHistoryIdentity,
        allowReservation: Boolean
    ) = withContext(Dispatchers.IO) {
        historyRepository.resolveTripHistory(
            originalId,
            checkpointId,
            identity,
            allowReservation
        )
    }
}
