/*
 * Supplies the host activity's default ViewModel factory, looked up on each invoke, so it throws
 * if the fragment is detached.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory

internal class MainFragmentViewModelFactoryProducer(private val fragment: Fragment) : () -> Factory {

    override fun invoke(): Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
