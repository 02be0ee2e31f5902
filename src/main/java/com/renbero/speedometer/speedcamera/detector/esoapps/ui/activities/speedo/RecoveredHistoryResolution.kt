/*
 * Finds or reserves the history row for a recovered trip, then binds the recovery checkpoint and
 * the activity's validated-trip fields to it. The work is committed only if the global start trip
 * is still the recovered one and its identity has not changed while the lookup was suspended. Any
 * failure other than cancellation shows a retry toast. The activity's job reference is always
 * cleared, and a changed identity starts resolution again while a recovered finish is still
 * pending.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo

import android.widget.Toast
import com.renbero.speedometer.speedcamera.MyApp
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.Trip
import com.renbero.speedometer.speedcamera.detector.esoapps.data.repo.TripHistoryIdentity
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripRecovery
import java.util.concurrent.CancellationException

internal class RecoveredHistoryResolution(
    private val identity: TripHistoryIdentity,
    private val activity: SpeedAnalogActivity,
    private val originalId: Long?,
    private val recoveredStart: Trip
) {

    suspend fun resolve() {
        // Set when the trip's identity changed while the history row was resolved, so the lookup runs again.
        var retry = false
        try {
            val checkpoint = TripRecovery.checkpointFor(identity)
            // The last argument tells whether a checkpoint exists, because its historyId may be
            // null even when it does.
            val reservation = activity.viewModel.resolveRecoveredHistory(
                originalId,
                checkpoint?.historyId,
                identity,
                checkpoint != null
            )

            // Another trip has replaced the recovered one, so this result is dropped without a
            // retry.
            if (MyApp.startTrip !== recoveredStart) return
            if (TripHistoryIdentity.from(recoveredStart, MyApp.endTrip) != identity) {
                retry = true
                return
            }

            val historyId = requireNotNull(reservation.row.id)
            // This is true only for a newly reserved row with a new id. For example, original 5
            // and unsaved row 9 give true, while an already saved row gives false.
            val changed = !reservation.alreadySaved && originalId != historyId
            // A failed rebind throws IllegalStateException, which is caught below and reported by
            // the toast like any other failure.
            check(TripRecovery.rebindCheckpoint(identity, historyId, changed))
            MyApp.startedTtripId = historyId
            // These fields are set before finishRecoveredTripIfReady so that it sees the validated
            // trip, id and identity.
            activity.recoveredValidatedTrip = recoveredStart
            activity.recoveredValidatedId = historyId
            activity.recoveredValidatedIdentity = identity
            activity.finishRecoveredTripIfReady()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Exception) {
            Toast.makeText(
                activity,
                R.string.trip_store_retry,
                Toast.LENGTH_LONG
            ).show()
        } finally {
            // The job is cleared before the retry check, so this field no longer points at the
            // finishing run when ensureRecoveredHistory is called.
            activity.recoveredHistoryJob = null
            if (
                retry &&
                activity.recoveredFinish.pending &&
                MyApp.startTrip === recoveredStart &&
                !activity.isFinishing && !activity.isDestroyed
            ) {
                activity.ensureRecoveredHistory()
            }
        }
    }
}
