/*
 * Immutable position made of an end time and a history id. Equality and hashing use both values,
 * so two cursors with the same end time are told apart by history id.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

public final class MileageCursor {
    private final long endTime;
    private final long historyId;

    public MileageCursor(long endTime, long historyId) {
        this.endTime = endTime;
        this.historyId = historyId;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final long getHistoryId() {
        return historyId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MileageCursor)) return false;
        MileageCursor cursor = (MileageCursor) o;
        return endTime == cursor.endTime && historyId == cursor.historyId;
    }

    @Override
    public int hashCode() {
        // Example: endTime 10 and historyId 4 give 10*31+4 = 314, since Long.hashCode of a small
        // non-negative long is the value itself.
        return Long.hashCode(endTime) * 31 + Long.hashCode(historyId);
    }

    @Override
    public String toString() {
        return "MileageCursor(endTime=" + endTime + ", historyId=" + historyId + ")";
    }
}
