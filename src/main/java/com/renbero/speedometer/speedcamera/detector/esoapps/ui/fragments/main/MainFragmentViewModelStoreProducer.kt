/*
 * Returns the host activity's ViewModelStore, so view models obtained through it are kept at
 * activity scope rather than fragment scope.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class MainFragmentViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
