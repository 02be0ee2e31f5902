/*
 * Pairs a History record with an optional date string as a value object whose equality, hash and
 * text form all use both fields.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.data.dao;

import kotlin.jvm.internal.Intrinsics;

import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History;

public final class HistoryDateProjection {
    private final History history;
    /**
     * May be null; equals accepts two nulls as equal and hashCode counts a null date as 0.
     */
    private final String mileageTravelDate;

    /**
     * A null history throws here at once, which lets hashCode call history.hashCode without a null
     * test.
     */
    public HistoryDateProjection(History history, String mileageTravelDate) {
        Intrinsics.checkNotNullParameter(history, "history");
        this.history = history;
        this.mileageTravelDate = mileageTravelDate;
    }

    public final History getHistory() {
        return this.history;
    }

    public final String getMileageTravelDate() {
        return this.mileageTravelDate;
    }

    public String toString() {
        return "HistoryDateProjection(history=" + this.history + ", mileageTravelDate=" + this.mileageTravelDate + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistoryDateProjection)) {
            return false;
        }
        HistoryDateProjection historyDateProjection = (HistoryDateProjection) other;
        if (!Intrinsics.areEqual(this.history, historyDateProjection.history)) {
            return false;
        }
        if (!Intrinsics.areEqual(mileageTravelDate, historyDateProjection.mileageTravelDate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.history.hashCode();
        // Standard 31-based combination: the history hash times 31, plus the date hash or 0 when
        // the date is null.
        return (result * 31) + (this.mileageTravelDate == null ? 0 : this.mileageTravelDate.hashCode());
    }
}
