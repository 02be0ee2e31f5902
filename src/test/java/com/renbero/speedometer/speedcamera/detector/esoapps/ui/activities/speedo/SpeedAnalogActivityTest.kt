/*
 * Robolectric tests run the speedometer dashboard through a trip. Each test grants location, opens
 * the screen with the extra the permission gate passes, switches to the digital readout and starts
 * the trip. GPS fixes are then fed through the shadow LocationManager one simulated second apart.
 * The speed and unit are read from the compact tracking view, and stopping the trip gives the
 * intent for the result screen, whose extras carry the distance and top speed.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history.ResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The speedometer dashboard as the permission gate opens it (location granted): a trip from GPS fixes. */
@RunWith(RobolectricTestRunner::class)
class SpeedAnalogActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup plus idle lets the screen's posted startup work run before any click.
     */
    private fun open(): SpeedAnalogActivity = Robolectric.buildActivity(SpeedAnalogActivity::class.java,
        Intent(app, SpeedAnalogActivity::class.java).putExtra("from_setting_to_speedo_loc", true)).setup().get().also { idle() }

    /** Opens the dashboard, shows the digital speed and starts a trip. */
    private fun start(): SpeedAnalogActivity {
        // Location is granted before the screen opens, so the start click begins a trip instead of
        // asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val act = open()
        act.findViewById<View>(R.id.switchImgDigital)!!.performClick()
        act.findViewById<View>(R.id.btnRelativeLayout)!!.performClick()
        return act
    }

    /** One GPS fix a second at 20 m/s (72 km/h); returns the fixes. */
    private fun drive(vararg lats: Double, accuracy: Float = 5f) = lats.map { lat ->
        idle(1000)
        // idle(1000) moves the clock first, so consecutive fixes are one second apart in both wall
        // and elapsed time.
        Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = 13.0; speed = 20f; this.accuracy = accuracy
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(this)
            idle()
        }
    }

    /**
     * Searches only under compactTrackingScroll, so a view with the same id elsewhere is not read.
     */
    private fun SpeedAnalogActivity.digital(id: Int) =
        findViewById<View>(R.id.compactTrackingScroll)!!.findViewById<TextView>(id)!!.text.toString()

    /** Stops the trip; the result opens once its history row is written on Dispatchers.IO. */
    private fun SpeedAnalogActivity.stop(): Intent {
        findViewById<View>(R.id.btnRelativeLayout)!!.performClick()
        // awaitStarted polls up to 100 times with 20 ms sleeps. Null means no screen started, and
        // this turns it into a test failure.
        return awaitStarted() ?: throw AssertionError("no result")
    }

    @Test
    fun tripShowsSpeedAndStopOpensResult() {
        val act = start()
        // Three fixes at one longitude, 0.0002° and then 0.0003° of latitude apart.
        val fixes = drive(52.0, 52.0002, 52.0005)
        // the reported 72 km/h is shown raised by 2 %
        assertEquals("73.4", act.digital(R.id.currentSpeedValue))
        assertEquals("km/h", act.digital(R.id.currentSpeedUnit))
        val result = act.stop()
        assertEquals(ResultActivity::class.java.name, result.component?.className)
        assertEquals("speedMeterAct", result.getStringExtra("comingFromKey"))
        // The expected distance is the sum of the km between consecutive fixes, measured with
        // Location.distanceTo.
        assertEquals(fixes.zipWithNext { a, b -> b.distanceTo(a) / 1000.0 }.sum(), result.getDoubleExtra("tripDistance", 0.0), 1e-9)
        // Top speed is the raised 73.44 itself, not the rounded display.
        assertEquals(73.44, result.getDoubleExtra("highest_speed", 0.0), 1e-9)
        assertTrue(act.isFinishing)
    }

    @Test
    fun startWithoutLocationAsksForApproximateWithPrecise() {
        // No grant here, so the start click asks for location.
        val act = open()
        act.findViewById<View>(R.id.btnRelativeLayout)!!.performClick()
        // Android ignores a request for precise location that leaves out approximate.
        assertEquals(setOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            shadowOf(act).lastRequestedPermission.requestedPermissions.toSet())
    }

    @Test
    fun mphShowsSpeedAndTopSpeedInMph() {
        // Unit preference "1" selects mph. commit stores it synchronously, before the screen
        // opens.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("speed_unit_pref", "1").commit()
        val act = start()
        drive(52.0, 52.0002)
        // 73.44 × 0.621 = 45.606…, shown as 45.6.
        assertEquals("45.6", act.digital(R.id.currentSpeedValue))
        assertEquals("mph", act.digital(R.id.currentSpeedUnit))
        // The result's top speed is converted with the same 0.621 factor.
        assertEquals(73.44 * 0.621, act.stop().getDoubleExtra("highest_speed", 0.0), 1e-9)
    }

    @Test
    fun fixWithoutUsableAccuracyShowsZero() {
        val act = start()
        drive(52.0)
        // A fix at 31 m accuracy drops the reading to 0, while the 5 m fix before it showed speed.
        drive(52.0002, accuracy = 31f)
        assertEquals("0", act.digital(R.id.currentSpeedValue))
    }
}
