/*
 * Turns a validated date range from an editor dialog into a confirmation of which trips to select.
 * run marks the model busy, loads identities on the IO dispatcher through SelectRangeIdentities
 * and requires premium. Only then does it close the range state and dismiss the editor, so a
 * failed load leaves the editor open for the validation message. The second dialog replaces the
 * selection only when confirmed.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import android.annotation.SuppressLint
import androidx.appcompat.app.AlertDialog
import com.renbero.speedometer.speedcamera.detector.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.util.concurrent.CancellationException

internal class SelectRangeConfirm(
    private val activity: MileageActivity,
    private val dialog: AlertDialog,
    private val range: Pair<LocalDate, LocalDate>,
    private val validation: MileageActivity.InlineValidation,
) {
    @SuppressLint("SetTextI18n")
    suspend fun run() {
        activity.model.busy = true
        try {
            val identities = withContext(Dispatchers.IO) {
                SelectRangeIdentities(activity, range).load()
            }
            check(activity.premium.isPremium())
            activity.model.dates.closeRange()
            dialog.dismiss()
            AlertDialog.Builder(activity).setTitle("Review date selection").setMessage(
                buildString {
                    append(identities.size)
                    append(" trips from ")
                    append(range.first)
                    append(" through ")
                    append(range.second)
                    append(", inclusive.\nFilter: ")
                    append(if (activity.model.unreimbursed) "known positive outstanding balance" else "all saved trips")
                    append(".\nReplace the existing ")
                    append(activity.model.selected.size)
                    append("-trip selection? No trip metadata changes.")
                },
            ).setNegativeButton(R.string.mileage_cancel, null)
                .setPositiveButton("Select ${identities.size} trips") { _, _ ->
                    // State is checked again because it may have changed while the dialog was open.
                    if (!activity.model.busy && activity.premium.isPremium()) {
                        activity.model.selected.clear()
                        // The new selection maps each history id to its trip start time, then
                        // renderRows redraws the list.
                        identities.forEach { activity.model.selected[it.historyId] = it.startTime }
                        activity.renderRows()
                    }
                }.show()
        } catch (ex: CancellationException) {
            // Cancellation propagates instead of becoming a form error.
            throw ex
        } catch (ex: Exception) {
            // Every other failure, including the premium check, becomes a form-level problem. The
            // selection stays as it was because only the confirm handler touches it.
            validation.show(
                MileageEditorErrors.Problem(
                    "FORM",
                    "Could not select range. Maximum 5000 trips; narrow the dates and retry. Existing selection is unchanged.",
                )
            )
        } finally {
            // Cleared here, before the user can confirm, which lets the confirm handler's busy
            // check pass.
            activity.model.busy = false
        }
    }
}
