/*
 * Immutable pair of a history id and a start time that identifies one trip. Two instances holding
 * the same pair are equal and hash alike, so Objects.equals comparisons on this type match by
 * value.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

public final class MileageIdentity {
    private final long historyId;
    private final long startTime;

    public MileageIdentity(long historyId, long startTime) {
        this.historyId = historyId;
        this.startTime = startTime;
    }

    public final long getHistoryId() { return historyId; }
    public final long getStartTime() { return startTime; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MileageIdentity)) return false;
        MileageIdentity that = (MileageIdentity) other;
        return historyId == that.historyId && startTime == that.startTime;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones, and the two results are combined
        // with the usual multiply-by-31 step.
        int result = Long.hashCode(historyId);
        result = result * 31 + Long.hashCode(startTime);
        return result;
    }

    @Override
    public String toString() {
        return "MileageIdentity(" +
                "historyId=" + historyId +
                ", startTime=" + startTime +
                ")";
    }
}
