/*
 * Holds ten fixed color palettes for a speedometer view, numbered 0 to 9, each with six ARGB ints:
 * needle and center circle, small dots, ticks, tick text, speed value and matrix. Every color is
 * parsed from a hex string once, when the class is initialized, except theme 9's tick color, which
 * is computed by blending. Callers reach the colors through the INSTANCE singleton, whose getters
 * just return the static fields. Nothing changes after class load, so no call order matters.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.theming;

import androidx.core.graphics.ColorUtils;

import android.graphics.Color;

/**
 * Centralized constants for all speed meter themes.
 */
public final class SpeedColorConstants {

    /**
     * Private so that INSTANCE stays the only instance; it carries no state of its own because
     * every getter reads a static field.
     */
    private SpeedColorConstants() {}

    /**
     * Theme 0 uses white for every element except a dark blue-gray tick color. A six-digit
     * "#RRGGBB" string parses with alpha 0xFF, so every color here is fully opaque. A malformed
     * string would make Color.parseColor throw during static initialization, and the class would
     * then fail to load.
     */
    private static final int CENTER_CIRCLE_NEEDLE_COLOR_0 = Color.parseColor("#FFFFFF");
    private static final int SMALL_DOTS_COLOR_0 = Color.parseColor("#FFFFFF");
    private static final int TICK_COLOR_0 = Color.parseColor("#2F3B47");
    private static final int TICK_TXT_COLOR_0 = Color.parseColor("#FFFFFF");
    private static final int SPEED_VALUE_COLOR_0 = Color.parseColor("#FFFFFF");
    private static final int MATRIX_COLOR_0 = Color.parseColor("#FFFFFF");

    /**
     * Theme 1 matches theme 0 except that its ticks are pure black.
     */
    private static final int CENTER_CIRCLE_NEEDLE_COLOR_1 = Color.parseColor("#FFFFFF");
    private static final int SMALL_DOTS_COLOR_1 = Color.parseColor("#FFFFFF");
    private static final int TICK_COLOR_1 = Color.parseColor("#000000");
    private static final int TICK_TXT_COLOR_1 = Color.parseColor("#FFFFFF");
    private static final int SPEED_VALUE_COLOR_1 = Color.parseColor("#FFFFFF");
    private static final int MATRIX_COLOR_1 = Color.parseColor("#FFFFFF");

    /**
     * Theme 2 is black for every element except ticks #293D41, and it holds exactly the same six
     * values as theme 4. The two are separate fields, so editing one leaves the other unchanged.
     */
    private static final int CENTER_CIRCLE_NEEDLE_COLOR_2 = Color.parseColor("#000000");
    private static final int SMALL_DOTS_COLOR_2 = Color.parseColor("#000000");
    private static final int TICK_COLOR_2 = Color.parseColor("#293D41");
    private static final int TICK_TXT_COLOR_2 = Color.parseColor("#000000");
    private static final int SPEED_VALUE_COLOR_2 = Color.parseColor("#000000");
    private static final int MATRIX_COLOR_2 = Color.parseColor("#000000");

    /**
     * Theme 3 follows the white scheme of theme 0 with neutral gray ticks #454545.
     */
    private static final int CENTER_CIRCLE_NEEDLE_COLOR_3 = Color.parseColor("#FFFFFF");
    private static final int SMALL_DOTS_COLOR_3 = Color.parseColor("#FFFFFF");
    private static final int TICK_COLOR_3 = Color.parseColor("#454545");
    private static final int TICK_TXT_COLOR_3 = Color.parseColor("#FFFFFF");
    private static final int SPEED_VALUE_COLOR_3 = Color.parseColor("#FFFFFF");
    private static final int MATRIX_COLOR_3 = Color.parseColor("#FFFFFF");

