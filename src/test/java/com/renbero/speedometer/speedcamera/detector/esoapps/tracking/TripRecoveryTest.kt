/*
 * Tests how a trip on the map screen is recovered after `newProcess()`, in two situations. In the
 * first, `offered()` records and stops a trip and taps start again after the restart, and
 * `choose()` clicks a button on the dialog shown last. In the second,
 * `runningTripLeftInBackground()` stops the screen mid-trip, and resuming is expected with no
 * dialog at all. Tests that keep recording use `driveOnAndStop()`, which stores the extra distance
 * in `more`. Each test compares `tripDistance` and `trip_id` on the intent that stopping starts.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.tracking

import android.content.Intent
import android.view.View
import com.renbero.speedometer.speedcamera.MyApp
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.esoapps.data.dao.AppDatabase
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history.ResultActivity
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.LocationAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.awaitStarted
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.drive
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.idle
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.newProcess
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.openLocationAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Trips on the map screen whose process dies (stopped but unsaved, or still running), at the next launch. */
@RunWith(RobolectricTestRunner::class)
class TripRecoveryTest {

    /** Records and stops a trip, restarts the process, and taps start on the map screen; returns its km. */
    private fun offered(): Pair<LocationAct, Double> {
        val act = openLocationAct().get()
        act.tap(R.id.startBtnRelativeLayout)
        val km = act.drive(51.5007 to -0.1246, 51.5010 to -0.1230, 51.5020 to -0.1210)
        act.tap(R.id.stopBtnRelativeLayout)
        // The `!!` fails the test unless stopping started a screen. That intent is not used here,
        // because the recovery is checked only after the restart.
        act.awaitStarted()!!
        return restartAndTapStart() to km
    }

    private fun restartAndTapStart(): LocationAct {
        newProcess()
        // In the `offered()` case, this tap is what raises the dialog that `choose()` reads. After
        // `runningTripLeftInBackground()`, no dialog is clicked.
        return openLocationAct().get().apply { tap(R.id.startBtnRelativeLayout) }
    }

    /**
     * Holds the distance of the second drive. It is set only inside `driveOnAndStop()`, so any
     * assert that sums it must come after that call. JUnit 4 builds a fresh instance for each
     * test, so the value never carries between tests.
     */
    private var more = 0.0

    private fun driveOnAndStop(act: LocationAct): Intent {
        more = act.drive(51.5030 to -0.1190, 51.5040 to -0.1170)
        act.tap(R.id.stopBtnRelativeLayout)
        return act.awaitStarted()!!
    }

    /**
     * `getLatestDialog()` is the dialog shown most recently. The `!!` fails if that dialog has no
     * view with the given button id.
     */
    private fun choose(button: Int) = ShadowDialog.getLatestDialog().findViewById<View>(button)!!.performClick()

    @Test
    fun finishOpensTheRecoveredResult() {
        val (act, km) = offered()
        // `button1` (positive) is the choice these tests treat as finishing the recovered trip.
        choose(android.R.id.button1)
        val result = act.awaitStarted()!!
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        // The finished trip keeps exactly the distance recorded before the restart, within 1e-9.
        assertEquals(km, result.getDoubleExtra("tripDistance", -1.0), 1e-9)
    }

    @Test
    fun resumeKeepsRecordingOntoTheTrip() {
        val (act, km) = offered()
        // `button2` (negative) resumes the trip, so later fixes are added to the same trip.
        choose(android.R.id.button2)
        val result = driveOnAndStop(act)
        // The resumed trip sums both drives. If the first drive gave `km` and the second gave
        // `more`, stopping reports `km + more`.
        assertEquals(km + more, result.getDoubleExtra("tripDistance", -1.0), 1e-9)
    }

    /** Records a trip whose screen then goes to the background; returns its history row and km. */
    private fun runningTripLeftInBackground(): Pair<Long, Double> {
        val screen = openLocationAct()
        screen.get().tap(R.id.startBtnRelativeLayout)
        val km = screen.get().drive(51.5007 to -0.1246, 51.5010 to -0.1230)
        // Polls at most 100 times, with `idle()` and a 20 ms sleep each time, until the trip has
        // its history row. Once the id is set, the remaining rounds do nothing. If the id never
        // appears, the `!!` below fails.
        repeat(100) { if (MyApp.startedTtripId == null) { idle(); Thread.sleep(20) } }
        // Pausing and then stopping sends the screen to the background in lifecycle order. Per the
        // next test's name, this stop is where the running trip gets saved.
        screen.pause().stop()
        return MyApp.startedTtripId!! to km
    }


    @Test
    fun runningTripSavedWhenTheScreenStopsResumesWithoutPrompt() {
        val (id, km) = runningTripLeftInBackground()
        val result = driveOnAndStop(restartAndTapStart())
        assertEquals(km + more, result.getDoubleExtra("tripDistance", -1.0), 1e-9)
        // Resuming without a prompt must keep writing to the same history row that was created
        // before the restart.
        assertEquals(id, result.extras!!.get("trip_id"))
    }

    @Test
    fun tripWhoseHistoryRowWentToAnotherTripGetsANewRow() {
        val (id, km) = runningTripLeftInBackground()
        // Overwrites `currentSystemTime` and `startTime` with 1 on the trip's row, so that the row
        // no longer belongs to this trip. The test then expects the same summed distance but a
        // different `trip_id`.
        GlobalContext.get().get<AppDatabase>(AppDatabase::class).openHelper.writableDatabase
            .execSQL("UPDATE history_table SET currentSystemTime = 1, startTime = 1 WHERE id = ?", arrayOf(id))
        val result = driveOnAndStop(restartAndTapStart())
        assertEquals(km + more, result.getDoubleExtra("tripDistance", -1.0), 1e-9)
        assertNotEquals(id, result.extras!!.get("trip_id"))
    }

    @Test
    fun corruptCheckpointIsDropped() {
        val file = File(RuntimeEnvironment.getApplication().noBackupFilesDir, "active-trip-v1.json")
        // Writes JSON that breaks off after `start`, so the checkpoint cannot be parsed. After the
        // restart, the file must be deleted, no start trip may be set, and no recovery may be
        // flagged.
        file.writeText("{\"version\":1,\"start\":")
        newProcess()
        assertFalse(file.exists())
        assertNull(MyApp.startTrip)
        assertFalse(TripRecovery.isRecoveredTrip)
    }
}
