package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.setting.activities

// As many targets, each followed by spacing, as fit the width; never below one column.
object ThemeGridSizing {
    fun spanCount(width: Int, target: Int, spacing: Int): Int =
        maxOf(1, (width + spacing) / (target + spacing))
}
