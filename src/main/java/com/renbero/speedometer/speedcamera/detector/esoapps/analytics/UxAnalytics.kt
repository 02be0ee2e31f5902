/*
 * UxAnalytics is a singleton that routes UX events from the screen, trip and engagement helpers
 * through emit into a consent-gated sink that logs them to Firebase. install must run first: it
 * creates the sink and registers lifecycle callbacks that map each resumed activity to a screen.
 * resumedActivity and currentScreen are shared state. A resume sets them, a pause of that same
 * activity clears them, and engagement resumes only while some activity is resumed. Events emitted
 * before install, or from a thread other than the main one, are dropped.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper

import com.google.firebase.analytics.FirebaseAnalytics
import com.renbero.speedometer.speedcamera.detector.CompassActivity
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.AnalyticsConsentRuntime
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities.LanguageAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities.SettingsAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities.ThemeAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.LocationAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.PermissionsAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.SpeedAnalogActivity
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.start.SplashAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.subscription.PremiumActivity

import java.lang.ref.WeakReference
import java.util.Locale

/**
 * UX analytics (screens, engagement, trips, paywall funnel) sent to Firebase.
 */
object UxAnalytics {

    /**
     * Null until install runs, so emit silently drops earlier events. A non-null value also makes
     * a second install call return early.
     */
    private var sink: UxEventSink? = null

    /** Last foreground screen; cleared when the resumed activity pauses. */
    private var currentScreen: UxScreen? = null

    /**
     * Each helper reports through emit, so all its events pass the main-thread check and the
     * consent gate.
     */
    private val screens = ScreenUxEvents { emit(it) }
    private val trips = TripUxEvents { emit(it) }
    /**
     * Uses the monotonic elapsedRealtime clock, which wall-clock changes do not affect. Consent is
     * read afresh on every call rather than captured once.
     */
    private val engagement = EngagementUxEvents(
        now = { android.os.SystemClock.elapsedRealtime() },
        allowed = { AnalyticsConsentRuntime.INSTANCE.isCollectionAllowed() },
        emit = { emit(it) },
    )

    /**
     * Held weakly so this singleton does not keep a destroyed activity alive.
     */
    internal var resumedActivity: WeakReference<Activity> = WeakReference(null)

    internal fun emit(event: UxEvent) {
        // Comparing loopers tells the main thread apart from others; off-main events are discarded
        // rather than posted.
        if (Looper.myLooper() != Looper.getMainLooper()) return
        sink?.emit(event)
    }

    /**
     * Records [screen] as the current one; engagement only resumes while an activity is in
     * the foreground.
     */
    fun screenResumed(screen: UxScreen) {
        currentScreen = screen
        screens.resumed(screen)
        // A screen report can still go out while nothing is resumed, but engagement timing starts
        // only for a foreground activity.
        if (resumedActivity.get() != null) {
            engagement.resumed(screen)
        }
    }

    /**
     * Re-reports the screen of [activity] if it is the resumed one, e.g. after its display
     * style changed.
     */
    fun speedometerDisplayChanged(activity: SpeedAnalogActivity) {
        // Identity comparison, so another instance of the same activity class is ignored.
        if (resumedActivity.get() !== activity) return
        screenResumed(activity.analyticsScreen())
    }

    /**
     * Installs the Firebase sink and activity tracking once. Registering the callback is
     * **not** consent-gated: the top-most resumed activity is always tracked so a consent
     * grant mid-session can start engagement immediately.
     */
    fun install(application: Application) {
        if (sink != null) return
        val fb = FirebaseAnalytics.getInstance(application)
        sink = UxEventSink(
            { AnalyticsConsentRuntime.INSTANCE.isCollectionAllowed() },
            { event ->
                val bundle = Bundle()
                // String parameters go in first and long parameters second, so on a shared key the
                // long value replaces the string.
                for ((key, value) in event.parameters) {
                    bundle.putString(key, value)
                }
                for ((key, value) in event.numericParameters) {
                    bundle.putLong(key, value)
                }
                fb.logEvent(event.name, bundle)
            },
        )
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // Set before the screen lookup, so the foreground check in screenResumed sees this
                // activity.
                resumedActivity = WeakReference(activity)
                // Falls back to the last known screen; nothing is emitted without one.
                val screen = screenFor(activity) ?: currentScreen ?: return
                screenResumed(screen)
            }

            override fun onActivityPaused(activity: Activity) {
                // Skips a pause from any activity other than the tracked one, such as a late pause
                // that arrives after another activity has resumed.
                if (resumedActivity.get() !== activity) return
                // Tells engagement whether this pause is part of a configuration change such as
                // rotation.
                engagement.paused(activityChangingConfigurations = activity.isChangingConfigurations)
                resumedActivity.clear()
                // After this, resuming an unmapped activity has no fallback screen, so nothing is
                // emitted.
                currentScreen = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

            override fun onActivityStarted(activity: Activity) = Unit

            override fun onActivityStopped(activity: Activity) = Unit

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    /**
     * SpeedAnalogActivity supplies its own screen, which can vary with its display; any activity
     * not listed here maps to null.
     */
    private fun screenFor(activity: Activity): UxScreen? = when (activity) {
        is SpeedAnalogActivity -> activity.analyticsScreen()
        is LocationAct -> UxScreen.MAP
        is SettingsAct -> UxScreen.SETTINGS
        is PremiumActivity -> UxScreen.PAYWALL
        is SplashAct -> UxScreen.SPLASH
        is PermissionsAct -> UxScreen.PERMISSIONS
        is CompassActivity -> UxScreen.COMPASS
        is LanguageAct -> UxScreen.LANGUAGE
        is ThemeAct -> UxScreen.THEME
        else -> null
    }

    /**
     * The granted flag is passed through as is; consentGranted calls the same method with no
     * argument.
     */
    fun consentClosed(analyticsGranted: Boolean) {
        engagement.consentChanged(consentedNow = analyticsGranted)
    }

    /**
     * Consent granted after launch — resume engagement on whatever screen is active **now**.
     */
    fun consentGranted() {
        engagement.consentChanged()
        // Without a known screen, only the consent change is recorded.
        val screen = currentScreen ?: return
        screens.contextAfterGrant(screen)
        if (resumedActivity.get() != null) {
            engagement.resumed(screen)
        }
    }

    fun paywallShown() {
        // Carries no string or numeric parameters.
        emit(UxEvent("paywall_shown", emptyMap(), emptyMap()))
    }

    fun paywallDismissed(reason: PaywallExit) {
        emit(
            UxEvent(
                "paywall_dismissed",
                mapOf("reason" to reason.name.lowercase(Locale.ROOT)),
                emptyMap(),
            ),
        )
    }

    fun tripStartRequested() = trips.startRequested()

    /** Ignored when called off the main thread. */
    fun tripRecordingStarted() {
        // Checked here before trips is touched, not only later in emit.
        if (Looper.myLooper() != Looper.getMainLooper()) return
        trips.recordingStarted()
    }

    fun tripStopped(durationSeconds: Int) = trips.stop(durationSeconds)

    fun tripResumed() = trips.resumed()

    fun tripRestored(resumedAutoSaveRecording: Boolean) = trips.restored(resumedAutoSaveRecording)
}
