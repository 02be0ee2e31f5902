/*
 * Waits for the resumed view lifecycle, then opens the result list only when the view model's save
 * value is exactly true.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.main

import androidx.lifecycle.withResumed

internal suspend fun MainFragment.observeSaveNavigation() {
    with(viewLifecycleOwner) {
        lifecycle.withResumed {
            if (viewModel.consumeSaveNavigation() == true) {
                goToResultList(true)
            }
        }
    }
}
