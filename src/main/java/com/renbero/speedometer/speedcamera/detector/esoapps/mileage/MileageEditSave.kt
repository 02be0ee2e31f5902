/*
 * Requires premium, writes the entry through the DAO on the IO dispatcher, then swaps in the row
 * with the same historyId and sets the result message.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.esoapps.prference.IAPPreference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Saves the edited entry (premium only), replaces it in the shown rows and always clears the busy flag.
internal suspend fun MileageScreenState.saveEditedEntry(
    entitlement: IAPPreference,
    updated: MileageEntry,
    dao: MileageDao,
) {
    try {
        // Non-premium users fail here, before any write, and see the save-failed message.
        check(entitlement.isPremium())
        val saved = withContext(Dispatchers.IO) {
            dao.updateMetadata(updated)
        }
        check(saved)
        val index = rows.indexOfFirst { row -> row.historyId == updated.historyId }
        // If no shown row matches, only the database changes.
        if (index >= 0) {
            rows[index] = updated
        }
        // Cleared only on success, so a failed save keeps the draft.
        draft = null
        message = R.string.mileage_saved
    } catch (cause: CancellationException) {
        throw cause
    } catch (cause: Exception) {
        message = R.string.mileage_save_failed
    } finally {
        busy = false
        changed.value = System.nanoTime()
    }
}
