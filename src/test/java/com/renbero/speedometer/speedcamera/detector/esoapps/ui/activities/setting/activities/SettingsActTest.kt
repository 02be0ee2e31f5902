/*
 * Tests the jobs of the Settings hub, opened the way the launcher does it: through `SplashAct` and
 * the intent the splash screen starts. Each test clicks a view, calls `idle()` so posted work
 * runs, and then reads one of three things: the default SharedPreferences, the view's state, or
 * the intent that was started. Stored values are strings: "0"/"1" for km/h versus mph, the speed
 * limit as typed, and the theme's list position. `online()` and `hub()` are internal top-level
 * helpers, so other tests in the module can use them too.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities

import android.app.LocaleManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.renbero.speedometer.speedcamera.detector.CompassActivity
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history.ResultsListActivity
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.PermissionsAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.idle
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.start.SplashAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.subscription.PremiumActivity
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.dialog.MyRewardedAdDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** Online over Wi-Fi. */
internal fun online() {
    // Attaches Wi-Fi capabilities to the active network, so any check for a connected transport
    // finds one.
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
}

/** Settings as the launcher opens it. */
internal fun hub(): ActivityController<SettingsAct> {
    // Starts from `SplashAct` so that Settings receives the same intent and extras it gets on a
    // real launch. The controller is returned so callers can `recreate()` the screen.
    val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
    idle()
    return Robolectric.buildActivity(SettingsAct::class.java, shadowOf(splash).nextStartedActivity).setup().also { idle() }
}

/** The Settings hub's jobs, on SettingsAct as the launcher opens it (offline, free user). */
@RunWith(RobolectricTestRunner::class)
class SettingsActTest {

    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    private fun open() = hub().get()

    /**
     * Calls `idle()` after the click so handlers and posted work finish before the test asserts.
     */
    private fun SettingsAct.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun SettingsAct.speedText() = findViewById<TextView>(R.id.currentSpeedValueTv)!!.text.toString()

    @Test
    fun speedUnitIsSavedAndShown() {
        val settings = open()
        settings.click(R.id.mphUnitTv)
        // mph is stored as "1". Km/h is stored as "0", as checked below.
        assertEquals("1", prefs.getString("speed_unit_pref", null))
        assertTrue(settings.findViewById<View>(R.id.mphUnitTv)!!.isSelected)
        assertTrue(settings.speedText().endsWith(settings.getString(R.string.speedUnitMPH)))
        settings.click(R.id.kmUnitTv)
        assertEquals("0", prefs.getString("speed_unit_pref", null))
        assertTrue(settings.speedText().endsWith(settings.getString(R.string.speedUnitKmPH)))
    }

