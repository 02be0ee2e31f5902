/*
 * Loads a mark-paid preview for the selected trips, requires premium, then shows a scrollable
 * confirmation dialog with per-currency totals and per-trip changes. Only the positive button
 * acts: it passes that same preview object to commitPayment. Any exception before the dialog
 * appears, including a failed premium check or preview query, shows the status text instead, and
 * busy is cleared either way.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import android.view.View
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import com.renbero.speedometer.speedcamera.detector.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MileageActivity.markPaidAndRecord(selection: List<MileageIdentity>) {
    model.busy = true
    try {
        // The preview query runs on the IO dispatcher before the premium check.
        val preview = withContext(Dispatchers.IO) { loadMarkPaidPreview(selection) }
        check(premium.isPremium())
        val message = StringBuilder("Record the remaining estimate as received for exactly ${preview.selectedCount} selected trips and mark them Paid. This is your manual record, not a payment or bank confirmation.\n")
        // Sorting by currency key keeps the lines in a fixed order, and amounts use the first
        // configured locale.
        for ((currency, total) in preview.currencyTotals.toSortedMap()) {
            message.append("\nAdditional received: ${MileageConsumerPolicy.formatMoney(total, currency, resources.configuration.locales.get(0))}")
        }
        message.append(
            "\n\nPer-trip preview (no internal identifiers):\n",
        )
        // The zero-based index is shifted so that numbering starts at 1.
        preview.changes.forEachIndexed { i, change ->
            message.append("${i + 1}. ${money(change.receivedBefore, change.currency)} received + ${money(change.remainingBefore, change.currency)} remaining = ${money(change.receivedAfter, change.currency)} received\n")
        }
        message.append("\nAny changed financial state cancels the entire action. Cancel changes nothing. Status-only Paid remains available separately.")
        val dynamicText = label(message.toString()).apply { setPadding(dp(20), dp(8), dp(20), dp(8)) }
        val scroll = ScrollView(this).apply { addView(dynamicText) }
        // show() does not wait for a choice, so the finally block clears busy while the dialog is
        // still open.
        AlertDialog.Builder(this)
            .setTitle(R.string.mileage_mark_paid_record)
            .setView(scroll)
            .setNegativeButton(R.string.mileage_cancel, null)
            .setPositiveButton("Record and mark Paid") { _, _ ->
                    commitPayment(preview)
            }
            .show()
    } catch (error: CancellationException) {
        throw error
    } catch (_: Exception) {
        status.visibility = View.VISIBLE
        status.text = "Cannot preview payment: every selected trip needs a known positive balance. Review your selection; no money or status changed."
    } finally { model.busy = false }
}
