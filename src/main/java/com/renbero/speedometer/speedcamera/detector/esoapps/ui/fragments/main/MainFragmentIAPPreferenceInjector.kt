/*
 * Resolves an IAPPreference from the Koin scope of the given component, passing the optional
 * qualifier and parameters through, and works as a lazy provider.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.fragments.main

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.renbero.speedometer.speedcamera.detector.esoapps.prference.IAPPreference

/**
 * The opt-in is needed because getKoinScope is marked as internal Koin API.
 */
@OptIn(KoinInternalApi::class)
internal class MainFragmentIAPPreferenceInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> IAPPreference {

    override fun invoke(): IAPPreference {
        // Each call does a fresh lookup, so any caching is left to the caller.
        return callbacks.getKoinScope().get(IAPPreference::class, qualifier, parameters)
    }
}
