/*
 * Turns an analytics instance into a plain event callback by binding its emit method as a function
 * reference.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history

import com.renbero.speedometer.speedcamera.detector.esoapps.analytics.UxAnalytics
import com.renbero.speedometer.speedcamera.detector.esoapps.analytics.UxEvent

private fun saveUxEmitter(
    analytics: UxAnalytics
): (UxEvent) -> Unit = analytics::emit
