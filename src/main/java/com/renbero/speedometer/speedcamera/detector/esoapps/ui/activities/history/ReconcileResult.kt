/*
 * Matches a finished result trip to its stored history row on the IO dispatcher, then publishes it
 * only if it still belongs to the latest result trip. The generation counter and the resultDraft
 * identity reject stale work. The finally block clears the resolving flag and republishes the
 * saving state only for the current generation.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history

import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History
import com.renbero.speedometer.speedcamera.detector.esoapps.data.repo.HistoryReservation
import com.renbero.speedometer.speedcamera.detector.esoapps.data.repo.TripHistoryIdentity
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripRecovery
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Resolves the result trip against the stored history, rebinds its checkpoint to the
 * resolved row id and publishes the resulting trip and save state.
 */
private suspend fun HistoryViewModel.reconcileResult(
    identity: TripHistoryIdentity,
    generation: Long,
    draft: History
): HistoryReservation {
    try {
        val checkpoint = TripRecovery.checkpointFor(identity)
        val reservation = withContext(Dispatchers.IO) { resolveReservation(draft, checkpoint, identity) }
        // Stops before any shared state changes if the coroutine was cancelled during the IO
        // lookup.
        currentCoroutineContext().ensureActive()
        // Discard the outcome if another result trip replaced this one meanwhile.
        if (generation != resultGeneration ||
            resultDraft?.let(TripHistoryIdentity::from) != identity
        ) throw CancellationException("Result trip changed")
        val canonicalId = requireNotNull(reservation.row.id)
        // True only for a row that was not already saved and whose id differs from the draft's;
        // for example, draft id 5 with reserved id 9 gives true.
        val orphanedForeground = !reservation.alreadySaved && draft.id != canonicalId
        // If rebinding the checkpoint reports failure, check throws IllegalStateException and
        // nothing below is published.
        check(TripRecovery.rebindCheckpoint(identity, canonicalId, orphanedForeground))
        // Place names already shown for this same trip are kept over the draft's, so reconciling
        // does not overwrite them.
        val current = _currentElement.value?.takeIf { identity == TripHistoryIdentity.from(it) }
        val presented = if (reservation.alreadySaved) reservation.row else draft.copy(
            id = canonicalId,
            startPlace = current?.startPlace ?: draft.startPlace,
            endPlace = current?.endPlace ?: draft.endPlace
        )
        resultIdentityVerified = true
        resultDraft = presented
        _currentElement.value = presented
        _savableElement.value = !reservation.alreadySaved
        // An already saved row wins over an in-flight save; otherwise the saving flag chooses
        // between SAVING and NOT_SAVED.
        _tripSaveStatus.value = when {
            reservation.alreadySaved -> HistoryViewModel.TripSaveStatus.SAVED
            saving -> HistoryViewModel.TripSaveStatus.SAVING
            else -> HistoryViewModel.TripSaveStatus.NOT_SAVED
        }
        if (reservation.alreadySaved) saveUx.recovered()
        if (reservation.alreadySaved) TripRecovery.historySaved(presented)
        else TripRecovery.detachPendingCompletion(canonicalId, presented.startTime)
        return HistoryReservation(presented, reservation.alreadySaved)
    } finally {
        // A newer generation owns these flags, so a stale call leaves them untouched, even when it
        // exits by exception.
        if (generation == resultGeneration) {
            resultResolving = false
            saveInProgress.value = saving
        }
    }
}
