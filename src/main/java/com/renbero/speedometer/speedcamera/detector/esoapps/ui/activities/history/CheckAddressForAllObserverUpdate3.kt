/*
 * Sets viewModel.observer to true whenever invoked; it takes no arguments.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history

class CheckAddressForAllObserverUpdate3(private val viewModel: HistoryViewModel) {
    operator fun invoke() {
        viewModel.observer.value = true
    }
}
