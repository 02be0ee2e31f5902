package com.renbero.speedometer.speedcamera.detector.esoapps.tracking

import android.view.View
import com.renbero.speedometer.speedcamera.MyApp
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history.ResultActivity
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.LocationAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.awaitStarted
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.drive
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.newProcess
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.openLocationAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A trip stopped on the map screen whose process dies before its result is saved, at the next launch. */
@RunWith(RobolectricTestRunner::class)
class TripRecoveryTest {

    @Before
    fun freshState() = newProcess()

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    /** Records and stops a trip, restarts the process, and taps start on the map screen; returns its km. */
    private fun offered(): Pair<LocationAct, Double> {
        val act = openLocationAct()
        act.tap(R.id.startBtnRelativeLayout)
        val km = act.drive(51.5007 to -0.1246, 51.5010 to -0.1230, 51.5020 to -0.1210)
        act.tap(R.id.stopBtnRelativeLayout)
        act.awaitStarted()!!
        newProcess(restart = true)
        val next = openLocationAct()
        next.tap(R.id.startBtnRelativeLayout)
        return next to km
    }

    private fun choose(button: Int) = ShadowDialog.getLatestDialog().findViewById<View>(button)!!.performClick()

    @Test
    fun finishOpensTheRecoveredResult() {
        val (act, km) = offered()
        choose(android.R.id.button1)
        val result = act.awaitStarted()!!
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        assertEquals(km, result.getDoubleExtra("tripDistance", -1.0), 1e-9)
    }

    @Test
    fun resumeKeepsRecordingOntoTheTrip() {
        val (act, km) = offered()
        choose(android.R.id.button2)
        val more = act.drive(51.5030 to -0.1190, 51.5040 to -0.1170)
        act.tap(R.id.stopBtnRelativeLayout)
        assertEquals(km + more, act.awaitStarted()!!.getDoubleExtra("tripDistance", -1.0), 1e-9)
    }

    @Test
    fun corruptCheckpointIsDropped() {
        val file = File(RuntimeEnvironment.getApplication().noBackupFilesDir, "active-trip-v1.json")
        file.writeText("{\"version\":1,\"start\":")
        newProcess(restart = true)
        assertFalse(file.exists())
        assertNull(MyApp.startTrip)
        assertFalse(TripRecovery.isRecoveredTrip)
    }
}
