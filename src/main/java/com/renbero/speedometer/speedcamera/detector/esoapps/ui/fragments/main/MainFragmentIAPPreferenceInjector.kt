package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.main

import android.content.ComponentCallbacks
import K1.a_2
import com.renbero.speedometer.speedcamera.detector.esoapps.prference.IAPPreference

internal class MainFragmentIAPPreferenceInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: C6.a_2?,
    private val parameters: (() -> Any?)?
) : () -> IAPPreference {

    /**
     * Qualifier and parameters may be null and are passed unchanged to the IAPPreference lookup.
     */
    override fun invoke(): IAPPreference {
        return a_2.n(callbacks).a(IAPPreference::class, qualifier, parameters)
    }
}
