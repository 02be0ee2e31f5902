/*
 * Suspending step that passes an address list to GetLocForStartEndEndUpdate so the current
 * element's endPlace is set.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history

import android.location.Address
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetLocForStartEndEndLoader(private val viewModel: HistoryViewModel) {
    suspend operator fun invoke(list: List<Address>) {
        // The current element is updated on the main thread
        withContext(Dispatchers.Main) {
            // A new update object is built on each call, capturing the given list.
            GetLocForStartEndEndUpdate(viewModel, list)()
        }
    }
}
