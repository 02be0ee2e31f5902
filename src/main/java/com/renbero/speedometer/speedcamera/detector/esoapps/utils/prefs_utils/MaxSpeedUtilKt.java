/*
 * Reads and writes the maximum speed preference, stored as a string under max_speed_pref and
 * returned as a float.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils;

import kotlin.text.StringsKt;

import android.content.SharedPreferences;

public abstract class MaxSpeedUtilKt {
    public static final float getMaxSpeed(SharedPreferences sp) {
        String speedDef = sp != null ? sp.getString("max_speed_pref", "130") : null;

        // Falls back to 130 when the stored value is missing or not a number
        float toReturn = 130.0F;
        if (speedDef != null) {
            Float spLimit = null;
            try {
                // toFloatOrNull returns null instead of throwing on bad text, so a stored "abc"
                // yields 130 while "90.5" yields 90.5.
                spLimit = StringsKt.toFloatOrNull(speedDef);
            } catch (NumberFormatException e) {
            }
            if (spLimit != null) {
                toReturn = spLimit;
            }
        }
        return toReturn;
    }

    public static final void setMaxSpeed(SharedPreferences sp, String chosenMaxSpeedStr) {
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                // The string is not validated here; getMaxSpeed decides later whether it is
                // usable, and apply writes it to disk asynchronously.
                SharedPreferences.Editor edited = editor.putString("max_speed_pref", chosenMaxSpeedStr);
                if (edited != null) {
                    edited.apply();
                }
            }
        }
    }
}
