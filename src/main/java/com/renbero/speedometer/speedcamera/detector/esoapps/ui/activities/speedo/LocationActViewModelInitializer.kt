/*
 * Builds a LocationActViewModel through Koin when invoked, using the given activity's view model
 * store and Koin scope along with the optional qualifier and parameters. Because the store belongs
 * to the activity, the view model is tied to that activity and not to any smaller owner.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo

import androidx.lifecycle.ViewModel
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition

@OptIn(KoinInternalApi::class)
class LocationActViewModelInitializer(
    private val owner: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return resolveViewModel(
            LocationActViewModel::class,
            owner.viewModelStore,
            null,
            extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras,
            qualifier,
            owner.getKoinScope(),
            parameters
        )
    }
}
