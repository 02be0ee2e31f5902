/*
 * Shows a message that restoring a saved trip failed, with a single OK button that leaves the
 * screen through MainFragmentDialogExitListener.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.main

import com.renbero.speedometer.speedcamera.detector.R
import androidx.appcompat.app.AlertDialog

internal class MainFragmentRestoreFailedDialog(
    private val fragment: MainFragment
) : () -> Unit {

    override fun invoke() {
        val builder = AlertDialog.Builder(fragment.requireContext())
        builder.setMessage(R.string.saved_trip_restore_failed)
        builder.setPositiveButton(android.R.string.ok, MainFragmentDialogExitListener(fragment))
        // Not cancelable, so OK is the only way to dismiss it.
        builder.setCancelable(false)
        builder.show()
    }
}
