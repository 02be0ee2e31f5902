/*
 * A receiver-style shortcut that passes this Context to isNetworkAvailable and returns its result.
 */
package com.renbero.speedometer.speedcamera.util

import android.content.Context
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.general.isNetworkAvailable

fun Context.isOnline(): Boolean = isNetworkAvailable(this)
