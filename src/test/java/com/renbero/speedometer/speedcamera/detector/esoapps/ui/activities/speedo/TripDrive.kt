package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.google.firebase.FirebaseApp
import com.renbero.speedometer.speedcamera.MyApp
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripRecovery
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Modifier
import java.time.Duration

/** Test helpers: the map screen as Settings opens it, GPS fixes, and a process restart. */
internal fun openLocationAct(): ActivityController<LocationAct> {
    val app = RuntimeEnvironment.getApplication()
    // LocationAct logs to Crashlytics. On a device FirebaseInitProvider starts Firebase (Robolectric runs
    // no providers) and the runtime has a default uncaught-exception handler, which Crashlytics hands
    // on to; without one it exits the JVM (Firebase sessions' service binding fails under Robolectric).
    // The handler set here does what the JVM does with none: print.
    if (FirebaseApp.getApps(app).isEmpty()) {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        FirebaseApp.initializeApp(app)
    }
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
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

/** The next activity this screen starts, waiting for the trip's history row on Dispatchers.IO. */
internal fun LocationAct.awaitStarted(): Intent? {
    repeat(100) { idle(); shadowOf(this).nextStartedActivity?.let { return it }; Thread.sleep(20) }
    return null
}

/** Live trip state as a new process has it (statics outlive a Robolectric test); restarts TripRecovery if asked. */
internal fun newProcess(restart: Boolean = false) {
    fun reset(type: Class<*>) = type.declaredFields.filter { Modifier.isStatic(it.modifiers) }.forEach { f ->
        f.isAccessible = true
        if (Modifier.isFinal(f.modifiers)) f.get(null)?.let { o -> o.javaClass.methods.find { it.name == "clear" && it.parameterCount == 0 }?.invoke(o) }
        else if (f.name != "file") f.set(null, when (f.type) {
            Int::class.java -> 0; Long::class.java -> 0L; Double::class.java -> 0.0
            Boolean::class.java, java.lang.Boolean::class.java -> false
            ArrayList::class.java -> ArrayList<Any>(); else -> null
        })
    }
    reset(MyApp::class.java); reset(TripRecovery::class.java)
    SpeedAnalogActivity.isSpeedometerRunning = false
    if (restart) RuntimeEnvironment.getApplication().let { it.unregisterActivityLifecycleCallbacks(TripRecovery); TripRecovery.install(it) }
}
