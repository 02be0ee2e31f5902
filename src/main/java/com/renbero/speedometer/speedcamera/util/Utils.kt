package com.renbero.speedometer.speedcamera.util

object Utils {

    /**
     * Turns Arabic-Indic and Persian digits and the Arabic decimal separator into ASCII, so
     * "١٢٫٥" becomes "12.5". Other characters are kept.
     */
    fun arabicToDecimal(number: String): String {
        val chars = CharArray(number.length)
        for (i in number.indices) {
            val ch = number[i]
            chars[i] = when (ch) {
                in '\u0660'..'\u0669' -> '0' + (ch - '\u0660')
                in '\u06F0'..'\u06F9' -> '0' + (ch - '\u06F0')
                '\u066B' -> '.'
                else -> ch
            }
        }
        return String(chars)
    }
}