    /**
     * Theme 4 repeats theme 2 value for value; its getters return these fields, not theme 2's.
     */
    private static final int CENTER_CIRCLE_NEEDLE_COLOR_4 = Color.parseColor("#000000");
    private static final int SMALL_DOTS_COLOR_4 = Color.parseColor("#000000");
    private static final int TICK_COLOR_4 = Color.parseColor("#293D41");
    private static final int TICK_TXT_COLOR_4 = Color.parseColor("#000000");
    private static final int SPEED_VALUE_COLOR_4 = Color.parseColor("#000000");
    private static final int MATRIX_COLOR_4 = Color.parseColor("#000000");

    /**
     * Theme 5 is white on a dark purple tick color #47334B.
     */
    private static final int CENTER_CIRCLE_NEEDLE_COLOR_5 = Color.parseColor("#FFFFFF");
    private static final int SMALL_DOTS_COLOR_5 = Color.parseColor("#FFFFFF");
    private static final int TICK_COLOR_5 = Color.parseColor("#47334B");
    private static final int TICK_TXT_COLOR_5 = Color.parseColor("#FFFFFF");
    private static final int SPEED_VALUE_COLOR_5 = Color.parseColor("#FFFFFF");
    private static final int MATRIX_COLOR_5 = Color.parseColor("#FFFFFF");

    /**
     * Themes 6 to 9 share one pattern: an accent color is used for needle, dots, speed value and
     * matrix, tick text stays white, and ticks get a darker tone. Theme 6's ticks reuse #293D41,
     * the same value as themes 2 and 4.
     */
    private static final int CENTER_CIRCLE_NEEDLE_COLOR_6 = Color.parseColor("#1AFFFF");
    private static final int SMALL_DOTS_COLOR_6 = Color.parseColor("#1AFFFF");
    private static final int TICK_COLOR_6 = Color.parseColor("#293D41");
    private static final int TICK_TXT_COLOR_6 = Color.parseColor("#FFFFFF");
    private static final int SPEED_VALUE_COLOR_6 = Color.parseColor("#1AFFFF");
    private static final int MATRIX_COLOR_6 = Color.parseColor("#1AFFFF");

    /**
     * Theme 7 uses the pink accent #FDA5CD with the dark tick tone #3A242E.
     */
    private static final int CENTER_CIRCLE_NEEDLE_COLOR_7 = Color.parseColor("#FDA5CD");
    private static final int SMALL_DOTS_COLOR_7 = Color.parseColor("#FDA5CD");
    private static final int TICK_COLOR_7 = Color.parseColor("#3A242E");
    private static final int TICK_TXT_COLOR_7 = Color.parseColor("#FFFFFF");
    private static final int SPEED_VALUE_COLOR_7 = Color.parseColor("#FDA5CD");
    private static final int MATRIX_COLOR_7 = Color.parseColor("#FDA5CD");

    /**
     * Theme 8 uses the yellow accent #FFFD70 with the dark tick tone #333323.
     */
    private static final int CENTER_CIRCLE_NEEDLE_COLOR_8 = Color.parseColor("#FFFD70");
    private static final int SMALL_DOTS_COLOR_8 = Color.parseColor("#FFFD70");
    private static final int TICK_COLOR_8 = Color.parseColor("#333323");
    private static final int TICK_TXT_COLOR_8 = Color.parseColor("#FFFFFF");
    private static final int SPEED_VALUE_COLOR_8 = Color.parseColor("#FFFD70");
    private static final int MATRIX_COLOR_8 = Color.parseColor("#FFFD70");

    /**
     * Theme 9 uses the green accent #BFFF4C, and its tick color is derived from that accent rather
     * than written out.
     */
    private static final int CENTER_CIRCLE_NEEDLE_COLOR_9 = Color.parseColor("#BFFF4C");
    private static final int SMALL_DOTS_COLOR_9 = Color.parseColor("#BFFF4C");
    /**
     * blendARGB with ratio 0.5 averages each channel with black and truncates: red 191 becomes 95,
     * green 255 becomes 127, blue 76 becomes 38, and alpha stays 255, giving about #5F7F26. The
     * value is computed once at class load.
     */
    private static final int TICK_COLOR_9 = ColorUtils.blendARGB(Color.parseColor("#BFFF4C"), Color.BLACK, 0.5f);
    private static final int TICK_TXT_COLOR_9 = Color.parseColor("#FFFFFF");
    private static final int SPEED_VALUE_COLOR_9 = Color.parseColor("#BFFF4C");
    private static final int MATRIX_COLOR_9 = Color.parseColor("#BFFF4C");

