package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.main

import K1.a_2
import android.content.DialogInterface

internal class MainFragmentDialogExitListener(private val fragment: MainFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The activity finishes only when this check returns false; a detached fragment's activity
        // is null.
        if (!a_2.l(fragment).d()) fragment.activity?.finish()
    }
}
