/*
 * Fills the current element's startPlace from the held address list, via a copy of that element.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history

import android.location.Address
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.location_utils.getCompleteAddress

class GetLocForStartEndCurrentUpdate(private val viewModel: HistoryViewModel, private val list: List<Address>) {
    operator fun invoke() {
        // A null or false _savableElement skips the update, and a null current element stays null.
        if (viewModel._savableElement.value == true)
            viewModel._currentElement.value = viewModel._currentElement.value?.copy(startPlace = list.getCompleteAddress())
    }
}
