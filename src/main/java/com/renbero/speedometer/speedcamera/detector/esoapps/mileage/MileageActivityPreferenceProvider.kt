/*
 * Resolves IAPPreference from the Koin scope of the given Android component, using the stored
 * qualifier and optional parameter factory, so callers can defer the lookup.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import android.content.ComponentCallbacks
import com.renbero.speedometer.speedcamera.detector.esoapps.prference.IAPPreference
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class MileageActivityPreferenceProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> IAPPreference {
    /**
     * Each invoke repeats the scope lookup and the get.
     */
    override fun invoke(): IAPPreference = thisInject.getKoinScope().get(IAPPreference::class, qualifier, parameters)
}
