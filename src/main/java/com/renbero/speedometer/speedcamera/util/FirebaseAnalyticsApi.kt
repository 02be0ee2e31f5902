/*
 * An analytics seam with two calls: log an event with optional parameters, or track a screen with
 * an optional previous page.
 */
package com.renbero.speedometer.speedcamera.util

import android.os.Bundle

interface FirebaseAnalyticsApi {
    fun logEvent(event: String, bundle: Bundle?)
    fun trackScreen(screenName: String, className: String, prevPage: String?)
}
