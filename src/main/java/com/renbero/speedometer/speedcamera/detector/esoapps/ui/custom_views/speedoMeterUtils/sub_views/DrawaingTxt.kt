/*
 * Canvas extension functions that draw a string anchored at a point by measuring its glyph bounds
 * into a caller-supplied Rect and shifting the baseline from those bounds. Each call overwrites
 * that Rect, so one Rect can be reused per call.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.sub_views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.calcs.DimensionsKt.dpTOpx
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.constants.minusXValue
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.constants.minusYValue

fun Canvas.drawBigTxt(
    context: Context,
    bigTextBounds: Rect,
    text: String,
    x: Float,
    y: Float,
    paint: Paint,
    normalStateTxtSizeForBiggerTxt: Boolean,
    normalStateTxtSizeForSmallTxt: Boolean,
    smallTextBounds: Rect
) {
    paint.measureText(text)
    paint.getTextBounds(text, 0, text.length, bigTextBounds)
    // Subtracting exactCenterX centres the glyphs on x, and subtracting half the height lifts the
    // baseline; minusXValue and minusYValue then apply further text-dependent offsets.
    drawText(
        text,
        x - bigTextBounds.exactCenterX() - minusXValue(
            context = context,
            txtToDraw = text
        ),
        y - bigTextBounds.height() / 2 - minusYValue(
            context = context,
            txtToDraw = text,
            isLandscape = normalStateTxtSizeForBiggerTxt,
            isFullScreen = normalStateTxtSizeForSmallTxt
        ),
        paint
    )
}

fun Canvas.drawSmallTxt(
    context: Context,
    smallTextBounds: Rect,
    text: String,
    x: Float,
    y: Float,
    tickLabelTextSize: Float,
    paint: Paint,
    speedUnitFlag: Boolean
) {
    paint.getTextBounds(text, 0, text.length, smallTextBounds)

    // centerY() is an Int, so the halving truncates: bounds top -21, bottom 0 give centerY -10 and
    // a baseline of y-5, and when speedUnitFlag is set the text rises a further 27dp.
    drawText(
        text,
        x-smallTextBounds.exactCenterX(),
        y + smallTextBounds.centerY()/2 - (if (speedUnitFlag) dpTOpx(context, 27f) else 0f),
        paint
    )
}

fun Canvas.drawTextCentred(
    ticksTextBounds: Rect,
    text: String,
    cx: Float,
    cy: Float,
    paint: Paint
) {
    paint.getTextBounds(text, 0, text.length, ticksTextBounds)
    // Subtracting exactCenterY puts the glyphs' visual middle on cy: bounds top -20, bottom 4 give
    // -8, so the baseline lands at cy+8.
    drawText(text, cx - ticksTextBounds.exactCenterX(), cy - ticksTextBounds.exactCenterY(), paint)
}
