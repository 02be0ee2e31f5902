/*
 * Three callbacks, one for each answer that DialogUtils' rating prompt reports.
 */
package com.renbero.speedometer.speedcamera.util

interface RattingDialogButtonClickListener {
    fun onYesButtonClicked()
    fun onNoButtonClicked()
    fun onNeverShowButtonClicked()
}
