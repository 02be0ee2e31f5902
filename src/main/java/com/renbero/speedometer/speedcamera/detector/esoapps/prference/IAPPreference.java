/*
 * Reads and writes one boolean flag under the PREMIUM_STATUS key of the supplied
 * SharedPreferences.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.prference;

import android.content.SharedPreferences;

public final class IAPPreference {
    private final SharedPreferences preferences;

    public IAPPreference(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final boolean isPremium() {
        // Returns false until a value has been saved under this key.
        return this.preferences.getBoolean("PREMIUM_STATUS", false);
    }

    public final void savePremium(boolean z) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putBoolean("PREMIUM_STATUS", z);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so isPremium sees the new value right away.
        edit.apply();
    }
}
