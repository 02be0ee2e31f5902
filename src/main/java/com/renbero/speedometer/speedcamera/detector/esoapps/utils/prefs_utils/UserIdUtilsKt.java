/*
 * Persists an optional user identifier under user_id. Unlike the other preference helpers, the
 * getter has no fallback and returns null when sp is null or nothing was stored.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils;

import android.content.SharedPreferences;

public abstract class UserIdUtilsKt {
    public static final String getUserId(SharedPreferences sp) {
        if (sp != null) {
            return sp.getString("user_id", null);
        }
        return null;
    }

    public static final void setUserId(SharedPreferences sp, String userId) {
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                // Passing null as userId removes the key, per SharedPreferences.Editor.putString.
                SharedPreferences.Editor edited = editor.putString("user_id", userId);
                if (edited != null) {
                    edited.apply();
                }
            }
        }
    }
}