    /**
     * Static fields initialize in textual order, so all colors above are set before INSTANCE is
     * created. Getters read the statics at call time either way.
     */
    public static final SpeedColorConstants INSTANCE = new SpeedColorConstants();

    // Getters for Theme 0
    public int getCENTER_CIRCLE_NEEDLE_COLOR_0() { return CENTER_CIRCLE_NEEDLE_COLOR_0; }
    /**
     * Theme 0's dots share the needle's white; only the tick color differs from the other five.
     */
    public int getSMALL_DOTS_COLOR_0() { return SMALL_DOTS_COLOR_0; }
    /**
     * Tick color is the only non-white entry of theme 0.
     */
    public int getTICK_COLOR_0() { return TICK_COLOR_0; }
    public int getTICK_TXT_COLOR_0() { return TICK_TXT_COLOR_0; }
    public int getSPEED_VALUE_COLOR_0() { return SPEED_VALUE_COLOR_0; }
    public int getMATRIX_COLOR_0() { return MATRIX_COLOR_0; }

    // Getters for Theme 1
    public int getCENTER_CIRCLE_NEEDLE_COLOR_1() { return CENTER_CIRCLE_NEEDLE_COLOR_1; }
    /**
     * Theme 1's getters differ from theme 0's only in the value getTICK_COLOR_1 returns.
     */
    public int getSMALL_DOTS_COLOR_1() { return SMALL_DOTS_COLOR_1; }
    public int getTICK_COLOR_1() { return TICK_COLOR_1; }
    public int getTICK_TXT_COLOR_1() { return TICK_TXT_COLOR_1; }
    public int getSPEED_VALUE_COLOR_1() { return SPEED_VALUE_COLOR_1; }
    public int getMATRIX_COLOR_1() { return MATRIX_COLOR_1; }

    // Getters for Theme 2
    public int getCENTER_CIRCLE_NEEDLE_COLOR_2() { return CENTER_CIRCLE_NEEDLE_COLOR_2; }
    public int getSMALL_DOTS_COLOR_2() { return SMALL_DOTS_COLOR_2; }
    /**
     * Same value as getTICK_COLOR_4 and getTICK_COLOR_6.
     */
    public int getTICK_COLOR_2() { return TICK_COLOR_2; }
    public int getTICK_TXT_COLOR_2() { return TICK_TXT_COLOR_2; }
    public int getSPEED_VALUE_COLOR_2() { return SPEED_VALUE_COLOR_2; }
    public int getMATRIX_COLOR_2() { return MATRIX_COLOR_2; }

    // Getters for Theme 3
    public int getCENTER_CIRCLE_NEEDLE_COLOR_3() { return CENTER_CIRCLE_NEEDLE_COLOR_3; }
    public int getSMALL_DOTS_COLOR_3() { return SMALL_DOTS_COLOR_3; }
    /**
     * Returns the gray #454545, the only theme with a neutral gray tick color.
     */
    public int getTICK_COLOR_3() { return TICK_COLOR_3; }
    public int getTICK_TXT_COLOR_3() { return TICK_TXT_COLOR_3; }
    public int getSPEED_VALUE_COLOR_3() { return SPEED_VALUE_COLOR_3; }
    public int getMATRIX_COLOR_3() { return MATRIX_COLOR_3; }

    // Getters for Theme 4
    public int getCENTER_CIRCLE_NEEDLE_COLOR_4() { return CENTER_CIRCLE_NEEDLE_COLOR_4; }
    public int getSMALL_DOTS_COLOR_4() { return SMALL_DOTS_COLOR_4; }
    public int getTICK_COLOR_4() { return TICK_COLOR_4; }
    public int getTICK_TXT_COLOR_4() { return TICK_TXT_COLOR_4; }
    public int getSPEED_VALUE_COLOR_4() { return SPEED_VALUE_COLOR_4; }
    public int getMATRIX_COLOR_4() { return MATRIX_COLOR_4; }

