package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.main

import com.renbero.speedometer.speedcamera.detector.R
import h.f_2

internal class MainFragmentRestoreFailedDialog(
    private val fragment: MainFragment
) : () -> Unit {

    override fun invoke() {
        val builder = f_2(fragment.requireContext())
        builder.b(R.string.saved_trip_restore_failed)
        // Pressing OK runs the exit listener, which may finish the host activity.
        builder.d(android.R.string.ok, MainFragmentDialogExitListener(fragment))
        builder.a.m = false
        builder.g()
    }
}
