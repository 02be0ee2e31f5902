/*
 * Room data access for trip history rows and their mileage rows, with default methods that combine
 * the generated queries. A history row whose currentSystemTime is -1 marks a temporary trip, and
 * the completed-trip queries leave it out. Full rows are read in two steps: first the summary
 * columns, then routeJson in chunks that are joined and parsed into allLoc. Saving a completed
 * trip runs as one transaction, and deleting a history row also removes its matching mileage rows.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History

@Dao
interface AppDao {

    @Insert
    suspend fun insertElement(vararg history: History): LongArray

    @Query("SELECT date FROM history")
    fun observeHistoryDates(): Flow<List<HistoryDateProjection>>

    /**
     * routeJson is not selected here; getElementById reads it separately in chunks.
     */
    @Query("SELECT id, currentSystemTime, totalDistance, averageSpeed, maximumSpeed, startTime, endTime, duration, date, startAddress, endAddress, startLatitude, startLongitude, endLatitude, endLongitude, isRouteTruncated, selectedVehicleType, routeLength FROM history ORDER BY currentSystemTime DESC")
    fun getAllDbElements(): Flow<List<History>>

    @Query("SELECT id, currentSystemTime, totalDistance, averageSpeed, maximumSpeed, startTime, endTime, duration, date, startAddress, endAddress, startLatitude, startLongitude, endLatitude, endLongitude, isRouteTruncated, selectedVehicleType, routeLength FROM history WHERE id = :id")
    suspend fun getElementSummaryById(id: Long): History?

    @Query("SELECT id, startTime, currentSystemTime FROM history WHERE id = :id")
    suspend fun getHistoryIdentity(id: Long): HistoryIdentity?

    @Query("SELECT routeLength FROM history WHERE id = :id")
    suspend fun getRouteLength(id: Long): Int?

    @Query("SELECT SUBSTR(routeJson, :startIndex, :count) FROM history WHERE id = :id")
    suspend fun getRouteChunk(id: Long, startIndex: Int, count: Int): String?

    @Query("SELECT id FROM history WHERE currentSystemTime = -1 ORDER BY id DESC LIMIT 1")
    suspend fun getTemporaryHistoryId(): Long?

    @Query("SELECT count(*) FROM history WHERE currentSystemTime != -1")
    suspend fun countCompletedTrips(): Long

    /**
     * Two trips count as the same when both times are within 3000 and all four coordinates are
     * within 0.00008, so a stored startTime of 10000 matches 12500 but not 13001.
     */
    @Query(
        """
        SELECT id FROM history
        WHERE currentSystemTime != -1
          AND ABS(startTime - :startTime) <= 3000
          AND ABS(endTime - :endTime) <= 3000
          AND ABS(startLatitude - :startLatitude) <= 0.00008
          AND ABS(startLongitude - :startLongitude) <= 0.00008
          AND ABS(endLatitude - :endLatitude) <= 0.00008
          AND ABS(endLongitude - :endLongitude) <= 0.00008
    """,
    )
    suspend fun findCompletedTripIds(
        startTime: Long,
        endTime: Long,
        startLatitude: Double,
        startLongitude: Double,
        endLatitude: Double,
        endLongitude: Double,
    ): List<Long>

    /**
     * The WHERE also requires the stored startTime to equal the given one, so the call returns 0
     * when the row has a different start time or is gone.
     */
    @Query(
        "UPDATE history SET startTime = :startTime, startAddress = :startAddress, endAddress = :endAddress WHERE id = :tripId AND startTime = :startTime",
    )
    suspend fun updateAddresses(tripId: Long, startTime: Long, startAddress: String, endAddress: String): Int

    @Delete
    suspend fun deleteHistoryRow(history: History): Int

    /**
     * This deletes mileage rows for the trip where endTime >= startTime and date <= startTime,
     * which are the intervals that contain the trip's start time.
     */
    @Query("DELETE FROM mileages WHERE tripId = :tripId AND NOT(endTime < :startTime OR date > :startTime)")
    suspend fun deleteMileageForIdentity(tripId: Long, startTime: Long)

    @Query("DELETE FROM history WHERE currentSystemTime = -1")
    suspend fun deleteAllTemporaryHistories()

    @Query("SELECT date FROM mileages where date > :startTime and date < :endTime")
    suspend fun readTravelDate(startTime: Long, endTime: Long): String?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateElement(history: History)

    @Transaction
    suspend fun saveCompletedTrip(history: History, forceSave: Boolean): TripSaveOutcome {
        // A row being saved as completed must already carry a real marker, not -1.
        check(history.currentSystemTime != -1L) { "Completion requires a committed marker" }
        val historyId = requireNotNull(history.id)
        val existing = getHistoryIdentity(historyId)
        // A stored row with the same id must be absent, temporary, or have the same startTime;
        // otherwise this throws and the transaction rolls back.
        check(existing == null || existing.currentSystemTime == -1L || existing.startTime == history.startTime)
        // If the trip is already completed, this reports success with the duplicate flag and
        // writes nothing.
        if (existing != null && existing.currentSystemTime != -1L) {
            return TripSaveOutcome.Success(historyId, true)
        }
        // More than one near-identical completed trip throws rather than picking one.
        val duplicate = findCompletedTripIds(
            history.startTime,
            history.endTime,
            history.startLatitude,
            history.startLongitude,
            history.endLatitude,
            history.endLongitude,
        ).also { check(it.size <= 1) { "Ambiguous completed trip identity" } }.singleOrNull()
        duplicate?.let { return TripSaveOutcome.Success(it, true) }
        // The allowance is checked against the number of completed trips before this one, and
        // forceSave skips the check.
        if (!forceSave && !CompletedTripAllowance.INSTANCE.canSave(countCompletedTrips())) {
            return TripSaveOutcome.LimitReached.INSTANCE
        }
        // If the caller was cancelled, this throws before any write happens.
        currentCoroutineContext().ensureActive()
        // Update replaces the temporary row that has the same id; insert is used when no row
        // exists.
        if (existing == null) insertElement(history) else updateElement(history)
        return TripSaveOutcome.Success(historyId, false)
    }

    suspend fun deleteElement(history: History): Int {
        // The identity is read before the delete because the row is gone afterwards.
        val identity = history.id?.let { getHistoryIdentity(it) }
        val deleted = deleteHistoryRow(history)
        val historyId = history.id
        if (deleted > 0 && historyId != null && identity != null) {
            deleteMileageForIdentity(historyId, identity.startTime)
        }
        return deleted
    }

    suspend fun getTemporaryHistory(): History? {
        return getTemporaryHistoryId()?.let { getElementById(it) }
    }

    suspend fun getElementById(id: Long): History? {
        val base = getElementSummaryById(id) ?: return null
        // Throws if the row has no stored routeLength.
        val totalLength = requireNotNull(getRouteLength(id))
        // Reassemble the stored route JSON chunk by chunk.
        val json = buildString(capacity = totalLength) {
            var cursor = 0
            while (cursor < totalLength) {
                currentCoroutineContext().ensureActive()
                val requestedLength = minOf(65536, totalLength - cursor)
                // SUBSTR positions start at 1, hence cursor + 1. For a totalLength of 150000, the
                // reads are 65536, 65536 and 18928 characters long.
                val chunk = requireNotNull(getRouteChunk(id, cursor + 1, requestedLength))
                // An empty chunk means routeJson is shorter than routeLength, so the read fails
                // instead of returning a truncated route.
                check(chunk.isNotEmpty()) { "Incomplete stored route" }
                append(chunk)
                cursor += requestedLength
            }
        }

        // Cancellation is checked once more before the JSON is parsed.
        currentCoroutineContext().ensureActive()

        return base.copy(
            allLoc = Converter().jsonToList(json),
        )
    }

}
