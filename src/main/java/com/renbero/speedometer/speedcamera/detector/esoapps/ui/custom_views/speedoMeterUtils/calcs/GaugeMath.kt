package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views.speedoMeterUtils.calcs

import kotlin.math.atan2

// Dial angle in degrees, counter-clockwise from three o'clock: 0 sits at 220, max at -40.
fun mapSpeedToAngle(speed: Int, maxSpeed: Int): Float = 220f - speed * 260f / maxSpeed

fun toRadian(degrees: Float): Double = Math.toRadians(degrees.toDouble())

// Canvas angle (clockwise from three o'clock) of the point (x, y) seen from the centre.
fun getAngle(x: Double, y: Double, centerX: Float, centerY: Float): Double =
    Math.toDegrees(atan2(y - centerY, x - centerX))
