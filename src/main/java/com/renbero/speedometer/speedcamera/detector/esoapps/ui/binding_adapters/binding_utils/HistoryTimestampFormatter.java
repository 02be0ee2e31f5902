/*
 * Formats an epoch-millisecond timestamp as date and time joined by " | ". The caller supplies
 * both DateFormat objects, so the caller also decides locale and style.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.binding_utils;

import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.util.Date;

public final class HistoryTimestampFormatter {
    public static final HistoryTimestampFormatter INSTANCE = new HistoryTimestampFormatter();

    private HistoryTimestampFormatter() {
    }

    public final String format(long timestamp, DateFormat dateFormat, DateFormat timeFormat) {
        Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
        Intrinsics.checkNotNullParameter(timeFormat, "timeFormat");
        // Both formats render the same Date, so the two halves always describe one instant.
        Date date = new Date(timestamp);
        return dateFormat.format(date) + " | " + timeFormat.format(date);
    }
}
