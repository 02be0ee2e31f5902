/*
 * Applies one bulk edit to the given mileage identities on the IO dispatcher, then reloads the 50
 * newest rows from the retained page key, honouring the unreimbursed filter, and stores them back
 * into the shared screen state. The outcome is reported through the state's message.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.esoapps.prference.IAPPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal class ApplyBulkAction(
    private val entitlement: IAPPreference,
    private val retained: MileageScreenState,
    private val dao: MileageDao,
    private val identities: List<MileageIdentity>,
    private val edit: MileageBulkEdit
) {
    suspend fun run() {
        try {
            // Without premium, check throws IllegalStateException and the generic catch reports a
            // failed save, so nothing is written.
            check(entitlement.isPremium)
            withContext(Dispatchers.IO) { dao.applyBulk(identities, edit) }
            val page = retained.pageAfter
            val firstPage =
                withContext(Dispatchers.IO) { dao.newestPage(page, 50, onlyUnreimbursed = retained.unreimbursed) }
            retained.replacePage(page, firstPage)
            retained.message = R.string.mileage_saved
        } catch (failure: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as a
            // failed save.
            throw failure
        } catch (_: Exception) {
            retained.message = R.string.mileage_save_failed
        } finally {
            retained.busy = false
            // A fresh nanoTime value is stored on every exit path, even when nothing else in the
            // state changed.
            retained.changed.value = System.nanoTime()
        }
    }
}
