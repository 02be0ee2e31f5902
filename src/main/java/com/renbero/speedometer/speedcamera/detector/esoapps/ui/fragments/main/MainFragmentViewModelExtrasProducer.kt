/*
 * Supplies ViewModel creation extras: the caller's producer when one is given, otherwise the host
 * activity's default extras.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class MainFragmentViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
