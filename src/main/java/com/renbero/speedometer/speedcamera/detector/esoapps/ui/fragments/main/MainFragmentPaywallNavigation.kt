/*
 * Suspends until the main fragment's view lifecycle is resumed, then opens PremiumActivity if the
 * view model returns a non-null paywall value.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.main

import android.content.Intent
import androidx.lifecycle.withResumed
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.subscription.PremiumActivity

internal suspend fun MainFragment.observePaywallNavigation() {
    with(viewLifecycleOwner) {
        lifecycle.withResumed {
            if (viewModel.consumePaywallNavigation() != null) {
                startActivity(Intent(requireActivity(), PremiumActivity::class.java))
            }
        }
    }
}
