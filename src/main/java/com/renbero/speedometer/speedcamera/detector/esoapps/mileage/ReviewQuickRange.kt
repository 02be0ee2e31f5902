/*
 * Offers a shortcut that loads saved trips in a fixed inclusive date range and asks whether they
 * should replace the current trip selection. run sets the model's busy flag, queries on the IO
 * dispatcher, requires premium, then shows the dialog. The finally block clears busy, so the flag
 * is already false while the dialog is open. Only the confirm handler changes the selection.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import android.annotation.SuppressLint
import androidx.appcompat.app.AlertDialog
import com.renbero.speedometer.speedcamera.detector.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.util.concurrent.CancellationException

@SuppressLint("SetTextI18n")
internal class ReviewQuickRange(
    private val activity: MileageActivity,
    private val title: String,
    private val from: LocalDate,
    private val through: LocalDate,
) {
    suspend fun run() {
        activity.model.busy = true
        try {
            // Read once so the query and the dialog text use the same filter.
            val unreimbursed = activity.model.unreimbursed
            val identities = withContext(Dispatchers.IO) {
                // LocalDate.toString yields ISO year-month-day text for both bounds.
                activity.database.mileageDao.selectionInRange(
                    from.toString(),
                    through.toString(),
                    unreimbursed,
                )
            }
            // Throws IllegalStateException without premium, which the generic catch below reports
            // as a message with no dialog.
            check(activity.premium.isPremium())
            AlertDialog.Builder(activity).setTitle(title).setMessage(buildString {
                append(from)
                append(" through ")
                append(through)
                append(", inclusive (local calendar dates).\n")
                append(identities.size)
                append(" saved trips; ")
                append(if (unreimbursed) "known-positive-balance filter" else "all classifications")
                append(".\nReplace the current ")
                append(activity.model.selected.size)
                append("-trip selection? This is a calendar shortcut, not a tax-year assumption.")
            }).setNegativeButton(R.string.mileage_cancel, null)
                .setPositiveButton("Select trips") { _, _ ->
                    // State is checked again because it may have changed while the dialog was open.
                    if (!activity.model.busy && activity.premium.isPremium()) {
                        activity.model.selected.clear()
                        identities.forEach { activity.model.selected[it.historyId] = it.startTime }
                        activity.renderRows()
                    }
                }.show()
        } catch (ex: CancellationException) {
            // Rethrown so a cancelled scope is not shown as a selection error.
            throw ex
        } catch (ex: Exception) {
            activity.message(R.string.mileage_selection_limit)
        } finally {
            activity.model.busy = false
        }
    }
}
