package com.renbero.speedometer.speedcamera.detector

import com.android.billingclient.api.BillingClient
import com.renbero.speedometer.speedcamera.MyApp
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.AdSdkCoordinator
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.FullScreenAdGate
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.MyInterstitialManager
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.RouteServiceAdProtection
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.GoogleMobileAdsConsentManager
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.PrivacyAdState
import com.renbero.speedometer.speedcamera.detector.esoapps.tracking.TripRecovery
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.SpeedAnalogActivity
import org.koin.core.context.GlobalContext
import java.lang.reflect.Modifier

/**
 * The application of every test (robolectric.properties): SpeedoMeterApp started as in a new process.
 * Robolectric keeps one class loader for all tests, so the process-wide state earlier tests left
 * (Koin, ad and consent singletons bound to their application, the billing stand-in, trip state) is dropped first.
 */
class FreshApp : SpeedoMeterApp() {
    override fun onCreate() {
        GlobalContext.stopKoin()
        reset(GoogleMobileAdsConsentManager::class.java, "instance")
        reset(AdSdkCoordinator::class.java, "dispatcher")
        reset(FullScreenAdGate::class.java, "owner")
        reset(PrivacyAdState::class.java, "owner")
        reset(RouteServiceAdProtection::class.java, "owner")
        reset(MyInterstitialManager::class.java, "mInterstitialAd", "isLoading", "isShowing", "lastAdShownAtMillis")
        BillingClient.OWNED_FOR_TESTS.clear()
        BillingClient.NO_OFFERS_FOR_TESTS = false
        resetTrip()
        // Android's default handler ends the process; without one Crashlytics calls System.exit
        // when Firebase Sessions fails to bind its service under Robolectric.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        super.onCreate()
    }
}

/** Live trip state as a new process has it. */
internal fun resetTrip() {
    reset(MyApp::class.java)
    reset(TripRecovery::class.java)
    SpeedAnalogActivity.isSpeedometerRunning = false
}

/** Sets the static fields named (all but TripRecovery's file if none) to their defaults; final collections are emptied. */
private fun reset(type: Class<*>, vararg names: String) = type.declaredFields.filter {
    Modifier.isStatic(it.modifiers) && if (names.isEmpty()) it.name != "file" else it.name in names
}.forEach { f ->
    f.isAccessible = true
    if (Modifier.isFinal(f.modifiers)) f.get(null)?.let { o -> o.javaClass.methods.find { it.name == "clear" && it.parameterCount == 0 }?.invoke(o) }
    else f.set(null, when (f.type) {
        Int::class.java -> 0; Long::class.java -> 0L; Double::class.java -> 0.0
        Boolean::class.java, java.lang.Boolean::class.java -> false
        ArrayList::class.java -> ArrayList<Any>(); else -> null
    })
}
