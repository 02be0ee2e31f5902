package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.renbero.speedometer.speedcamera.detector.resetTrip
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripRecovery
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test helpers: the map screen as Settings opens it, GPS fixes, and a process restart. */
internal fun openLocationAct(locationGranted: Boolean = true): ActivityController<LocationAct> {
    val app = RuntimeEnvironment.getApplication()
    if (locationGranted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    return Robolectric.buildActivity(LocationAct::class.java,
        Intent(app, LocationAct::class.java).putExtra("from_setting_to_speedo_loc", true)).setup()
}

internal fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

internal fun LocationAct.tap(id: Int) = findViewById<View>(id)!!.performClick()

/** Feeds the screen's LocationManager one GPS fix a second at 36 km/h; returns the km between them. */
internal fun LocationAct.drive(vararg points: Pair<Double, Double>): Double {
    val manager = shadowOf(getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    return points.map { (lat, lon) ->
        idle(1000)
        Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; speed = 10f; accuracy = 5f
            time = System.currentTimeMillis() + SystemClock.elapsedRealtime(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            manager.simulateLocation(this)
            idle()
        }
    }.zipWithNext { a, b -> b.distanceTo(a) / 1000.0 }.sum()
}

/** The map this screen's map fragment (at any depth) hands out. */
internal fun FragmentActivity.shownMap(): GoogleMap {
    fun find(manager: FragmentManager): SupportMapFragment? =
        manager.fragments.firstNotNullOfOrNull { it as? SupportMapFragment ?: find(it.childFragmentManager) }
    var map: GoogleMap? = null
    find(supportFragmentManager)!!.getMapAsync { map = it }
    idle()
    return map!!
}

/** The next activity this screen starts, waiting for the trip's history row on Dispatchers.IO. */
internal fun Activity.awaitStarted(): Intent? {
    repeat(100) { idle(); shadowOf(this).nextStartedActivity?.let { return it }; Thread.sleep(20) }
    return null
}

/** A process restart mid-test: trip state as a new process has it, TripRecovery installed anew. */
internal fun newProcess() = RuntimeEnvironment.getApplication().let {
    resetTrip(); it.unregisterActivityLifecycleCallbacks(TripRecovery); TripRecovery.install(it)
}
