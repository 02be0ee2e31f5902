/*
 * Commits a previewed mark-paid change on the IO dispatcher, then reloads the first 50 newest rows
 * from the retained page key and stores them, as the bulk-edit action does.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.esoapps.prference.IAPPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal class CommitPaymentAction(
    private val entitlement: IAPPreference,
    private val retained: MileageScreenState,
    private val dao: MileageDao,
    private val preview: MileageMarkPaidPreview
) {
    suspend fun run() {
        try {
            // Without premium, check throws here and the save-failed message is shown instead.
            check(entitlement.isPremium)
            withContext(Dispatchers.IO) { dao.applyMarkPaid(preview) }
            val page = retained.pageAfter
            val firstPage =
                withContext(Dispatchers.IO) { dao.newestPage(page, 50, onlyUnreimbursed = retained.unreimbursed) }
            retained.replacePage(page, firstPage)
            retained.message = R.string.mileage_saved
        } catch (failure: CancellationException) {
            throw failure
        } catch (_: Exception) {
            retained.message = R.string.mileage_save_failed
        } finally {
            // Runs after success, failure and cancellation alike, so the busy flag never stays
            // set.
            retained.busy = false
            retained.changed.value = System.nanoTime()
        }
    }
}
