package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.esoapps.data.repo.HistoryRepository
import com.renbero.speedometer.speedcamera.detector.esoapps.data.repo.trip
import com.renbero.speedometer.speedcamera.detector.esoapps.prference.IAPPreference
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history.ResultsListActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream

/** The mileage log opened from the history list over a 10 mi trip (Nov 2023) and a 5 mi trip (Jan 2024). */
@RunWith(RobolectricTestRunner::class)
class MileageActivityTest {

    /**
     * Polls up to 300 rounds with 20 ms sleeps, about 6 s in all; with the default condition all
     * 300 rounds always run.
     */
    private fun idle(until: () -> Boolean = { false }) {
        for (i in 0 until 300) { shadowOf(Looper.getMainLooper()).idle(); if (until()) return; Thread.sleep(20) }
    }

    /**
     * Collects matching views depth-first, the view itself first, so index lookups like it[2]
     * depend on layout order.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } } ?: emptyList())

    /**
     * The "|" separator lets assertions match neighbouring text views in sequence.
     */
    private fun View.text() = all(TextView::class.java).joinToString("|") { it.text }
    /**
     * Throws ClassCastException if the latest dialog is not an AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * With no message view this returns the string "null", not an empty string.
     */
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)?.text.toString()
    private fun MileageActivity.screen() = window.decorView.text()

    private fun openFromHistory(premium: Boolean): MileageActivity = openControllerFromHistory(premium).get()

    private fun openControllerFromHistory(premium: Boolean): ActivityController<MileageActivity> {
        // The store reports the lifetime product as owned; GoogleBillingHelper records premium.
        if (premium) BillingClient.OWNED_FOR_TESTS += Purchase("15", Purchase.PurchaseState.PURCHASED, "token")
        val repository: HistoryRepository = GlobalContext.get().get(HistoryRepository::class)
        runBlocking {
            // 16.09344 km and 8.04672 km are exactly 10 mi and 5 mi; they show as 16.09 and 8.05
            // km.
            for ((start, km) in listOf(1_700_000_000_000L to 16.09344, 1_705_000_000_000L to 8.04672)) {
                repository.saveCompletedTrip(trip(repository.acquireTemporaryHistory(null), start, km), false)
            }
        }
        val list = Robolectric.buildActivity(ResultsListActivity::class.java).setup().get()
        // Waits until the stored premium state matches the requested one, so the log opens with
        // the right state.
        idle { GlobalContext.get().get<IAPPreference>(IAPPreference::class).isPremium() == premium }
        list.findViewById<View>(R.id.mileage_button)!!.performClick()
        val mileage = Robolectric.buildActivity(MileageActivity::class.java, shadowOf(list).nextStartedActivity).setup()
        // Ready once there is one checkbox for each of the two trips.
        idle { mileage.get().window.decorView.all(CheckBox::class.java).size == 2 }
        return mileage
    }

    /** Opens the newest trip's editor, sets it as given and saves. */
    private fun edit(activity: MileageActivity, business: Boolean, currency: String, rate: String) {
        activity.findViewById<View>(R.id.mileageCardBody)!!.performClick()
        // Confirms the first dialog the card opens, which leads to the editor.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val editor = dialog()
        val form = editor.window!!.decorView
        // Position 2 of the first spinner selects the business class.
        if (business) form.all(Spinner::class.java)[0].setSelection(2)
        idle()
        // The third and fourth text fields in tree order take the currency and the rate.
        form.all(EditText::class.java).let { it[2].setText(currency); it[3].setText(rate) }
        editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Saving always posts a status message, success or failure, so waiting for any text is
        // enough.
        idle { activity.status.text.isNotEmpty() }
    }

    /**
     * Selects both trips, exports them as the given item and answers the document picker with a Uri,
     * to the screen that [whilePicking] leaves (the same one unless it recreates it).
     */
    private fun exportBoth(first: MileageActivity, item: Int, whilePicking: () -> MileageActivity = { first }): ByteArrayOutputStream {
        var activity = first
        // Clicks only the unchecked boxes, so both trips end up selected whatever the starting
        // state.
        activity.window.decorView.all(CheckBox::class.java).filter { !it.isChecked }.forEach { it.performClick() }
        MileageActivity.showOptionsExport(activity)
        // The item index picks the export format; 0 is CSV, as the CSV tests show.
        dialog().listView.performItemClick(null, item, item.toLong())
        var request: ShadowActivity.IntentForResult? = null
        // Each poll consumes one recorded start, so starts other than the create-document request
        // are dropped.
        idle { request = shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_CREATE_DOCUMENT }; request != null }
        activity = whilePicking()
        val uri = Uri.parse("content://documents/mileage$item")
        val out = ByteArrayOutputStream()
        // Anything written to the Uri lands in out.
        shadowOf(activity.contentResolver).registerOutputStream(uri, out)
        // Cleared so that the wait below sees only the message from this export.
        activity.status.text = ""
        // Sent through the registry with the original request code, so the launcher registered by
        // the current activity, possibly a recreated one, gets the result.
        activity.activityResultRegistry.dispatchResult(request!!.requestCode, Activity.RESULT_OK, Intent().setData(uri))
        idle { activity.status.text.isNotEmpty() }
        return out
    }

    @Test
    fun historyListOpensTheLogWithSavedTripsAndTheirMileage() {
        val screen = openFromHistory(premium = false).screen()
        // The screen text is the failure message, so a mismatch prints what was shown.
        assertTrue(screen, screen.contains("2024-01-11 · 8.05 km") && screen.contains("2023-11-14 · 16.09 km"))
    }

    @Test
    fun freeUserEditIsRefused() {
        val activity = openFromHistory(premium = false)
        edit(activity, true, "USD", "0.5")
        // A free user's save reports failure, the editor stays open and the trip stays
        // unclassified and pending.
        assertEquals(activity.getString(R.string.mileage_save_failed), activity.status.text.toString())
        assertTrue(dialog().isShowing)
        assertTrue(activity.screen().contains("Unclassified|PENDING|2024-01-11"))
    }

    @Test
    fun businessRateShowsInSummaryAndRangeIsMarkedPaid() {
        val activity = openFromHistory(premium = true)
        edit(activity, true, "USD", "0.5")
        // Balance 2.50 is the 5 mi trip times the 0.5 rate.
        assertTrue(activity.screen(), activity.screen().contains("Business|PENDING|2024-01-11 · 8.05 km||Balance USD 2.50"))
        MileageActivity.showOptionsSummary(activity)
        idle { dialog().message().contains("balance") }
        assertTrue(dialog().message(), dialog().message().contains("USD: mileage USD 2.50, expenses USD 0.00, received USD 0.00, balance USD 2.50"))

        MileageActivity.selectRangeStart(activity)
        idle()
        val range = dialog()
        // The first and second text fields are the start and end of the range.
        range.window!!.decorView.all(EditText::class.java).let { it[0].setText("2024-01-01"); it[1].setText("2024-01-31") }
        range.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits until the range dialog has been replaced by its confirmation.
        idle { dialog() != range }
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Only the trip inside the chosen range is selected.
        assertEquals(1, activity.model.selected.size)
        MileageActivity.onOptionsFourthAction(activity)
        // The fourth action is ready once its button offers to record the payment and mark the
        // trip Paid.
        idle { dialog().getButton(AlertDialog.BUTTON_POSITIVE)?.text == "Record and mark Paid" }
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle { activity.screen().contains("PAID") }
        // After the payment is recorded the trip reads PAID and its balance drops to 0.00.
        assertTrue(activity.screen(), activity.screen().contains("Business|PAID|2024-01-11 · 8.05 km||Balance USD 0.00"))
    }

    @Test
    fun csvExportOfTwoTripsIsWrittenToTheChosenUri() {
        // Item 0 writes CSV; both trips' dates appear as quoted fields.
        val csv = exportBoth(openFromHistory(premium = true), 0).toString(Charsets.UTF_8)
        assertTrue(csv, csv.contains("\"2023-11-14\"") && csv.contains("\"2024-01-11\""))
    }

    @Test
    fun exportStillReachesTheChosenUriWhenTheScreenIsRecreatedUnderThePicker() {
        val controller = openControllerFromHistory(premium = true)
        // Recreation happens while the picker is open, and the result goes to the new instance.
        val csv = exportBoth(controller.get(), 0) { controller.recreate().get() }.toString(Charsets.UTF_8)
        assertTrue(csv, csv.contains("\"2023-11-14\"") && csv.contains("\"2024-01-11\""))
    }
}
