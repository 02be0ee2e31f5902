package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

/**
 * View-independent edit lifecycle for mileage-rate defaults.
 *
 * [beginSave] leaves the draft open and returns a copy to be saved, so a failed write can be
 * retried without re-entering the rate. The host must call [finishSave] when the write completes;
 * `clearEdits = true` closes the draft. [cancel] has no effect while a save is in progress.
 */
internal class MileageDefaultsState {
    var draft: MileageDefaultsDraft? = null
        private set
    var saving: Boolean = false
        private set

    fun open(initial: MileageDefaultsDraft): MileageDefaultsDraft {
        // Opening during a save throws IllegalStateException.
        check(!saving)
        // An existing draft wins over initial, so reopening keeps unsaved edits. The live draft is
        // returned.
        return draft ?: initial.copy().also { draft = it }
    }

    fun restore(saved: MileageDefaultsDraft) {
        // Never overwrites an open draft or a draft that is being saved.
        if (draft == null && !saving) draft = saved.copy()
    }

    fun beginSave(): MileageDefaultsDraft {
        check(!saving)
        val current = checkNotNull(draft)
        // Edits made during the save do not change the snapshot being written.
        val snapshot = current.copy()
        saving = true
        return snapshot
    }

    fun finishSave(clearEdits: Boolean) {
        // Calling this without beginSave throws IllegalStateException.
        check(saving)
        if (clearEdits) draft = null
        saving = false
    }

    /** Discards the open draft unless a save is in progress. */
    fun cancel() {
        if (!saving) draft = null
    }
}
