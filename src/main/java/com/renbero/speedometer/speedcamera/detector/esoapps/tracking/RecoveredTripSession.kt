package com.renbero.speedometer.speedcamera.detector.esoapps.tracking

/** State of a trip restored from a checkpoint: active until cleared, paused until resumed. */
class RecoveredTripSession {
    var isActive = false
        private set
    var awaitingResume = false
        private set

    fun restored() {
        isActive = true
        awaitingResume = true
    }

    fun resume(): Boolean {
        if (!awaitingResume) return false
        awaitingResume = false
        return true
    }

    /** Pauses a running recovered trip that has a start but lacks its end or its history row. */
    fun pauseUnfinished(hasStart: Boolean, hasEnd: Boolean, hasHistory: Boolean = true): Boolean {
        if (!isActive || !hasStart || hasEnd && hasHistory) return false
        awaitingResume = true
        return true
    }

    fun clear() {
        isActive = false
        awaitingResume = false
    }
}
