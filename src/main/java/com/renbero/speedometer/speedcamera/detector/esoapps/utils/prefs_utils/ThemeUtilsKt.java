/*
 * Stores the selected theme as a string under theme_pref, with "0" as the default when preferences
 * are null or the key is absent, and keeps a process-wide isDialogShow flag that setDialogShow
 * assigns.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils;

import android.content.SharedPreferences;

public abstract class ThemeUtilsKt {
    private static boolean isDialogShow;

    public static final String getCurrentTheme(SharedPreferences sp) {
        if (sp != null) {
            String themeDef = sp.getString("theme_pref", "0");
            if (themeDef != null) {
                return themeDef;
            }
        }
        return "0";
    }

    /**
     * A null sp makes this a no-op, so the theme is then not saved and no error is raised.
     */
    public static final void setCurrentTheme(SharedPreferences sp, String theme) {
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                SharedPreferences.Editor edited = editor.putString("theme_pref", theme);
                if (edited != null) {
                    edited.apply();
                }
            }
        }
    }

    public static final void setDialogShow(boolean isDialogShow) {
        ThemeUtilsKt.isDialogShow = isDialogShow;
    }
}
