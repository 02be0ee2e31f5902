/*
 * Tests the screens that come after a trip ends, `ResultActivity` and `ResultsListActivity`, with
 * the Play Services and geocoder shadows. `finishedTrip()` rebuilds the state the map screen
 * leaves at stop: the start and end trips in `MyApp`, a temporary history row, the location list
 * and a checkpoint from `TripRecovery.prepareCompletion()`. It then passes the same values as
 * intent extras. `idleUntil()` runs the main looper until a condition holds. `next()` turns the
 * next started intent into a real activity, so a test can walk from screen to screen. `saved()`
 * writes completed trips straight through the repository, to fill the history list or a free
 * user's save quota.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.maps.model.LatLng
import com.renbero.speedometer.speedcamera.MyApp
import com.renbero.speedometer.speedcamera.detector.CoordinateGeocoder
import com.renbero.speedometer.speedcamera.detector.PlayServicesPresent
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.databinding.HistoryItemRowBinding
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.Loc
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.Trip
import com.renbero.speedometer.speedcamera.detector.esoapps.data.repo.HistoryRepository
import com.renbero.speedometer.speedcamera.detector.esoapps.prference.IAPPreference
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripRecovery
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripStartContext
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities.SettingsAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.shownMap
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.subscription.PremiumActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A finished trip on the result screen, saved into the history list, opened and deleted there. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, CoordinateGeocoder::class])
class ResultActivityTest {

    /**
     * Fetched from Koin's global context when the test instance is built, so Koin must already be
     * started at that point or construction throws.
     */
    private val repository: HistoryRepository = GlobalContext.get().get(HistoryRepository::class)

    /**
     * Checks the condition after each idle pass of the main looper, for up to 250 rounds with a 20
     * ms sleep between them, roughly 5 s of sleeping, and then fails. A condition that is already
     * true still costs one idle pass.
     */
    private fun idleUntil(cond: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(20)
        }
        fail("condition not met")
    }

    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Waits until something was started and then pops that intent, so a later call sees only newer
     * starts. It asserts the target class and launches a real instance with the same intent, so
     * the extras carry over.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        val started = shadowOf(from).nextStartedActivity
        assertEquals(type.name, started.component?.className)
        return launch(type, started)
    }

    /** The result screen as LocationAct's stop starts it: the trip checkpointed, its extras read from MyApp. */
    private fun finishedTrip(): ResultActivity {
        // The start at 50,000,000 ms and the end at 50,600,000 ms are 600,000 ms apart, which is
        // 10 minutes. This matches the `tripTime` extra of 600 s and the "00:10:00" checked in the
        // history detail.
        MyApp.startTrip = TripStartContext.newRecordedTrip(48.1, 11.5, 50_000_000L)
        MyApp.endTrip = Trip(48.2, 11.6, 50_600_000L, true)
        MyApp.startedTtripId = runBlocking { repository.acquireTemporaryHistory(null) }
        MyApp.allLocs = arrayListOf(Loc(48.1, 11.5, false), Loc(48.2, 11.6, false))
        // Must run while `MyApp` still holds the start, end, row id and locations, because these
        // fields are read before the intent is built.
        assertTrue(TripRecovery.prepareCompletion())
        val intent = Intent(RuntimeEnvironment.getApplication(), ResultActivity::class.java)
            .putExtra("show_list", false)
            .putExtra("latStart", MyApp.startTrip.latitude).putExtra("longStart", MyApp.startTrip.longitude)
            .putExtra("timeStart", MyApp.startTrip.timeNow).putExtra("startTravelDate", MyApp.startTrip.startTravelDate)
            .putExtra("startTimeZone", MyApp.startTrip.startTimeZone).putExtra("endFixConfirmed", true)
            .putExtra("latEnd", MyApp.endTrip.latitude).putExtra("longEnd", MyApp.endTrip.longitude)
            .putExtra("timeEnd", MyApp.endTrip.timeNow).putExtra("trip_id", MyApp.startedTtripId)
            .putExtra("maxSpeedData", 90).putExtra("avgSpeedData", 60.0).putExtra("tripTime", 600)
            .putExtra("tripDistance", 12.5).putExtra("highest_speed", 88.0)
            .putExtra("comingFromKey", "locationAct")
        // Cleared after the extras are copied, so the result screen has to work from its intent
        // instead of these globals.
        MyApp.startTrip = null
        MyApp.endTrip = null
        // Every test that uses this helper starts with the save status showing the pending text.
        return launch(ResultActivity::class.java, intent).also { result ->
            idleUntil { status(result) == result.getString(R.string.trip_save_status_pending) }
        }
    }

    private fun status(activity: Activity) = activity.requireViewById<TextView>(R.id.tripSaveStatus).text.toString()

    private fun click(activity: Activity, id: Int) {
        val view = activity.requireViewById<View>(id)
        // `performClick()` also fires on hidden views, so visibility is asserted first to prove
        // the user could actually tap the button.
        assertEquals(View.VISIBLE, view.visibility)
        view.performClick()
    }

    private fun saved(start: Long) = runBlocking {
        // Each call gets its own temporary row id and a 600,000 ms trip starting at `start`. One
        // field is `1.0 + start / 1e9`, so trips differ. For example, `start` = 2,000,000 gives
        // 1.002.
        val trip = History(
            repository.acquireTemporaryHistory(null), start + 600_000, 80, 42.5, 600, start, start + 600_000, 600,
            "End", "Start", 1.0 + start / 1e9, 2.0, 3.0, 4.0, 7.5, "80.0", listOf(Loc(1.0, 2.0, false)),
        )
        repository.saveCompletedTrip(trip, false)
    }

    private fun rows(list: Activity) = list.requireViewById<RecyclerView>(R.id.rvResults)

    /**
     * Stays null until the RecyclerView has laid out and bound position 0. The binding is then
     * read back from the row's item view.
     */
    private fun firstRow(list: Activity) =
        rows(list).findViewHolderForAdapterPosition(0)?.let { DataBindingUtil.getBinding<HistoryItemRowBinding>(it.itemView) }

    private fun openFirstRow(list: Activity) {
        idleUntil { firstRow(list) != null }
        firstRow(list)!!.viewMoreTv.performClick()
        // The detail is complete once `distanceValueTv` exists in the list activity's view tree.
        idleUntil { list.findViewById<View>(R.id.distanceValueTv) != null }
    }

    @Test
    fun savedTripAppearsInHistoryWithItsPlaceAndItsDetailShowsItsDistance() {
        val result = finishedTrip()
        // `save_show_trip` saves the trip and then opens the history list. The list should hold
        // exactly the one trip saved here.
        click(result, R.id.save_show_trip)
        val list = next(result, ResultsListActivity::class.java)
        idleUntil { rows(list).adapter?.itemCount == 1 }
        // The device's geocoder names a place by its coordinates.
        idleUntil { firstRow(list)?.endPlaceTv?.text.toString() == "48.2 11.6" }
        openFirstRow(list)
        // Shows 12.5, the `tripDistance` extra passed in `finishedTrip()`. The duration comes from
        // 600 s, shown as 00:10:00.
        assertEquals("12.5", list.requireViewById<TextView>(R.id.distanceValueTv).text.toString())
        assertEquals("00:10:00", list.requireViewById<TextView>(R.id.durationValueTv).text.toString())
    }

    @Test
    fun resultMapDrawsTheRouteBetweenStartAndEndMarkers() {
        val map = finishedTrip().shownMap()
        idleUntil { map.polylinesForTests.isNotEmpty() }
        val start = LatLng(48.1, 11.5)
        val end = LatLng(48.2, 11.6)
        // The one polyline is exactly the two stored locations, start then end.
        assertEquals(listOf(listOf(start, end)), map.polylinesForTests.map { it.points })
        // The camera goes idle more than once; each pass replaces the markers.
        assertEquals(listOf(start, end), map.markersForTests.map { it.position })
        // The camera target latitude is the midpoint of 48.1 and 48.2, which is 48.15.
        assertEquals(48.15, map.cameraPosition.target.latitude, 1e-9)
    }

    @Test
    fun sixthSaveOfFreeUserOpensPaywallAndPremiumLiftsTheLimit() {
        // Saves five trips starting at 0, 1,000,000, …, 4,000,000 ms. These fill a free user's
        // quota, so the finished trip becomes the sixth save.
        repeat(5) { saved(it * 1_000_000L) }
        val result = finishedTrip()
        click(result, R.id.save_trip)
        val paywall = next(result, PremiumActivity::class.java)
        // The blocked save is reported on the result screen itself while the paywall opens.
        assertEquals(result.getString(R.string.trip_save_status_limit), status(result))
        // The store completes a purchase only this test grants; the preselected yearly plan's terms are confirmed.
        BillingClient.OWNED_FOR_TESTS.add(Purchase("13", Purchase.PurchaseState.PURCHASED, "token"))
        paywall.requireViewById<View>(R.id.btnSubscribe).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The paywall finishes itself once the purchase goes through. After that, premium must be
        // recorded and the same save button must succeed.
        idleUntil { paywall.isFinishing }
        assertTrue(GlobalContext.get().get<IAPPreference>(IAPPreference::class).isPremium())
        click(result, R.id.save_trip)
        idleUntil { status(result) == result.getString(R.string.trip_save_status_saved) }
    }

    @Test
    fun deletedTripIsGoneFromTheList() {
        saved(1_000_000)
        val list = launch(ResultsListActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ResultsListActivity::class.java).putExtra("show_list", true))
        openFirstRow(list)
        (list.requireViewById<View>(R.id.delete_trip_tv).parent as View).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After deleting, the list restarts itself, and the new instance shows the empty-state
        // view.
        val after = next(list, ResultsListActivity::class.java)
        idleUntil { after.requireViewById<View>(R.id.noTripsLn).visibility == View.VISIBLE }
    }

    @Test
    fun savedTripOpensReadOnly() {
        val result = finishedTrip()
        click(result, R.id.save_trip)
        idleUntil { status(result) == result.getString(R.string.trip_save_status_saved) }
        // Pops whatever the save started, if anything, so that `next()` below reads only the
        // screen `viewSavedTrip` starts.
        shadowOf(result).nextStartedActivity
        click(result, R.id.viewSavedTrip)
        val saved = next(result, ResultActivity::class.java)
        idleUntil { saved.findViewById<TextView>(R.id.distanceValueTv)?.text.toString() == "12.5" }
        // A trip opened from history has no save button, so it cannot be saved a second time.
        assertEquals(View.GONE, saved.requireViewById<View>(R.id.save_trip).visibility)
    }

    @Test
    fun ratePromptOnLeavingHistoryAfterSaveAndShowUntilNever() {
        // Opens the history list as it is reached after a save (`saveShowHistory`) and closes it,
        // which is the moment the rate prompt may appear.
        fun leave() = launch(ResultsListActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ResultsListActivity::class.java)
            .putExtra("show_list", true).putExtra("saveShowHistory", true)).also { it.requireViewById<View>(R.id.close_trip).performClick() }
        val first = leave()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        next(first, SettingsAct::class.java)
        val shown = ShadowDialog.getShownDialogs().size
        next(leave(), SettingsAct::class.java)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun backFromHistoryReturnsToSettings() {
        val list = launch(ResultsListActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ResultsListActivity::class.java).putExtra("show_list", true))
        // Back from the history list must start `SettingsAct`, not simply finish.
        list.onBackPressedDispatcher.onBackPressed()
        idleUntil { shadowOf(list).peekNextStartedActivity() != null }
        assertEquals(SettingsAct::class.java.name, shadowOf(list).nextStartedActivity.component?.className)
    }
}
