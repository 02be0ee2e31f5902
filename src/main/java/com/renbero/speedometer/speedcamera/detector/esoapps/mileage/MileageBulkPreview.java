/*
 * Immutable trio of counts for a bulk mileage edit: the selected count, the changed count and the
 * preserved-rate count. The constructor accepts any ints without checking how they relate, and
 * equality and hashing use all three.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

public final class MileageBulkPreview {
    private final int selectedCount;
    private final int changedCount;
    private final int preservedRateCount;

    public MileageBulkPreview(int selectedCount, int changedCount, int preservedRateCount) {
        this.selectedCount = selectedCount;
        this.changedCount = changedCount;
        this.preservedRateCount = preservedRateCount;
    }

    public final int getSelectedCount() {
        return selectedCount;
    }

    public final int getChangedCount() {
        return changedCount;
    }

    public final int getPreservedRateCount() {
        return preservedRateCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MileageBulkPreview)) return false;
        MileageBulkPreview preview = (MileageBulkPreview) o;
        return selectedCount == preview.selectedCount
                && changedCount == preview.changedCount
                && preservedRateCount == preview.preservedRateCount;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so (3, 2, 1) hashes to (3*31+2)*31+1 = 2946.
        int result = Integer.hashCode(selectedCount);
        result = result * 31 + Integer.hashCode(changedCount);
        result = result * 31 + Integer.hashCode(preservedRateCount);
        return result;
    }

    @Override
    public String toString() {
        return "MileageBulkPreview(selectedCount=" + selectedCount + ", changedCount=" + changedCount
                + ", preservedRateCount=" + preservedRateCount + ")";
    }
}
