/*
 * Robolectric tests start the launcher activity under the application class named in the manifest,
 * with the network marked online. They check that it finishes and hands over to the Settings hub.
 * A run under the French locale checks the stored language, the default locale and that consent
 * was asked. A second run first grants a premium purchase through the billing client's owned list
 * and checks that consent is skipped.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.start

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.renbero.speedometer.speedcamera.detector.SpeedoMeterApp
import com.renbero.speedometer.speedcamera.detector.esoapps.prference.IAPPreference
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities.SettingsAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities.online
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/** The launcher, started under the manifest's application, hands over to the Settings hub. */
@RunWith(RobolectricTestRunner::class)
class SplashActTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the preferences anew rather than once at construction.
     */
    private val consentAsked get() = app.getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE).contains("status")

    /** Online over Wi-Fi, then the launcher as Android starts it; returns the screen it hands over to. */
    private fun launch(): Intent {
        online()
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        // Runs the splash's posted work, including its hand-over, before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    @Config(qualifiers = "fr")
    fun firstRunStoresSystemLanguageAsksConsentAndOpensSettings() {
        // Confirms the manifest's application class is in use, which the rest of the test relies
        // on.
        assertTrue(app is SpeedoMeterApp)
        val next = launch()
        assertEquals(SettingsAct::class.java.name, next.component?.className)
        // With the "fr" qualifier, the first run stores the system language and makes it the
        // default locale.
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(app).getString("language", null))
        assertEquals("fr", Locale.getDefault().language)
        assertTrue(consentAsked)
        // Reaching RESUMED shows that Settings can start from the intent the splash handed over.
        val settings = Robolectric.buildActivity(SettingsAct::class.java, next).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Lifecycle.State.RESUMED, settings.get().lifecycle.currentState)
    }

    @Test
    fun premiumUserSkipsConsent() {
        // The purchase is added and the looper idled before launch, so the posted purchase query
        // has already made the user premium.
        BillingClient.OWNED_FOR_TESTS.add(Purchase("15", Purchase.PurchaseState.PURCHASED, "t"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(GlobalContext.get().get<IAPPreference>(IAPPreference::class).isPremium())
        assertEquals(SettingsAct::class.java.name, launch().component?.className)
        assertFalse(consentAsked)
    }
}
