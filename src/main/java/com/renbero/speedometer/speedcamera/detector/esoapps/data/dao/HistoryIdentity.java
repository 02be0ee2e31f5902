/*
 * Identifies a history entry by two long timestamps, a current system time and a start time; two
 * instances are equal only when both values match, so it can serve as a map or set key.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.data.dao;

public final class HistoryIdentity {

    private final long currentSystemTime;

    private final long startTime;

    public HistoryIdentity(long currentSystemTime, long startTime) {
        this.currentSystemTime = currentSystemTime;
        this.startTime = startTime;
    }

    public final long getCurrentSystemTime() {
        return currentSystemTime;
    }

    public final long getStartTime() {
        return startTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HistoryIdentity)) return false;
        HistoryIdentity that = (HistoryIdentity) other;
        return currentSystemTime == that.currentSystemTime
                && startTime == that.startTime;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together; the start time is added after a
        // multiply by 31, so swapping the two values usually changes the hash.
        int result = Long.hashCode(currentSystemTime);
        result = 31 * result + Long.hashCode(startTime);
        return result;
    }

    @Override
    public String toString() {
        return "HistoryIdentity(currentSystemTime=" + currentSystemTime
                + ", startTime=" + startTime + ")";
    }
}
