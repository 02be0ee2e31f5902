/*
 * Overwrites the target Uri with the file's bytes on the IO dispatcher, closing both streams when
 * done.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MileageActivity.copyFileToUri(uri: Uri, file: File) = withContext(Dispatchers.IO) {
    // A null stream throws here, and mode "wt" truncates any earlier content at the target.
    requireNotNull(contentResolver.openOutputStream(uri, "wt")).use { output ->
        file.inputStream().use { input -> input.copyTo(output) }
    }
}
