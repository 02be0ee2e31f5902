/*
 * Robolectric tests of the picture-in-picture speed screen and the LiveRouteServ foreground
 * service. Both sides talk through local broadcasts: the activity starts the service with a
 * request id, and the service answers with READY and then with speed text. The tests grant fine
 * location and drive LocationManager with synthetic fixes. They check where the notification tap
 * leads, the launch of the maps app, the speed shown, stopping on ACTION_EXIT, a restart after a
 * READY missed while paused, and the network provider used when GPS is off.
 */
package com.renbero.speedometer.speedcamera.detector

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.SystemClock
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Picture-in-picture live speed fed by the LiveRouteServ foreground service. */
@RunWith(RobolectricTestRunner::class)
class PIPActivityTest {

    /**
     * The process-wide application; the shadows and broadcast managers below all hang off it.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pipShowsLiveSpeedFromRouteServiceUntilExit() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Without this feature flag the request for picture-in-picture mode would not be granted.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val route = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&travelmode=driving"))
        // Makes the driving-directions intent resolve to a maps activity, so the launch can be
        // observed by package.
        shadowOf(app.packageManager).addResolveInfoForIntent(route, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.google.android.apps.maps"; name = "Maps" }
        })
        val pip = Robolectric.buildActivity(PIPActivity::class.java).setup().get()
        idle()
        // Drains recorded service starts until the LiveRouteServ one; first throws if the sequence
        // ends at null without one.
        val start = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == LiveRouteServ::class.java.name }
        // The service is run with the exact intent the activity sent, including its extras.
        val controller = Robolectric.buildService(LiveRouteServ::class.java, start).create().startCommand(0, 1)
        val service = controller.get()
        // The foreground notification's tap intent must lead back to PIPActivity.
        val tap = shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent
        assertEquals(PIPActivity::class.java.name, tap.component!!.className)
        idle()
        // READY puts the speed in picture-in-picture and sends the route to the maps app.
        assertTrue(pip.isInPictureInPictureMode)
        assertEquals("com.google.android.apps.maps", shadowOf(pip).nextStartedActivity.`package`)
        // The system then reports the mode; Robolectric only records the request.
        pip.onPictureInPictureModeChanged(true, Configuration())
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.5; longitude = 13.4; speed = 25f; accuracy = 5f
            // Both the wall-clock time and the elapsed-realtime time of the fix are set to the
            // present moment.
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        idle()
        // 25 m/s in km/h.
        assertEquals("90", pip.findViewById<TextView>(R.id.speedTV2)!!.text.toString())
        // KEY_STOP_SERVICE asks the service to stop itself, not just to close the screen.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("ACTION_EXIT").putExtra("KEY_STOP_SERVICE", true))
        idle()
        assertTrue(shadowOf(service).isStoppedBySelf)
        // Tears down the service that the test built by hand.
        controller.destroy()
    }

    @Test
    fun readyWhilePausedStartsTheServiceAgainOnResume() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val controller = Robolectric.buildActivity(PIPActivity::class.java).setup()
        idle()
        // This start intent carries the route_request_id that READY must echo back.
        val start = shadowOf(app).nextStartedService
        // Pausing first means the READY arrives while the screen is not resumed.
        controller.pause()
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("com.renbero.speedometer.route.READY")
            .putExtra("route_request_id", start.getStringExtra("route_request_id")))
        idle()
        controller.resume()
        idle()
        // The check is that a fresh LiveRouteServ start is recorded once the screen resumes.
        assertEquals(LiveRouteServ::class.java.name, shadowOf(app).nextStartedService?.component?.className)
    }

    @Test
    fun routeServiceWithGpsOffFollowsTheNetworkProvider() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        // GPS is off and the network provider is on, so the service can only be fed through the
        // network provider.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val replies = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // READY and FAILED carry no speed text, so their action name is recorded instead.
                replies += intent.getStringExtra("KEY_SPEED_TEXT") ?: intent.action
            }
        }, IntentFilter("com.renbero.speedometer.route.READY").apply { addAction("ACTION_SPEED_INFO"); addAction("com.renbero.speedometer.route.FAILED") })
        Robolectric.buildService(LiveRouteServ::class.java, Intent(app, LiveRouteServ::class.java)
            .putExtra("KEY_START_SERVICE", true)).create().startCommand(0, 1)
        locations.simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 52.5; longitude = 13.4; speed = 25f; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        idle()
        // The expected order is READY, then the speed, with no FAILED; 25 m/s again reads as "90".
        assertEquals(listOf("com.renbero.speedometer.route.READY", "90"), replies)
    }
}
