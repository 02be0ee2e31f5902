/*
 * Keeps the mileage list screen's state in a ViewModel: the loaded rows, selected ids, paging
 * cursors, loading and end flags, date and draft state, and a LiveData for signalling changes.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MileageScreenState : ViewModel() {
    val rows = mutableListOf<MileageEntry>()
    val selected = linkedMapOf<Long, Long>()
    var cursor: MileageCursor? = null
    var pageAfter: MileageCursor? = null
    var initialized = false
    var busy = false
    var end = false
    var unreimbursed = false
    var message: Int? = null
    val dates = MileageDateState()
    var draft: MileageDraft? = null
    internal val defaultsState = MileageDefaultsState()
    val changed = MutableLiveData<Long>()

    fun replacePage(cursor: MileageCursor?, page: List<MileageEntry>) {
        // The new position is computed from the cursor and page before rows is cleared. Rows are
        // then replaced wholesale, never appended.
        val newest = MileageUiPolicy.newestPosition(cursor, page)
        rows.clear()
        rows += page
        pageAfter = newest.after
        this.cursor = newest.cursor
        end = newest.end
    }
}
