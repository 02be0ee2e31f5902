/*
 * Robolectric tests open the paywall the way Settings does: they click its upgrade view and build
 * the activity from the intent that click started. They then read the plan prices and drive the
 * subscribe, retry and close controls. The billing client here answers from a product catalogue
 * and cancels each purchase flow unless OWNED_FOR_TESTS holds purchases. NO_OFFERS_FOR_TESTS makes
 * it offer nothing. Premium state is read from the IAPPreference in Koin's global context.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.subscription

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.renbero.speedometer.speedcamera.detector.R
import com.renbero.speedometer.speedcamera.detector.esoapps.prference.IAPPreference
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history.ResultsListActivity
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities.SettingsAct
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The paywall opened from Settings' upgrade, over the billing stand-in's catalogue. */
@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {

    private val iap: IAPPreference = GlobalContext.get().get(IAPPreference::class)

    private fun openFromSettings(): Pair<SettingsAct, PremiumActivity> {
        val settings = Robolectric.buildActivity(SettingsAct::class.java).setup().get()
        settings.requireViewById<View>(R.id.upgradeTv).performClick()
        // The click only records the intent; the paywall runs once it is built from that intent
        // below.
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, started.component?.className)
        val paywall = Robolectric.buildActivity(PremiumActivity::class.java, started).setup().get()
        // Lets the posted billing connection and catalogue answers arrive before prices are read.
        idle()
        return settings to paywall
    }

    /**
     * Collects the text of each subscriptionPrice view, depth first, whether shown or not.
     */
    private fun prices(view: View): List<String> = when {
        view.id == R.id.subscriptionPrice -> listOf((view as TextView).text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { prices(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun plansShowTheirPricesAndBuyingEndsCancelled() {
        val (_, paywall) = openFromSettings()
        // Compared as a set, so the plan order does not matter.
        assertEquals(setOf("$4.99", "$29.99", "$49.99"), prices(paywall.window.decorView).toSet())
        paywall.requireViewById<View>(R.id.btnSubscribe).performClick()
        // The yearly plan comes preselected; its terms are confirmed before the store opens.
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The purchase flow answers USER_CANCELED, so the user stays non-premium and the paywall
        // stays open.
        idle()
        assertFalse(iap.isPremium())
        assertFalse(paywall.isFinishing)
        paywall.requireViewById<View>(R.id.crossBtn).performClick()
        assertTrue(paywall.isFinishing)
    }

    @Test
    fun emptyCatalogueOffersRetryThatLoadsIt() {
        // A static flag, reset below before the retry so that the retry finds offers.
        BillingClient.NO_OFFERS_FOR_TESTS = true
        val (_, paywall) = openFromSettings()
        val status = paywall.requireViewById<TextView>(R.id.catalogStatus)
        assertEquals(paywall.getString(R.string.billing_catalog_empty), status.text.toString())
        BillingClient.NO_OFFERS_FOR_TESTS = false
        idle(3000)
        // After the clock has moved 3 s, retry queries again, now with offers available.
        paywall.requireViewById<View>(R.id.catalogRetry).performClick()
        idle()
        // The recovery panel hides, and all three prices appear.
        assertEquals(View.GONE, paywall.requireViewById<View>(R.id.catalogRecovery).visibility)
        assertEquals(3, prices(paywall.window.decorView).size)
    }

    @Test
    fun purchaseGrantedByTheStoreMakesTheUserPremium() {
        // Owned before the paywall opens, so the startup purchase query finds it and Settings
        // hides its upgrade view.
        BillingClient.OWNED_FOR_TESTS.add(Purchase("13", Purchase.PurchaseState.PURCHASED, "token"))
        val (settings, _) = openFromSettings()
        assertTrue(iap.isPremium())
        assertFalse(settings.requireViewById<View>(R.id.upgradeTv).isShown)
        val list = Robolectric.buildActivity(ResultsListActivity::class.java).setup().get()
        // The results list hides its ad view for a premium user.
        assertEquals(View.GONE, list.requireViewById<View>(R.id.adView).visibility)
    }
}
