package com.renbero.speedometer.speedcamera.detector

import com.google.firebase.FirebaseApp
import com.renbero.speedometer.speedcamera.MyApp
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.AdSdkCoordinator
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.FullScreenAdGate
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.MyInterstitialManager
import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.RouteServiceAdProtection
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.GoogleMobileAdsConsentManager
import com.renbero.speedometer.speedcamera.detector.esoapps.cmp.PrivacyAdState
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.SpeedAnalogActivity

/**
 * SpeedoMeterApp started as in a new process. Robolectric keeps one class loader for all tests, so
 * the process-wide state earlier tests left (ad and consent singletons bound to their application,
 * ad protections, the live fix and trip) is dropped first.
 */
class FreshApp : SpeedoMeterApp() {
    override fun onCreate() {
        clear(GoogleMobileAdsConsentManager::class.java, "instance")
        clear(AdSdkCoordinator::class.java, "dispatcher")
        clear(FullScreenAdGate::class.java, "owner")
        clear(PrivacyAdState::class.java, "owner")
        clear(RouteServiceAdProtection::class.java, "owner")
        clear(MyInterstitialManager::class.java, "mInterstitialAd", "isLoading", "isShowing", "lastAdShownAtMillis")
        MyApp.mCurrentLocation = null
        MyApp.appStatus = false
        MyApp.startTrip = null
        SpeedAnalogActivity.isSpeedometerRunning = false
        // Android's default handler ends the process; without one Crashlytics calls System.exit
        // when Firebase Sessions fails to bind its service under Robolectric.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        // FirebaseInitProvider does this on a device; Robolectric runs no manifest providers.
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }

    private fun clear(type: Class<*>, vararg names: String) = names.map(type::getDeclaredField).forEach {
        it.isAccessible = true
        it.set(null, when (it.type) { java.lang.Boolean.TYPE -> false; java.lang.Long.TYPE -> 0L; else -> null })
    }
}
