/*
 * Builds the shared analytics event shapes. Screen views and purchase stages use lower-cased enum
 * names as parameter values, and trip durations are sorted into five labels.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.analytics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class UxEventPolicy {

    public static final UxEventPolicy INSTANCE = new UxEventPolicy();

    private UxEventPolicy() {
    }

    public final UxEvent screen(UxScreen screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        // screen_name and screen_class get the same value; for example, SPEEDOMETER_FULLSCREEN
        // becomes speedometer_fullscreen for both.
        return new UxEvent(
                "screen_view",
                MapsKt.mapOf(
                        new Pair<>("screen_name", screen.name().toLowerCase(java.util.Locale.ROOT)),
                        new Pair<>("screen_class", screen.name().toLowerCase(java.util.Locale.ROOT))
                ),
                null,
                4,
                null
        );
    }

    public final UxEvent purchase(PurchaseStage stage) {
        Intrinsics.checkNotNullParameter(stage, "stage");
        return new UxEvent(
                "ux_purchase",
                MapsKt.mapOf(
                        new Pair<>("stage", stage.name().toLowerCase(java.util.Locale.ROOT))
                ),
                null,
                4,
                null
        );
    }

    /**
     * Each bound is an exclusive upper limit in seconds. 59 gives under_1m, 60 gives 1_to_5m, 3599
     * gives 15_to_60m, and 3600 or more gives over_60m. Negative input falls into under_1m.
     */
    public final String durationBucket(int seconds) {
        if (seconds < 60) return "under_1m";
        if (seconds < 300) return "1_to_5m";
        if (seconds < 900) return "5_to_15m";
        if (seconds < 3600) return "15_to_60m";
        return "over_60m";
    }
}
