/*
 * Formats a speed with at most one decimal place, passes the text through Utils.arabicToDecimal,
 * and then appends ".0" to whole-number results other than "0" and "--".
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.utils.general

import com.renbero.speedometer.speedcamera.util.Utils
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

fun changeHighestSpeedFormat(softSpeed: Double): String {
    val formatter: NumberFormat =
        (NumberFormat.getNumberInstance(Locale("en_US")) as DecimalFormat).apply {
            applyPattern("0.#")
        }

    var highSpeed: String = Utils.arabicToDecimal(formatter.format(softSpeed)).toString()


    // For example, 72.46 formats as "72.5" and stays as it is, while 72.0 formats as "72" and
    // becomes "72.0".
    if (!highSpeed.contains(".") && highSpeed != "0" && highSpeed != "--") {
        highSpeed += ".0"
    }
    return highSpeed
}
