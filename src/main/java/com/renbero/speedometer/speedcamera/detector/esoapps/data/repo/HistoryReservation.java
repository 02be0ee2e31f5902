/*
 * Holds a History row together with a flag telling whether that row was already saved, as an
 * immutable value whose equality, hash and text form all cover both fields. The row must be
 * non-null, and the constructor rejects null through the Kotlin parameter check.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.data.repo;

import kotlin.jvm.internal.Intrinsics;

import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History;

public final class HistoryReservation {
    private final boolean alreadySaved;
    private final History row;

    public HistoryReservation(History row, boolean alreadySaved) {
        Intrinsics.checkNotNullParameter(row, "row");
        this.row = row;
        this.alreadySaved = alreadySaved;
    }

    public final boolean getAlreadySaved() {
        return alreadySaved;
    }

    public final History getRow() {
        return row;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("HistoryReservation(row=");
        builder.append(this.row);
        builder.append(", alreadySaved=");
        return builder.append(this.alreadySaved).append(')').toString();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistoryReservation)) {
            return false;
        }
        HistoryReservation historyReservation = (HistoryReservation) other;
        return Intrinsics.areEqual(this.row, historyReservation.row) && this.alreadySaved == historyReservation.alreadySaved;
    }

    public int hashCode() {
        // Multiplies the row hash by 31 and adds the flag hash, so reservations for equal rows
        // still differ when only the flag differs.
        return Boolean.hashCode(this.alreadySaved) + (this.row.hashCode() * 31);
    }
}
