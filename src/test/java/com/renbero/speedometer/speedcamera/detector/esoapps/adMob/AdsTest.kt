package com.renbero.speedometer.speedcamera.detector.esoapps.adMob

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.renbero.speedometer.speedcamera.detector.CompassActivity
import com.renbero.speedometer.speedcamera.detector.LiveRouteServ
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history.ResultsListActivity
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities.SettingsAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.start.SplashAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/** App-open, interstitial, rewarded and banner ads as a free, a premium and an unconsented user meet them. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    private val app = RuntimeEnvironment.getApplication()

    // The ad SDK initializes on a worker thread that answers on the main looper.
    private fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    // Robolectric runs no manifest providers, so the process lifecycle androidx.startup drives on
    // a device is moved here.
    private fun process(event: Lifecycle.Event) =
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(event)

    // Robolectric's default network is cellular; a network with no transport counts as none.
    private fun offline() = app.getSystemService(ConnectivityManager::class.java)!!.let {
        shadowOf(it).setNetworkCapabilities(it.activeNetwork, ShadowNetworkCapabilities.newInstance())
    }

    // Ads shown in this test's app (managers of earlier tests' apps still follow the process).
    private fun shown(ads: List<Activity>) = ads.filter { it.application === app }

    private fun <T : Activity> open(from: Activity, tile: Int, type: Class<T>): ActivityController<T> {
        from.findViewById<View>(tile)!!.performClick()
        return Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().also { settle() }
    }

    /** Launches the app and waits for Settings. */
    private fun launch(): ActivityController<SettingsAct> {
        process(Lifecycle.Event.ON_STOP)
        val splash = Robolectric.buildActivity(SplashAct::class.java).create().start()
        process(Lifecycle.Event.ON_START)
        splash.resume()
        settle()
        val settings = Robolectric.buildActivity(SettingsAct::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        splash.pause().stop().destroy()
        settle()
        // Counted from here on: the stand-in answers consent at once, so Splash finishes before
        // it could take the first start's opportunity, and Settings may show one already.
        AppOpenAd.SHOWN_FOR_TESTS.clear()
        InterstitialAd.SHOWN_FOR_TESTS.clear()
        return settings
    }

    /** Leaves Settings for the home screen and comes back. */
    private fun ActivityController<SettingsAct>.returnTo(): SettingsAct {
        pause().stop()
        process(Lifecycle.Event.ON_STOP)
        restart()
        process(Lifecycle.Event.ON_START)
        resume()
        settle()
        return get()
    }

    private fun launchAndReturn() = launch().returnTo()

    /** Opens history from Settings and leaves it with back. */
    private fun leaveHistory(settings: SettingsAct): Activity {
        val history = open(settings, R.id.odometerLn, ResultsListActivity::class.java).get()
        history.onBackPressedDispatcher.onBackPressed()
        settle()
        return history
    }

    @Test
    fun freeUserGetsAppOpenOnReturnBannerOnCompassAndInterstitialLeavingHistory() {
        val settings = launchAndReturn()
        assertEquals(listOf(settings), shown(AppOpenAd.SHOWN_FOR_TESTS))
        val banner = open(settings, R.id.compassLn, CompassActivity::class.java).get().findViewById<ViewGroup>(R.id.adView)!!
        assertTrue(banner.isShown && banner.getChildAt(0) is AdView)
        assertEquals(listOf(leaveHistory(settings)), shown(InterstitialAd.SHOWN_FOR_TESTS))
    }

    @Test
    fun freeUserUnlocksLockedThemeByWatchingRewardedAd() {
        val settings = launchAndReturn()
        val themes = settings.findViewById<RecyclerView>(R.id.themeRv)!!
        themes.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        settle()
        val choice = settings.supportFragmentManager.findFragmentByTag("theme_reward_choice") as DialogFragment
        choice.requireView().findViewById<View>(R.id.watchAd)!!.performClick()
        settle()
        assertEquals("5", PreferenceManager.getDefaultSharedPreferences(app).getString("theme_pref", null))
    }

    @Test
    fun freeUserGetsNoFullScreenAdWhileLiveRouteServiceRuns() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val settings = launch()
        val route = Robolectric.buildService(LiveRouteServ::class.java, Intent().putExtra("KEY_START_SERVICE", true)).create().startCommand(0, 1)
        leaveHistory(settings.returnTo())
        route.destroy()
        assertEquals(emptyList<Activity>(), shown(AppOpenAd.SHOWN_FOR_TESTS + InterstitialAd.SHOWN_FOR_TESTS))
    }

    @Test
    fun premiumUserWhoConsentedGetsNoFullScreenAd() {
        app.getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE).edit().putInt("status", 3).commit()
        BillingClient.OWNED_FOR_TESTS.add(Purchase("15", Purchase.PurchaseState.PURCHASED, "t"))
        settle()
        leaveHistory(launchAndReturn())
        assertEquals(emptyList<Activity>(), shown(AppOpenAd.SHOWN_FOR_TESTS + InterstitialAd.SHOWN_FOR_TESTS))
    }

    @Test
    fun offlineUserWhoWasNeverAskedForConsentGetsNoFullScreenAd() {
        offline()
        leaveHistory(launchAndReturn())
        assertEquals(emptyList<Activity>(), shown(AppOpenAd.SHOWN_FOR_TESTS + InterstitialAd.SHOWN_FOR_TESTS))
    }
}
