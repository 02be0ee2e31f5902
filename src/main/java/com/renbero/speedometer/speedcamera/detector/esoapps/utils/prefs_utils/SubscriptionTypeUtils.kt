package com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils

import android.content.SharedPreferences

/**
 * fun to set value of subscription type in shared preferences
 */
fun setSubscriptionType(sharedPreferences: SharedPreferences?, subscriptionType: String) {
    // A null preferences instance makes this a no-op. apply() writes to disk asynchronously.
    sharedPreferences?.edit()?.putString("subscription_type", subscriptionType)?.apply()
}
