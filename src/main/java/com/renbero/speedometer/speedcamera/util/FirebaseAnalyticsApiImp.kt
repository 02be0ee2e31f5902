/*
 * Forwards events to FirebaseAnalytics and attaches the current user identity first. Both logEvent
 * and trackScreen call trackUserProperties before logging. That method reads the stored user id
 * and premium flag from default shared preferences on every call, so a sign-in or purchase is
 * reflected in the very next event. trackScreen wraps its arguments in a standard screen_view
 * bundle.
 */
package com.renbero.speedometer.speedcamera.util

import android.content.Context
import android.os.Bundle

import androidx.preference.PreferenceManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.getIsPremium
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.UserIdUtilsKt.getUserId

class FirebaseAnalyticsApiImp(
    private val context: Context,
    private val firebaseAnalytics: FirebaseAnalytics,
) :
    FirebaseAnalyticsApi {

    private fun trackUserProperties() {
        val userId: String? = getUserId(PreferenceManager.getDefaultSharedPreferences(context))
        // The premium flag maps to "paid", otherwise "free".
        val userType: String = if (getIsPremium(PreferenceManager.getDefaultSharedPreferences(context))) "paid" else "free"
        firebaseAnalytics.apply {
            setUserId(userId)
            setUserProperty("user_id", userId)
            setUserProperty("user_type", userType)
        }
    }

    override fun logEvent(event: String, bundle: Bundle?) {
        trackUserProperties()
        firebaseAnalytics.logEvent(event, bundle)
    }

    override fun trackScreen(screenName: String, className: String, prevPage: String?) {
        trackUserProperties()
        val bundle = Bundle()
        bundle.apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, className)
            // prev_page is added only when the caller supplies one.
            prevPage?.let { putString("prev_page", it) }
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }


}
