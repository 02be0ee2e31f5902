/*
 * Robolectric tests of the trip repository that the app's Koin graph provides. A helper builds a
 * finished trip around an id taken from acquireTemporaryHistory. The tests check a round trip
 * through save and read, and a limit on how many trips a free user can save that premium lifts.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.data.repo

import com.renbero.speedometer.speedcamera.detector.esoapps.data.dao.TripSaveOutcome
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.Loc
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** A finished ten-minute trip from A to B, as the app saves it. */
internal fun trip(id: Long, start: Long, km: Double = 12.5) = History(
    id, start + 600_000, 80, 42.5, 600, start, start + 600_000, 1, "A", "B",
    1.0, 2.0, 3.0, 4.0, km, "80.0", listOf(Loc(1.0, 2.0, false), Loc(3.0, 4.0, true)),
)

/** Trips saved through the repository that the app's Koin graph builds over Room's "app_db". */
@RunWith(RobolectricTestRunner::class)
class HistoryRepositoryTest {

    // Resolved once per test instance, from the Koin graph that the test application started.
    private val repository: HistoryRepository = GlobalContext.get().get(HistoryRepository::class)

    // Each call acquires a new temporary id, so every save is a separate trip.
    private suspend fun save(start: Long, isPremium: Boolean): TripSaveOutcome =
        repository.saveCompletedTrip(trip(repository.acquireTemporaryHistory(null), start), isPremium)

    @Test
    fun savedTripIsReadBackWithItsRoute() = runBlocking {
        val id = repository.acquireTemporaryHistory(null)
        val trip = trip(id, 1_000)
        // A free save that succeeds reports the same id with false.
        assertEquals(TripSaveOutcome.Success(id, false), repository.saveCompletedTrip(trip, false))
        assertEquals(trip, repository.getElementById(id))
        // getAllDbElements is a Flow; first() takes its current list.
        assertEquals(listOf(id), repository.getAllDbElements().first().map { it.id })
    }

    @Test
    fun freeUserKeepsFiveTripsAndPremiumMore() = runBlocking {
        // The starts 0, 1,000,000, … 4,000,000 ms make five distinct trips, and all five succeed.
        repeat(5) { assertTrue(save(it * 1_000_000L, false) is TripSaveOutcome.Success) }
        // The sixth free save is refused with the LimitReached singleton.
        assertEquals(TripSaveOutcome.LimitReached.INSTANCE, save(9_000_000, false))
        // The same start, saved as premium, is accepted past the limit.
        assertTrue(save(9_000_000, true) is TripSaveOutcome.Success)
    }
}
