/*
 * Resolves the saved-history row for a recovered trip, then records it on the activity and tries
 * to finish the trip. The result is dropped if the start trip was replaced, and retried if the
 * trip identity changed in the meantime.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo

import android.widget.Toast
import com.renbero.speedometer.speedcamera.MyApp
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.Trip
import com.renbero.speedometer.speedcamera.detector.esoapps.data.repo.TripHistoryIdentity
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripRecovery
import java.util.concurrent.CancellationException

internal suspend fun LocationAct.recoverHistory(
    identity: TripHistoryIdentity,
    originalId: Long?,
    recoveredStart: Trip
) {
    var retry = false
    try {
        val checkpoint = TripRecovery.checkpointFor(identity)
        val reservation = viewModel.resolveRecoveredHistory(
            originalId, checkpoint?.historyId, identity, checkpoint != null
        )
        // This is a reference check. A different Trip object means another trip has started, so
        // the result is discarded with no retry.
        if (MyApp.startTrip !== recoveredStart) {
            return
        }
        if (TripHistoryIdentity.from(recoveredStart, MyApp.endTrip) != identity) {
            // The identity no longer matches the current trip; resolve again.
            retry = true
            return
        }
        val resolvedId = requireNotNull(reservation.row.id)
        // The row counts as inserted only if it was not already saved and its id differs from
        // originalId. For example, originalId 5, resolvedId 9 and alreadySaved false give true.
        val inserted = !reservation.alreadySaved && originalId?.equals(resolvedId) != true
        // A failed rebind throws IllegalStateException, which the catch below reports as a store
        // error.
        check(TripRecovery.rebindCheckpoint(identity, resolvedId, inserted))
        MyApp.startedTtripId = resolvedId
        recoveredValidatedTrip = recoveredStart
        recoveredValidatedId = resolvedId
        recoveredValidatedIdentity = identity
        finishRecoveredTripIfReady()
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (e: Exception) {
        Toast.makeText(this@recoverHistory, R.string.trip_store_retry, Toast.LENGTH_LONG).show()
    } finally {
        recoveredHistoryJob = null
        // The job reference is cleared first, so ensureRecoveredHistory can start a new job. It
        // retries only for a flagged identity change on a live activity with a finish still
        // pending.
        if (retry && recoveredFinish.pending && MyApp.startTrip === recoveredStart &&
            !isFinishing && !isDestroyed
        ) {
            ensureRecoveredHistory()
        }
    }
}
