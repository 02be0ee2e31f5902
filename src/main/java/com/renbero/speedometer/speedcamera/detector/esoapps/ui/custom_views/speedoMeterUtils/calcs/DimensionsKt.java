/*
 * Converts a length in density-independent pixels to pixels using the context's display density.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.calcs;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public abstract class DimensionsKt {


    public static final float dpTOpx(Context context, float dp) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // For example, a density of 2.0 turns 24 dp into 48 px.
        return context.getResources().getDisplayMetrics().density * dp;
    }
}
