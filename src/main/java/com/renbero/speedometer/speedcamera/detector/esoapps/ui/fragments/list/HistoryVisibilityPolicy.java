/*
 * Filters history rows for display into a new list that keeps the input order and drops each row
 * whose current system time is -1.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.list;

import kotlin.jvm.internal.Intrinsics;

import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HistoryVisibilityPolicy {
    public static final HistoryVisibilityPolicy INSTANCE = new HistoryVisibilityPolicy();

    private HistoryVisibilityPolicy() {}

    /**
     * The input list is left unchanged, and empty input gives an empty list. For example, rows
     * with times 5, -1 and 9 yield the rows with 5 and 9.
     */
    public final List<History> visibleRows(List<History> rows) {
        Intrinsics.checkNotNullParameter(rows, "rows");
        List<History> result = new ArrayList<>();
        Iterator<History> iterator = rows.iterator();

        while (iterator.hasNext()) {
            History row = iterator.next();
            // Rows whose time is -1 are hidden.
            if (row.getCurrentSystemTime() != -1L) {
                result.add(row);
            }
        }

        return result;
    }
}
