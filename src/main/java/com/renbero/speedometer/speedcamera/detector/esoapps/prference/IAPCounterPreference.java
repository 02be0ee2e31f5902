/*
 * Holds the SharedPreferences instance passed to its constructor in a private final field.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.prference;

import android.content.SharedPreferences;

public final class IAPCounterPreference {
    private final SharedPreferences sharedPreferences;

    public IAPCounterPreference(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
