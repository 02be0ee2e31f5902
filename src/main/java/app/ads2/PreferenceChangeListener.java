/*
 * SharedPreferences listener that forwards each change, with the preferences and the changed key
 * unchanged, to one owner chosen by kind: kind 0 to PrivacyBannerSlot.onPremiumPreferenceChanged
 * and any other kind to SettingsAct.onEntitlementChanged.
 */
package app.ads2;

import android.content.SharedPreferences;

import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.PrivacyBannerSlot;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities.SettingsAct;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    /**
     * This must be a PrivacyBannerSlot when kind is 0 and a SettingsAct otherwise, or the cast in
     * the callback throws.
     */
    public final Object listener;

    public PreferenceChangeListener(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        switch (this.kind) {
            case 0:
                PrivacyBannerSlot.onPremiumPreferenceChanged((PrivacyBannerSlot) this.listener, sharedPreferences, str);
                break;
            default:
                SettingsAct.onEntitlementChanged((SettingsAct) this.listener, sharedPreferences, str);
                break;
        }
    }
}
