package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo

import androidx.lifecycle.ViewModel
import c.n_2
import t0.c_2
import C6.a_2

/**
 * Builds LocationActViewModel in the owner's view model store when invoked.
 */
class LocationActViewModelInitializer(
    private val owner: n_2,
    private val qualifier: a_2?,
    private val extrasProducer: (() -> c_2)?,
    private val parameters: (() -> Any?)?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return a.a_2.B(
            LocationActViewModel::class,
            owner.viewModelStore,
            extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras,
            qualifier,
            K1.a_2.n(owner),
            parameters
        )
    }
}
