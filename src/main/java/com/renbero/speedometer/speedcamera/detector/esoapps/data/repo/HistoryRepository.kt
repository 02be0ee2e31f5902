/*
 * Reads trip histories from the DAO and finds or reserves the history row a trip should write to.
 * Read methods copy a travel date, fetched separately, onto each History before handing it out.
 * Both reservation methods run under one mutex kept in the companion object, so checking for a
 * temporary row (currentSystemTime of -1) and inserting one happen as one step. resolveTripHistory
 * tries these in order: the saved original, the saved active row, a canonical match among all
 * rows, an existing temporary row, and only then a new row.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.data.repo

import com.renbero.speedometer.speedcamera.detector.esoapps.data.dao.AppDao
import com.renbero.speedometer.speedcamera.detector.esoapps.data.dao.AppDatabase
import com.renbero.speedometer.speedcamera.detector.esoapps.data.dao.TripSaveOutcome
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History
import com.renbero.speedometer.speedcamera.detector.esoapps.data.repo.HistoryReservationKt.emptyTripReservation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class HistoryRepository(private val appDatabase: AppDatabase) {

    companion object {
        /**
         * Lives in the companion object, so every repository instance shares this lock rather than
         * each having its own.
         */
        private val reservationMutex = Mutex()
    }

    private val dao: AppDao = appDatabase.appDao

    fun getAllDbElements(): Flow<List<History>> {
        // apply changes each projection's History in place, setting the separately projected
        // travel date on it before the list is emitted.
        return dao.observeHistoryDates().map { projections ->
            projections.map { projection ->
                projection.history.apply {
                    mileageTravelDate = projection.mileageTravelDate
                }
            }
        }
    }

    suspend fun getElementById(id: Long): History? = dao.getElementById(id)?.apply {
        mileageTravelDate = dao.readTravelDate(id, startTime)
    }

    suspend fun acquireTemporaryHistory(originalId: Long?): Long = reservationMutex.withLock {
        // A currentSystemTime of -1 marks a temporary history
        val originalTemporary = originalId?.let { dao.getElementById(it)?.takeIf { history -> history.currentSystemTime == -1L } }
        val history = originalTemporary ?: dao.getTemporaryHistory()

        // Returns an existing temporary id, so a new reservation is inserted only when neither the
        // original nor any stored row is temporary.
        history?.id?.let { return@withLock it }

        dao.insertElement(emptyTripReservation()).first()
    }

    suspend fun resolveTripHistory(
        originalId: Long?,
        activeId: Long?,
        trip: TripHistoryIdentity,
        allowCreate: Boolean,
    ): HistoryReservation = reservationMutex.withLock {
        val original = originalId?.let { dao.getElementById(it) }
        if (HistoryReservationPolicy.INSTANCE.originalIsSaved(original, trip)) {
            return@withLock HistoryReservation(requireNotNull(original), true)
        }

        // Reuses the already loaded original when both ids are equal; the -1 check below keeps
        // temporary rows from counting as saved.
        val active = if (activeId == originalId) original else activeId?.let { dao.getElementById(it) }
        if (active != null && active.currentSystemTime != -1L && trip.matchesSaved(active)) {
            return@withLock HistoryReservation(active, true)
        }

        val canonical = HistoryReservationPolicy.INSTANCE.canonical(dao.getAllDbElements().first(), trip)
        val canonicalId = canonical?.id
        if (canonicalId != null) {
            // Re-reads the canonical row by its id so that the reservation holds the stored row.
            return@withLock HistoryReservation(requireNotNull(dao.getElementById(canonicalId)), true)
        }

        val temporary = HistoryReservationPolicy.INSTANCE.temporary(active, original)
        if (temporary != null) {
            // Passes false, unlike the three earlier branches, which all pass true.
            return@withLock HistoryReservation(temporary, false)
        }
        // Throws IllegalStateException when nothing matched and the caller does not allow creating
        // a row.
        check(allowCreate) { "Trip checkpoint required before identity repair" }

        // Takes any stored temporary row first and inserts a new reservation only when none
        // exists.
        val id = dao.getTemporaryHistory()?.id
            ?: dao.insertElement(emptyTripReservation()).first()
        HistoryReservation(requireNotNull(dao.getElementById(id)), false)
    }

    suspend fun deleteAllTemporaryHistories() {
        dao.deleteAllTemporaryHistories()
    }

    suspend fun deleteElement(history: History): Int =
        dao.deleteElement(history)

    suspend fun updateAddresses(
        originalId: Long,
        activeId: Long,
        originalAddress: String,
        activeAddress: String,
    ) {
        dao.updateAddresses(originalId, activeId, originalAddress, activeAddress)
    }

    suspend fun saveCompletedTrip(history: History, trackingEnded: Boolean): TripSaveOutcome =
        dao.saveCompletedTrip(history, trackingEnded)

}
