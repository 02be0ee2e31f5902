/*
 * Builds the horizontal gradient shader for the indicator border by picking one of ten border
 * color arrays from WheelColorConstants by theme key. Keys "0" to "9" select the array with that
 * suffix, and null or any other key uses array 0. The gradient spans the given rectangle's width
 * along its top edge.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.sub_views;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.theming.WheelColorConstants;

public abstract class BorderColoringKt {
    /**
     * Returns a new LinearGradient on each call. The rectangle must be non-null, but a null theme
     * key is allowed.
     */
    public static final Shader prepareBorderGradient(String themeColor, RectF indicatorBorderRect) {
        int[] BORDER_COLORS;

        Intrinsics.checkNotNullParameter(indicatorBorderRect, "indicatorBorderRect");
        // This check comes first because a switch on a null String throws NullPointerException.
        if (themeColor != null) {
            switch (themeColor) {
                case "0":
                    BORDER_COLORS = WheelColorConstants.INSTANCE.getBORDER_COLORS_INT_ARRAY_0();
                    break;
                case "1":
                    BORDER_COLORS = WheelColorConstants.INSTANCE.getBORDER_COLORS_INT_ARRAY_1();
                    break;
                case "2":
                    BORDER_COLORS = WheelColorConstants.INSTANCE.getBORDER_COLORS_INT_ARRAY_2();
                    break;
                case "3":
                    BORDER_COLORS = WheelColorConstants.INSTANCE.getBORDER_COLORS_INT_ARRAY_3();
                    break;
                case "4":
                    BORDER_COLORS = WheelColorConstants.INSTANCE.getBORDER_COLORS_INT_ARRAY_4();
                    break;
                case "5":
                    BORDER_COLORS = WheelColorConstants.INSTANCE.getBORDER_COLORS_INT_ARRAY_5();
                    break;
                case "6":
                    BORDER_COLORS = WheelColorConstants.INSTANCE.getBORDER_COLORS_INT_ARRAY_6();
                    break;
                case "7":
                    BORDER_COLORS = WheelColorConstants.INSTANCE.getBORDER_COLORS_INT_ARRAY_7();
                    break;
                case "8":
                    BORDER_COLORS = WheelColorConstants.INSTANCE.getBORDER_COLORS_INT_ARRAY_8();
                    break;
                case "9":
                    BORDER_COLORS = WheelColorConstants.INSTANCE.getBORDER_COLORS_INT_ARRAY_9();
                    break;
                default:
                    BORDER_COLORS = WheelColorConstants.INSTANCE.getBORDER_COLORS_INT_ARRAY_0();
                    break;
            }
        } else BORDER_COLORS = WheelColorConstants.INSTANCE.getBORDER_COLORS_INT_ARRAY_0();

        // The start and end points share the top y, so the colors change only along x. With left
        // 10 and width 200, the 0.5 stop sits at x 110. The color array needs one entry for each
        // of the eight positions, or the constructor rejects it. REPEAT tiles the pattern past
        // either end of the rectangle.
        return new LinearGradient(indicatorBorderRect.left, indicatorBorderRect.top, indicatorBorderRect.left + indicatorBorderRect.width(), indicatorBorderRect.top, BORDER_COLORS,
                new float[]{0.0f, 0.08f, 0.24f, 0.46f, 0.5f, 0.61f, 0.85f, 1.0f}, Shader.TileMode.REPEAT);
    }


}
