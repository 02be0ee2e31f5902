package com.renbero.speedometer.speedcamera.util

import android.content.Context
import android.content.SharedPreferences

import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.setIsPremium
import com.renbero.speedometer.speedcamera.util.commonUtil.SharedPref

/**
 * Held in memory only: it returns to false when the process restarts and is not synchronized
 * across threads.
 */
private var isDialogShow: Boolean = false

/**
 * Checks whether the dialog is currently visible.
 */
fun isDialogShow(): Boolean {
    return isDialogShow
}

/**
 * Sets the visibility state of the dialog.
 * @param show True to indicate the dialog is shown, false otherwise.
 */
fun setDialogShow(show: Boolean) {
    isDialogShow = show
}

/**
 * Sets the in-app purchase status to false (not a premium user).
 * Updates shared preferences and application settings.
 * @param sharedPreferences SharedPreferences instance to update premium status.
 * @param context Application context for accessing shared preferences.
 */
fun setInAppPurchaseStatusToFalse(
    sharedPreferences: SharedPreferences?,
    context: Context,
) {
    // These four values are written together. setInAppPurchaseStatusToTrue sets the same four, so
    // keep both in step.
    setIsPremium(sharedPreferences, false)
    SharedPref.setPurchasedrestored(false, context)
    SharedPref.setPremiumstatus(false, context)
    SharedPref.setAdloded(false,context)
}

/**
 * Sets the in-app purchase status to true (premium user).
 * Updates shared preferences and application settings.
 * @param sharedPreferences SharedPreferences instance to update premium status.
 * @param context Application context for accessing shared preferences.
 */
fun setInAppPurchaseStatusToTrue(
    sharedPreferences: SharedPreferences?,
    context: Context,
) {
    // Mirror of setInAppPurchaseStatusToFalse: the same four values, all set to true.
    setIsPremium(sharedPreferences, true)
    SharedPref.setPurchasedrestored(true, context)
    SharedPref.setPremiumstatus(true, context)
    SharedPref.setAdloded(true,context)
}
