package com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils

import android.content.SharedPreferences

/**
 * The speed-limit alarm is on until the user turns it off. A null sp reads as on.
 */
fun getIsAlarmOn(sp: SharedPreferences?): Boolean = sp?.getBoolean("alarm_pref", true) ?: true

@JvmName("isAlarmOn")
fun SharedPreferences?.getIsAlarmOn(): Boolean = getIsAlarmOn(this)

fun SharedPreferences?.setIsAlarmOn(isAlarmOn: Boolean) {
    this?.edit()?.putBoolean("alarm_pref", isAlarmOn)?.apply()
}

/**
 * The language symbol stored by the language screen, "en" when none is stored.
 */
fun SharedPreferences?.getCurrentLangSymbol(): String = this?.getString("language", "en") ?: "en"

fun getIsPremium(sp: SharedPreferences?): Boolean = sp?.getBoolean("is_premium", false) ?: false
