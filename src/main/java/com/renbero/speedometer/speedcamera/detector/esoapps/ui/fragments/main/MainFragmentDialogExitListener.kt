/*
 * Dialog click listener that leaves the main fragment's screen; the button pressed is ignored.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.main

import android.content.DialogInterface
import androidx.navigation.fragment.NavHostFragment

internal class MainFragmentDialogExitListener(private val fragment: MainFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // popBackStack returns false when nothing was popped, and then the host activity finishes
        // instead.
        if (!NavHostFragment.findNavController(fragment).popBackStack()) fragment.activity?.finish()
    }
}
