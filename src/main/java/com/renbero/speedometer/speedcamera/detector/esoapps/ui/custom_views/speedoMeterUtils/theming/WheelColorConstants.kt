/*
 * Builds ten eight-entry colour arrays, one per dial-border theme, each parsed once from hex
 * strings into packed ARGB ints when the object is first used. Callers pick an array by theme and
 * index its stops from slow to fast.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.theming

import android.graphics.Color

// Eight stops per theme for the dial border, slow to fast; themes 6 to 9 run through their accent.
object WheelColorConstants {
    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string, so one bad entry
     * fails the whole object's initialization.
     */
    private fun colors(vararg hex: String) = IntArray(hex.size) { Color.parseColor(hex[it]) }

    val BORDER_COLORS_INT_ARRAY_0 = colors("#00E5FF", "#00B0FF", "#2979FF", "#651FFF", "#D500F9", "#F50057", "#FF1744", "#D50000")
    val BORDER_COLORS_INT_ARRAY_1 = colors("#00E676", "#76FF03", "#C6FF00", "#FFEA00", "#FFC400", "#FF9100", "#FF3D00", "#DD2C00")
    val BORDER_COLORS_INT_ARRAY_2 = colors("#293D41", "#2E7D32", "#43A047", "#F9A825", "#FB8C00", "#F4511E", "#E53935", "#B71C1C")
    val BORDER_COLORS_INT_ARRAY_3 = colors("#454545", "#9E9E9E", "#FFFFFF", "#FFD54F", "#FFB300", "#FF6F00", "#E53935", "#B71C1C")
    val BORDER_COLORS_INT_ARRAY_4 = colors("#293D41", "#5D4037", "#8D6E63", "#C0A062", "#D4A017", "#E65100", "#BF360C", "#8B0000")
    val BORDER_COLORS_INT_ARRAY_5 = colors("#47334B", "#7B1FA2", "#AB47BC", "#E040FB", "#FF4081", "#FF5252", "#FF1744", "#D50000")
    /**
     * Arrays 6 to 9 share one shape: stops 3 and 4 are equal, and stops 6 and 7 repeat stops 2 and
     * 1.
     */
    val BORDER_COLORS_INT_ARRAY_6 = colors("#293D41", "#0D7377", "#14A8A8", "#1AFFFF", "#1AFFFF", "#80FFFF", "#14A8A8", "#0D7377")
    val BORDER_COLORS_INT_ARRAY_7 = colors("#3A242E", "#7A4A60", "#C27A9B", "#FDA5CD", "#FDA5CD", "#FFD1E6", "#C27A9B", "#7A4A60")
    val BORDER_COLORS_INT_ARRAY_8 = colors("#333323", "#7A7940", "#C4C259", "#FFFD70", "#FFFD70", "#FFFEB8", "#C4C259", "#7A7940")
    val BORDER_COLORS_INT_ARRAY_9 = colors("#303F13", "#5F7F26", "#8FBF39", "#BFFF4C", "#BFFF4C", "#DFFFA5", "#8FBF39", "#5F7F26")
}
