/*
 * Computes a complete address from a list of Address results and stores it as the start place of
 * the given History.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history

import android.location.Address
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.location_utils.getCompleteAddress

class CheckAddressForAllStartPlace(private val history: History) {
    operator fun invoke(list: List<Address>) {
        // Mutates the held History in place, overwriting any earlier startPlace.
        history.startPlace = list.getCompleteAddress()
    }
}
