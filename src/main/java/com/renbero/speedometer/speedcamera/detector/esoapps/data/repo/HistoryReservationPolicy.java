/*
 * Chooses among History rows for one trip. canonical keeps the rows that a TripHistoryIdentity
 * matches as saved and returns the single match. originalIsSaved tells whether an existing row is
 * saved with the same start time. temporary picks a row whose current system time is -1, the value
 * these methods treat as not yet saved.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.data.repo;

import kotlin.jvm.internal.Intrinsics;

import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HistoryReservationPolicy {
    public static final HistoryReservationPolicy INSTANCE = new HistoryReservationPolicy();

    private HistoryReservationPolicy() {
    }

    public final History canonical(List<History> rows, TripHistoryIdentity identity) {
        Intrinsics.checkNotNullParameter(rows, "rows");
        Intrinsics.checkNotNullParameter(identity, "identity");
        ArrayList arrayList = new ArrayList();
        for (History history : rows) {
            if (identity.matchesSaved(history)) {
                arrayList.add(history);
            }
        }
        // Two or more saved rows with the same identity throw instead of one being picked; with no
        // match, singleOrNull returns null.
        if (arrayList.size() > 1) {
            throw new IllegalStateException("Ambiguous completed trip identity");
        }
        return (History) CollectionsKt.singleOrNull(arrayList);
    }

    public final boolean originalIsSaved(History original, TripHistoryIdentity identity) {
        Intrinsics.checkNotNullParameter(identity, "identity");
        return original != null && original.getCurrentSystemTime() != -1 && original.getStartTime() == identity.getStartTime();
    }

    public final History temporary(History reserved, History original) {
        if (reserved != null) {
            // A reserved row still marked -1 wins over the original; failing that, the original is
            // returned only if it also carries -1.
            History history = reserved.getCurrentSystemTime() == -1 ? reserved : null;
            if (history != null) {
                return history;
            }
        }
        if (original == null || original.getCurrentSystemTime() != -1) {
            return null;
        }
        return original;
    }
}
