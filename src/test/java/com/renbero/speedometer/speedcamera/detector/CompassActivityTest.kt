/*
 * A Robolectric test that opens the compass through the Settings tile's own intent. It feeds fixed
 * accelerometer and magnetometer readings, then checks the heading text and that back finishes the
 * screen.
 */
package com.renbero.speedometer.speedcamera.detector

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities.SettingsAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** The compass opened from its Settings tile. */
@RunWith(RobolectricTestRunner::class)
class CompassActivityTest {

    @Test
    fun compassTileShowsHeadingFromSensorsAndBackLeaves() {
        // Both sensors are registered before the activity starts, so it finds them when it looks
        // them up.
        val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))
        val gravity = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also(sensors::addSensor)
        val field = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also(sensors::addSensor)
        val settings = Robolectric.buildActivity(SettingsAct::class.java).setup().get()
        settings.findViewById<View>(R.id.compassLn)!!.performClick()
        // The compass is built from the intent the tile click recorded, so the tile's target is
        // tested too.
        val compass = Robolectric.buildActivity(CompassActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // Lying flat with magnetic north off the left edge: the top points east. The readings are
        // smoothed, so they are sent a few times.
        repeat(10) {
            // Gravity along +z means the device lies face up.
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, floatArrayOf(0f, 0f, 9.81f)).build())
            // With these readings the rotation matrix has H = (0, 1, 0) and M = (-1, 0, 0), so the
            // azimuth is atan2(1, 0), which is 90°.
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(field, floatArrayOf(-30f, 0f, -40f)).build())
        }
        assertEquals("90°", compass.findViewById<TextView>(R.id.degreesign)!!.text.toString())
        compass.onBackPressedDispatcher.onBackPressed()
        // Runs the work that back posts, so isFinishing is already set when checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(compass.isFinishing)
    }
}
