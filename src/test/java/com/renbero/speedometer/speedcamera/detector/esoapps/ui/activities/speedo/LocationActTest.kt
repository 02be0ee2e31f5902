/*
 * Tests the map speedometer, `LocationAct`, through helpers from this package: `openLocationAct`,
 * `tap`, `drive`, `awaitStarted` and `shownMap`. The Play Services and geocoder shadows are
 * active. Each trip test taps start, feeds fixes with `drive`, taps stop, and compares
 * `tripDistance` on the started intent with the distance `drive` returned, within 1e-9.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo

import android.Manifest
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.renbero.speedometer.speedcamera.detector.CoordinateGeocoder
import com.renbero.speedometer.speedcamera.detector.PlayServicesPresent
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history.ResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The map speedometer opened from Settings: a trip from GPS fixes, and the route button. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, CoordinateGeocoder::class])
class LocationActTest {

    @Test
    fun tripFromFixesEndsInResultWithTheirDistance() {
        val act = openLocationAct().get()
        act.tap(R.id.startBtnRelativeLayout)
        val km = act.drive(48.8566 to 2.3522, 48.8570 to 2.3530, 48.8580 to 2.3545, 48.8590 to 2.3560)
        act.tap(R.id.stopBtnRelativeLayout)
        val result = act.awaitStarted()!!
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        assertEquals(km, result.getDoubleExtra("tripDistance", -1.0), 1e-9)
    }

    @Test
    fun tripStartedBeforeLocationIsGrantedTracksOnceItIs() {
        val act = openLocationAct(locationGranted = false).get()
        act.tap(R.id.startBtnRelativeLayout)
        // The permission request raised by tapping start, which is read back to grant exactly what
        // was asked.
        val asked = shadowOf(act).lastRequestedPermission
        // Android ignores a request for precise location that leaves out approximate.
        assertTrue(Manifest.permission.ACCESS_COARSE_LOCATION in asked.requestedPermissions)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        // Clears any intents started so far, so an earlier start cannot be mistaken for the result
        // intent.
        shadowOf(act).clearNextStartedActivities()
        // A zero-filled array means `PERMISSION_GRANTED` (0) for every requested permission, so
        // tracking must begin on the trip already started.
        act.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        val km = act.drive(48.8566 to 2.3522, 48.8590 to 2.3560)
        act.tap(R.id.stopBtnRelativeLayout)
        assertEquals(km, act.awaitStarted()!!.getDoubleExtra("tripDistance", -1.0), 1e-9)
    }

    @Test
    fun mapFollowsThePosition() {
        val act = openLocationAct().get()
        act.tap(R.id.startBtnRelativeLayout)
        act.drive(48.8566 to 2.3522, 48.8590 to 2.3560)
        val map = act.shownMap()
        // After two fixes, the camera sits on the last fix (48.8590, 2.3560) at zoom 16.
        assertEquals(CameraPosition(LatLng(48.8590, 2.3560), 16f), map.cameraPosition)
        assertTrue(map.isMyLocationEnabled)
    }

    @Test
    fun routeWithNoMapsAppSaysSo() {
        // No maps package is registered in this test, so the route tile can only report that a
        // maps app is needed.
        openLocationAct().get().tap(R.id.routeLn)
        assertEquals("You need to install Google Maps to Find Route", ShadowToast.getTextOfLatestToast())
    }
}
