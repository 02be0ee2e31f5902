/*
 * Tracks which paywall page is showing and supplies its fragments. fragmentInitialization returns
 * the first page as paywall_1. showPaywallTwoFragment updates a global paywall count, marks
 * paywall_2 and passes a DiscountPaywallFragment to paywallTwoFragment for the activity.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.paywall

import android.content.Context
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.H_2
import androidx.lifecycle.Z_2

import com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.paywall.DiscountPaywallFragment
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.paywall.PaywallFragment
import com.renbero.speedometer.speedcamera.util.commonUtil.SharedPref

class PaywallActViewModel() : Z_2() {
    val paywallTwoFragment = H_2<Fragment>()
    /**
     * Reading this before either method has run throws, because nothing sets it at construction.
     */
    lateinit var paywallId: String

    fun fragmentInitialization(context: Context): Fragment {
        paywallId = "paywall_1"
        return PaywallFragment()
    }

    fun showPaywallTwoFragment(context: Context) {
        SharedPref.updateGlobalPaywallCount(context)
        Log.d(">>>>PaywallViewModel","paywall_2")
        paywallId = "paywall_2"
        paywallTwoFragment.g(DiscountPaywallFragment())
    }
}
