/*
 * Copies a prepared file to a chosen Uri for premium users only, reports the outcome, then deletes
 * the file in every case.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import android.net.Uri
import com.renbero.speedometer.speedcamera.detector.R
import java.io.File
import java.util.concurrent.CancellationException

internal suspend fun MileageActivity.exportToUri(uri: Uri, file: File) {
    model.busy = true
    try {
        check(premium.isPremium())
        copyFileToUri(uri, file)
        message(R.string.mileage_exported)
    } catch (error: CancellationException) {
        // Rethrown so that cancellation stops the coroutine instead of showing the failure
        // message.
        throw error
    } catch (_: Exception) {
        message(R.string.mileage_export_failed)
    } finally { file.delete(); model.busy = false }
}