    private fun SettingsAct.enterLimit(value: String) {
        click(R.id.currentSpeedValueTv)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.speed_input_edt)!!.setText(value)
        // Confirming applies the typed value only when it is accepted. A refused value leaves the
        // stored limit unchanged.
        dialog.findViewById<View>(R.id.confirm_speed_tv)!!.performClick()
        idle()
    }

    @Test
    fun speedLimitIsSavedAndZeroRefused() {
        val settings = open()
        settings.enterLimit("90")
        assertEquals("90", prefs.getString("max_speed_pref", null))
        assertTrue(settings.speedText().startsWith("90.0"))
        settings.enterLimit("0")
        // Entering "0" keeps the earlier "90" and shows the speed-limit toast instead.
        assertEquals("90", prefs.getString("max_speed_pref", null))
        assertEquals(settings.getString(R.string.max_speed_toast_msg), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun alarmToggleSavesItsFlag() {
        val settings = open()
        settings.click(R.id.alarmImg)
        // Each default is the opposite of the expected value, so a missing key fails the assert
        // instead of passing by accident.
        assertFalse(prefs.getBoolean("alarm_pref", true))
        settings.click(R.id.alarmImg)
        assertTrue(prefs.getBoolean("alarm_pref", false))
    }

    /**
     * By default the view is found by `id`. Callers that need a different view pass 0 and the view
     * itself, as for the language row, whose clickable view is the grandparent of `langIcon`.
     */
    private fun SettingsAct.started(id: Int, view: View = findViewById(id)!!): Intent {
        view.performClick()
        idle()
        // `nextStartedActivity` pops the intent, so each call reads only what its own click
        // started.
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun tilesOpenTheirScreens() {
        val settings = open()
        val speedo = settings.started(R.id.speedoLn)
        assertEquals(PermissionsAct::class.java.name, speedo.component?.className)
        assertEquals("goSpeedo", speedo.getStringExtra("permissionKey"))
        assertEquals("goLoc", settings.started(R.id.mapLn).getStringExtra("permissionKey"))
        assertEquals(CompassActivity::class.java.name, settings.started(R.id.compassLn).component?.className)
        assertEquals(ResultsListActivity::class.java.name, settings.started(R.id.odometerLn).component?.className)
        assertEquals(PremiumActivity::class.java.name, settings.started(R.id.upgradeTv).component?.className)
        assertEquals(LanguageAct::class.java.name, settings.started(0, settings.findViewById<View>(R.id.langIcon)!!.parent.parent as View).component?.className)
        // Registers a maps package for the driving-directions intent, so the route tile resolves
        // it and sets that package on the intent it starts.
        val maps = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&origin=My+Location&travelmode=driving"))
        val mapsApp = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.google.android.apps.maps" } }
        shadowOf(settings.packageManager).addResolveInfoForIntent(maps, mapsApp)
        assertEquals("com.google.android.apps.maps", settings.started(R.id.routeLn).`package`)
        val policy = settings.started(R.id.privacyPolicyLn)
        // The privacy policy opens through a chooser that wraps an `ACTION_VIEW` intent.
        assertEquals(Intent.ACTION_CHOOSER, policy.action)
        assertEquals(Intent.ACTION_VIEW, policy.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.action)
    }

    private fun SettingsAct.pickTheme(position: Int) {
        findViewById<RecyclerView>(R.id.themeRv)!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun freeThemeIsSavedAndRepainted() {
        val settings = open()
        // A lambda, so each call reads the background color as it is at that moment, before and
        // after the repaint.
        val background = { (settings.findViewById<View>(R.id.mainAllLayout)!!.background as ColorDrawable).color }
        val before = background()
        settings.pickTheme(2)
        assertEquals("2", prefs.getString("theme_pref", null))
        assertNotEquals(before, background())
    }

    private fun SettingsAct.lockedThemeChoice(button: Int) {
        // The theme at position 5 is locked: picking it leaves `theme_pref` at "0" (also the
        // default when unset) and shows the reward dialog under the tag "theme_reward_choice".
        pickTheme(5)
        assertEquals("0", prefs.getString("theme_pref", "0"))
        val dialog = supportFragmentManager.findFragmentByTag("theme_reward_choice") as MyRewardedAdDialog
        dialog.requireView().findViewById<View>(button)!!.performClick()
        idle()
    }

    @Test
    fun lockedThemeIsAppliedOnceTheRewardedAdIsWatched() {
        val settings = open()
        // The device goes online before the choice is clicked, and the test expects the ad to be
        // watched and the locked theme 5 to be stored.
        online()
        settings.lockedThemeChoice(R.id.watchAd)
        assertEquals("5", prefs.getString("theme_pref", null))
    }

    @Test
    fun lockedThemeOffersPremium() {
        val settings = open()
        settings.lockedThemeChoice(R.id.buyPremium)
        assertEquals(PremiumActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
    }

    @Test
    fun languageIsSavedAndAppliedOnReturn() {
        val hub = hub()
        val settings = hub.get()
        // The picker is built from the intent the language row started, and the row at adapter
        // position 4 is the one expected to store "fr".
        val picker = Robolectric.buildActivity(LanguageAct::class.java, settings.started(0, settings.findViewById<View>(R.id.langIcon)!!.parent.parent as View)).setup().get()
        idle()
        picker.findViewById<RecyclerView>(R.id.rvLangs)!!.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertEquals("fr", prefs.getString("language", null))
        assertTrue(picker.isFinishing)
        // The choice is applied through the platform `LocaleManager` as the app's locale list, and
        // the picker then finishes.
        assertEquals("fr", picker.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags())
        // The platform recreates the app's screens when its locales change.
        val again = hub.recreate().get()
        assertEquals("fr", again.resources.configuration.locales[0].language)
        // After recreation, the current-language label shows the French name of the language.
        assertEquals("Français", again.findViewById<TextView>(R.id.defaultTv)!!.text.toString())
    }

    @Test
    fun privacyOptionsShowTheConsentForm() {
        val app = RuntimeEnvironment.getApplication()
        // A debug build asks consent as in the EEA, where privacy options are required.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        online()
        val settings = open()
        val button = settings.findViewById<View>(R.id.privacy_options_button)!!
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        idle()
        // After the consent form is shown, the button stays enabled and no error toast appears.
        assertTrue(button.isEnabled)
        assertNull(ShadowToast.getLatestToast())
    }
}
