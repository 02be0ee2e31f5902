/*
 * Robolectric tests drive the location-permission gate that the Settings hub starts when its
 * speedometer or map tile is clicked. Each test builds the hub, clicks a tile, and builds the gate
 * from the intent that click started. The gate is then driven through the runtime permission
 * prompt, the location-services dialog or the system location settings screen. Each outcome is
 * read from the activity the gate starts next and from whether the gate finishes. Permissions and
 * GPS state are set on shadows before the gate is built, because a gate that already holds
 * location can hand over at once.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.location.LocationManager
import android.view.View
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities.hub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The location-permission gate, opened from the Settings hub's speedometer and map tiles (offline). */
@RunWith(RobolectricTestRunner::class)
class PermissionsActTest {

    /**
     * The application the activities run in, so permissions granted on its shadow are the ones the
     * gate sees.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Order matters: answer compares the gate's request to this list as a list, so coarse must
     * come first.
     */
    private val location = arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)

    /**
     * Sets the GPS provider on the shadow LocationManager. Tests call it before gate so the gate
     * opens with that state.
     */
    private fun gps(on: Boolean) =
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, on)

    /** Settings as the launcher opens it, a click on the tile, then the gate that click starts. */
    private fun gate(tile: Int): PermissionsAct {
        val settings = hub().get()
        settings.findViewById<View>(tile)!!.performClick()
        // Runs the main-looper work the click posted before the started intent is read.
        idle()
        // The gate is built from the hub's own started intent, so it gets whatever extras the tile
        // set. setup runs create through resume, and the extra idle lets the gate's posted work
        // run.
        return Robolectric.buildActivity(PermissionsAct::class.java, shadowOf(settings).nextStartedActivity).setup().get().also { idle() }
    }

    /**
     * Reading nextStartedActivity removes that intent, so a second call sees the next one or null.
     */
    private fun PermissionsAct.next() = shadowOf(this).nextStartedActivity?.component?.className

    private fun PermissionsAct.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle()
    }

    /** Yes asks for coarse and fine location; the user answers the system prompt. */
    private fun PermissionsAct.answer(granted: Boolean) {
        click(R.id.yes)
        // Robolectric records the request instead of showing a prompt, so the test answers it by
        // calling onRequestPermissionsResult itself.
        val request = shadowOf(this).lastRequestedPermission
        assertEquals(location.toList(), request.requestedPermissions.toList())
        // The shadow grant comes first so any permission check inside the gate agrees with the
        // result passed below.
        if (granted) shadowOf(app).grantPermissions(*location)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Two entries with the same result, one for each permission asserted above.
        onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { result })
        idle()
    }

    @Test
    fun grantedPermissionsOpenTheSpeedometer() {
        gps(true)
        val gate = gate(R.id.speedoLn)
        gate.answer(true)
        assertEquals(SpeedAnalogActivity::class.java.name, gate.next())
        assertTrue(gate.isFinishing)
    }

    @Test
    fun heldPermissionsOpenTheMapAtOnce() {
        // Permissions are held and GPS is on, so the map opens without any click on the gate.
        shadowOf(app).grantPermissions(*location)
        gps(true)
        val gate = gate(R.id.mapLn)
        assertEquals(LocationAct::class.java.name, gate.next())
        assertTrue(gate.isFinishing)
    }

    /** Location off: Play services' settings check answers from a background thread (offline: it fails). */
    private fun PermissionsAct.locationDialog(): AlertDialog {
        // Polls up to 50 times at 100 ms (about 5 s), idling between tries. It returns quietly on
        // timeout, so a missing view or dialog fails on the following line instead.
        val waitFor = { done: () -> Boolean -> repeat(50) { if (!done()) { Thread.sleep(100); idle() } } }
        // The yes button appears only after the background settings check has answered.
        waitFor { findViewById<View>(R.id.yes) != null }
        click(R.id.yes)
        waitFor { ShadowDialog.getLatestDialog() != null }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun locationSwitchedOnInSystemSettingsOpensTheSpeedometer() {
        shadowOf(app).grantPermissions(*location)
        gps(false)
        val gate = gate(R.id.speedoLn)
        gate.locationDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // While system settings is open, the gate shows the location-required message.
        assertEquals(gate.getString(R.string.location_required_error), gate.findViewById<TextView>(R.id.tvMsg)!!.text.toString())
        // Settings is started for a result, so the gate is answered through receiveResult below.
        val settings = shadowOf(gate).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.action)
        gps(true)
        // RESULT_CANCELED still opens the speedometer, so the outcome follows GPS being on, not
        // the result code.
        shadowOf(gate).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(SpeedAnalogActivity::class.java.name, gate.next())
    }

    @Test
    fun refusalClosesTheGate() {
        // Three gates in one test: a denied prompt, the no button, and a cancelled location
        // dialog.
        val denied = gate(R.id.speedoLn)
        denied.answer(false)
        assertTrue(denied.isFinishing)
        val no = gate(R.id.mapLn)
        no.click(R.id.no)
        assertTrue(no.isFinishing)
        shadowOf(app).grantPermissions(*location)
        gps(false)
        val off = gate(R.id.speedoLn)
        off.locationDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(off.isFinishing)
        // next() gives null for all three, so none of them started an activity.
        assertEquals(listOf(null, null, null), listOf(denied, no, off).map { it.next() })
    }
}