    // Getters for Theme 5
    public int getCENTER_CIRCLE_NEEDLE_COLOR_5() { return CENTER_CIRCLE_NEEDLE_COLOR_5; }
    public int getSMALL_DOTS_COLOR_5() { return SMALL_DOTS_COLOR_5; }
    /**
     * Returns the purple tick color; the other five theme 5 getters return white.
     */
    public int getTICK_COLOR_5() { return TICK_COLOR_5; }
    public int getTICK_TXT_COLOR_5() { return TICK_TXT_COLOR_5; }
    public int getSPEED_VALUE_COLOR_5() { return SPEED_VALUE_COLOR_5; }
    public int getMATRIX_COLOR_5() { return MATRIX_COLOR_5; }

    // Getters for Theme 6
    public int getCENTER_CIRCLE_NEEDLE_COLOR_6() { return CENTER_CIRCLE_NEEDLE_COLOR_6; }
    public int getSMALL_DOTS_COLOR_6() { return SMALL_DOTS_COLOR_6; }
    public int getTICK_COLOR_6() { return TICK_COLOR_6; }
    /**
     * Tick text stays white in theme 6 while the other foreground elements take the accent.
     */
    public int getTICK_TXT_COLOR_6() { return TICK_TXT_COLOR_6; }
    public int getSPEED_VALUE_COLOR_6() { return SPEED_VALUE_COLOR_6; }
    public int getMATRIX_COLOR_6() { return MATRIX_COLOR_6; }

    // Getters for Theme 7
    public int getCENTER_CIRCLE_NEEDLE_COLOR_7() { return CENTER_CIRCLE_NEEDLE_COLOR_7; }
    public int getSMALL_DOTS_COLOR_7() { return SMALL_DOTS_COLOR_7; }
    public int getTICK_COLOR_7() { return TICK_COLOR_7; }
    /**
     * As in every accent theme, tick text is white, not the accent.
     */
    public int getTICK_TXT_COLOR_7() { return TICK_TXT_COLOR_7; }
    public int getSPEED_VALUE_COLOR_7() { return SPEED_VALUE_COLOR_7; }
    public int getMATRIX_COLOR_7() { return MATRIX_COLOR_7; }

    // Getters for Theme 8
    public int getCENTER_CIRCLE_NEEDLE_COLOR_8() { return CENTER_CIRCLE_NEEDLE_COLOR_8; }
    public int getSMALL_DOTS_COLOR_8() { return SMALL_DOTS_COLOR_8; }
    public int getTICK_COLOR_8() { return TICK_COLOR_8; }
    public int getTICK_TXT_COLOR_8() { return TICK_TXT_COLOR_8; }
    /**
     * Returns the same yellow as the needle, dots and matrix of theme 8.
     */
    public int getSPEED_VALUE_COLOR_8() { return SPEED_VALUE_COLOR_8; }
    public int getMATRIX_COLOR_8() { return MATRIX_COLOR_8; }

    // Getters for Theme 9
    public int getCENTER_CIRCLE_NEEDLE_COLOR_9() { return CENTER_CIRCLE_NEEDLE_COLOR_9; }
    public int getSMALL_DOTS_COLOR_9() { return SMALL_DOTS_COLOR_9; }
    /**
     * Returns the blended value stored at class load, so the blend is not recomputed per call.
     */
    public int getTICK_COLOR_9() { return TICK_COLOR_9; }
    public int getTICK_TXT_COLOR_9() { return TICK_TXT_COLOR_9; }
    public int getSPEED_VALUE_COLOR_9() { return SPEED_VALUE_COLOR_9; }
    /**
     * Last getter; no method takes a theme index, so each theme is reached only through its own
     * six named getters, and none exist past theme 9.
     */
    public int getMATRIX_COLOR_9() { return MATRIX_COLOR_9; }
}
