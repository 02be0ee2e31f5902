/*
 * Acts as the collector for a flow of History lists, publishing each emitted list into the view
 * model's _allDbElements value.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history

import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History
import kotlinx.coroutines.flow.FlowCollector

class GetAllFromDbCollector(private val viewModel: HistoryViewModel) : FlowCollector<List<History>> {
    override suspend fun emit(value: List<History>) {
        // Each emission replaces the previous list.
        viewModel._allDbElements.value = value
    }
}
