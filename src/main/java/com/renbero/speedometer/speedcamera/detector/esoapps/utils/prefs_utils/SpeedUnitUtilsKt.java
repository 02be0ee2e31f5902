/*
 * Gets and sets the speed unit preference as a string under speed_unit_pref, returning "0" when
 * there is no preferences object or no stored value.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils;

import android.content.SharedPreferences;

public abstract class SpeedUnitUtilsKt {
    public static final String getSpeedUnit(SharedPreferences sp) {
        if (sp != null) {
            String speedUnit = sp.getString("speed_unit_pref", "0");
            if (speedUnit != null) {
                return speedUnit;
            }
        }
        return "0";
    }

    public static final void setSpeedUnit(SharedPreferences sp, String speedUnit) {
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                SharedPreferences.Editor edited = editor.putString("speed_unit_pref", speedUnit);
                if (edited != null) {
                    // apply updates the in-memory values at once and writes to disk in the
                    // background, so a following getSpeedUnit already sees the new unit.
                    edited.apply();
                }
            }
        }
    }
}
