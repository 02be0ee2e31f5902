/*
 * Dp sizes and offsets for drawing the speed value, with special cases for the "--" placeholder
 * and for texts containing the digit 1; each helper converts dp to pixels through dpTOpx.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.constants

import android.content.Context
import android.graphics.Paint
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.calcs.DimensionsKt.dpTOpx

fun Paint.editTextSizeDashCase(
    context: Context,
    txtToDraw: String,
    textSizeAllCases: Float,
    textSizeReduceSizeCase: Float
) {
    // For "--" the size is reduced, e.g. 40 and 10 give 30 dp.
    if (txtToDraw == "--") {
        this.textSize = dpTOpx(context, (textSizeAllCases - textSizeReduceSizeCase))
    } else {
        this.textSize = dpTOpx(context, textSizeAllCases)
    }
}

val overrAllSpeedUnitSize = 25f

fun minusXValue(
    context: Context,
    txtToDraw: String,
    speedValueTxtCxPadding: Float = 11f
): Float {

    // Any "1" in the text, e.g. "61", yields the padding (11 dp by default); other texts get no x
    // shift.
    if (txtToDraw.contains("1")) {
        return dpTOpx(context, speedValueTxtCxPadding)
    }
    return dpTOpx(context, 0f)

}

/**
 * Setters are private, so these sizes can only change from within this file.
 */
var portraitSpeedValueSize = 85f
    private set
private var speedValueTxtCxPadding = 11f

private var speedValueTxtCYPortraitPadding = 45f
private var speedValueTxtCYLandscapePadding = 35f
private var speedValueTxtCYFullScreenPortraitPadding = 45f

var minusValuePortrait = 50f
    private set
var minusValueFullScreenPortrait = 50f
    private set
var minusValueLandscape = 55f
    private set

var landscapeSpeedValueSize = 75f
    private set
var landscapeFullScreenSpeedValueSize = 70f
    private set
fun minusYValue(
    context: Context,
    txtToDraw: String,
    isLandscape: Boolean,
    isFullScreen: Boolean
): Float {

    if (txtToDraw == "--") {
        // Full screen is checked before landscape, so a full-screen landscape "--" uses 65 dp;
        // other texts get the full-screen padding in full screen and no shift otherwise.
        if (isFullScreen) {
            return dpTOpx(context, 65f)
        } else if (isLandscape) {
            return dpTOpx(context, speedValueTxtCYLandscapePadding)
        }
        return dpTOpx(context, speedValueTxtCYPortraitPadding)
    }

    if (isFullScreen) {
        return dpTOpx(context, speedValueTxtCYFullScreenPortraitPadding)
    }
    return dpTOpx(context, 0f)

}
