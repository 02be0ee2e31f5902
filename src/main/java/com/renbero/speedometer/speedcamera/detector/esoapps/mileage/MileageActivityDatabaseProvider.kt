/*
 * Resolves AppDatabase from the Koin scope of the given Android component, passing the stored
 * qualifier and optional parameter factory to each lookup.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import android.content.ComponentCallbacks
import com.renbero.speedometer.speedcamera.detector.esoapps.data.dao.AppDatabase
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class MileageActivityDatabaseProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AppDatabase {
    /**
     * Scope and instance are fetched on every invoke, not at construction.
     */
    override fun invoke(): AppDatabase = thisInject.getKoinScope().get(AppDatabase::class, qualifier, parameters)
}
