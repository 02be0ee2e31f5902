/*
 * Maps a theme key string to the int used for one speedometer element, with one static method per
 * element, each reading from the shared SpeedColorConstants.INSTANCE. Every method does the same
 * lookup: the keys "0" through "9" select the constant with the matching suffix, and null or any
 * other string yields the suffix-0 constant. The methods keep no state and can be called in any
 * order. They use the same keys and fallback as the border gradient lookup, so one key picks
 * values from the same numbered set across elements.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.theming;

public abstract class ColorThemingKt {

    /**
     * Returns the speed value color for the theme. For example, "4" returns
     * getSPEED_VALUE_COLOR_4(). Strings such as "04", " 4" or "10" match no case, because the
     * switch compares whole strings exactly, so they fall through to the suffix-0 value below.
     */
    public static final int updateSpeedValueColor(String themeColor) {

        // The null check is needed because a switch on a null String throws NullPointerException;
        // a null key skips straight to the default return instead.
        if (themeColor != null) {
            switch (themeColor) {
                case "0":
                    return SpeedColorConstants.INSTANCE.getSPEED_VALUE_COLOR_0();
                case "1":
                    return SpeedColorConstants.INSTANCE.getSPEED_VALUE_COLOR_1();
                case "2":
                    return SpeedColorConstants.INSTANCE.getSPEED_VALUE_COLOR_2();
                case "3":
                    return SpeedColorConstants.INSTANCE.getSPEED_VALUE_COLOR_3();
                case "4":
                    return SpeedColorConstants.INSTANCE.getSPEED_VALUE_COLOR_4();
                case "5":
                    return SpeedColorConstants.INSTANCE.getSPEED_VALUE_COLOR_5();
                case "6":
                    return SpeedColorConstants.INSTANCE.getSPEED_VALUE_COLOR_6();
                case "7":
                    return SpeedColorConstants.INSTANCE.getSPEED_VALUE_COLOR_7();
                case "8":
                    return SpeedColorConstants.INSTANCE.getSPEED_VALUE_COLOR_8();
                case "9":
                    return SpeedColorConstants.INSTANCE.getSPEED_VALUE_COLOR_9();
            }
        }

        // This is reached both for a null key and for any string outside "0" to "9", so theme 0
        // acts as a fallback rather than an error.
        return SpeedColorConstants.INSTANCE.getSPEED_VALUE_COLOR_0();
    }

    /**
     * Uses the same key rules as updateSpeedValueColor. Each case returns directly, so no break
     * statements are needed and no case can fall through into the next.
     */
    public static final int updateTickTextColor(String themeColor) {

        if (themeColor != null) {
            switch (themeColor) {
                case "0":
                    return SpeedColorConstants.INSTANCE.getTICK_TXT_COLOR_0();
                case "1":
                    return SpeedColorConstants.INSTANCE.getTICK_TXT_COLOR_1();
                case "2":
                    return SpeedColorConstants.INSTANCE.getTICK_TXT_COLOR_2();
                case "3":
                    return SpeedColorConstants.INSTANCE.getTICK_TXT_COLOR_3();
                case "4":
                    return SpeedColorConstants.INSTANCE.getTICK_TXT_COLOR_4();
                case "5":
                    return SpeedColorConstants.INSTANCE.getTICK_TXT_COLOR_5();
                case "6":
                    return SpeedColorConstants.INSTANCE.getTICK_TXT_COLOR_6();
                case "7":
                    return SpeedColorConstants.INSTANCE.getTICK_TXT_COLOR_7();
                case "8":
                    return SpeedColorConstants.INSTANCE.getTICK_TXT_COLOR_8();
                case "9":
                    return SpeedColorConstants.INSTANCE.getTICK_TXT_COLOR_9();
            }
        }

        return SpeedColorConstants.INSTANCE.getTICK_TXT_COLOR_0();
    }

    /**
     * One value serves both the center circle and the needles, so through this method a theme
     * cannot give the needles a different value from the circle.
     */
    public static final int updateCenterCircleNeedlesColor(String themeColor) {
        if (themeColor != null) {
            switch (themeColor) {
                case "0":
                    return SpeedColorConstants.INSTANCE.getCENTER_CIRCLE_NEEDLE_COLOR_0();
                case "1":
                    return SpeedColorConstants.INSTANCE.getCENTER_CIRCLE_NEEDLE_COLOR_1();
                case "2":
                    return SpeedColorConstants.INSTANCE.getCENTER_CIRCLE_NEEDLE_COLOR_2();
                case "3":
                    return SpeedColorConstants.INSTANCE.getCENTER_CIRCLE_NEEDLE_COLOR_3();
                case "4":
                    return SpeedColorConstants.INSTANCE.getCENTER_CIRCLE_NEEDLE_COLOR_4();
                case "5":
                    return SpeedColorConstants.INSTANCE.getCENTER_CIRCLE_NEEDLE_COLOR_5();
                case "6":
                    return SpeedColorConstants.INSTANCE.getCENTER_CIRCLE_NEEDLE_COLOR_6();
                case "7":
                    return SpeedColorConstants.INSTANCE.getCENTER_CIRCLE_NEEDLE_COLOR_7();
                case "8":
                    return SpeedColorConstants.INSTANCE.getCENTER_CIRCLE_NEEDLE_COLOR_8();
                case "9":
                    return SpeedColorConstants.INSTANCE.getCENTER_CIRCLE_NEEDLE_COLOR_9();
            }
        }

        return SpeedColorConstants.INSTANCE.getCENTER_CIRCLE_NEEDLE_COLOR_0();
    }

    /**
     * Tick marks are looked up separately from updateTickTextColor, so a theme can draw the ticks
     * and their labels from different constants, for example getTICK_COLOR_2() and
     * getTICK_TXT_COLOR_2() for key "2".
     */
    public static final int updateAllTicksColor(String themeColor) {
        if (themeColor != null) {
            switch (themeColor) {
                case "0":
                    return SpeedColorConstants.INSTANCE.getTICK_COLOR_0();
                case "1":
                    return SpeedColorConstants.INSTANCE.getTICK_COLOR_1();
                case "2":
                    return SpeedColorConstants.INSTANCE.getTICK_COLOR_2();
                case "3":
                    return SpeedColorConstants.INSTANCE.getTICK_COLOR_3();
                case "4":
                    return SpeedColorConstants.INSTANCE.getTICK_COLOR_4();
                case "5":
                    return SpeedColorConstants.INSTANCE.getTICK_COLOR_5();
                case "6":
                    return SpeedColorConstants.INSTANCE.getTICK_COLOR_6();
                case "7":
                    return SpeedColorConstants.INSTANCE.getTICK_COLOR_7();
                case "8":
                    return SpeedColorConstants.INSTANCE.getTICK_COLOR_8();
                case "9":
                    return SpeedColorConstants.INSTANCE.getTICK_COLOR_9();
            }
        }
        return SpeedColorConstants.INSTANCE.getTICK_COLOR_0();
    }

    /**
     * Like the other lookups, this reads SpeedColorConstants.INSTANCE on every call, so the result
     * is whatever the getter returns at call time; this class holds no copy of its own.
     */
    public static final int updateMatrixColor(String themeColor) {
        if (themeColor != null) {
            switch (themeColor) {
                case "0":
                    return SpeedColorConstants.INSTANCE.getMATRIX_COLOR_0();
                case "1":
                    return SpeedColorConstants.INSTANCE.getMATRIX_COLOR_1();
                case "2":
                    return SpeedColorConstants.INSTANCE.getMATRIX_COLOR_2();
                case "3":
                    return SpeedColorConstants.INSTANCE.getMATRIX_COLOR_3();
                case "4":
                    return SpeedColorConstants.INSTANCE.getMATRIX_COLOR_4();
                case "5":
                    return SpeedColorConstants.INSTANCE.getMATRIX_COLOR_5();
                case "6":
                    return SpeedColorConstants.INSTANCE.getMATRIX_COLOR_6();
                case "7":
                    return SpeedColorConstants.INSTANCE.getMATRIX_COLOR_7();
                case "8":
                    return SpeedColorConstants.INSTANCE.getMATRIX_COLOR_8();
                case "9":
                    return SpeedColorConstants.INSTANCE.getMATRIX_COLOR_9();
            }
        }
        return SpeedColorConstants.INSTANCE.getMATRIX_COLOR_0();
    }


    /**
     * Adding another theme means adding a case here, in each sibling method, and in
     * prepareBorderGradient, because every lookup lists its keys by hand.
     */
    public static final int updateSmallDotsColor(String themeColor) {

        if (themeColor != null) {
            switch (themeColor) {
                case "0":
                    return SpeedColorConstants.INSTANCE.getSMALL_DOTS_COLOR_0();
                case "1":
                    return SpeedColorConstants.INSTANCE.getSMALL_DOTS_COLOR_1();
                case "2":
                    return SpeedColorConstants.INSTANCE.getSMALL_DOTS_COLOR_2();
                case "3":
                    return SpeedColorConstants.INSTANCE.getSMALL_DOTS_COLOR_3();
                case "4":
                    return SpeedColorConstants.INSTANCE.getSMALL_DOTS_COLOR_4();
                case "5":
                    return SpeedColorConstants.INSTANCE.getSMALL_DOTS_COLOR_5();
                case "6":
                    return SpeedColorConstants.INSTANCE.getSMALL_DOTS_COLOR_6();
                case "7":
                    return SpeedColorConstants.INSTANCE.getSMALL_DOTS_COLOR_7();
                case "8":
                    return SpeedColorConstants.INSTANCE.getSMALL_DOTS_COLOR_8();
                case "9":
                    return SpeedColorConstants.INSTANCE.getSMALL_DOTS_COLOR_9();
            }
        }

        return SpeedColorConstants.INSTANCE.getSMALL_DOTS_COLOR_0();
    }

}
