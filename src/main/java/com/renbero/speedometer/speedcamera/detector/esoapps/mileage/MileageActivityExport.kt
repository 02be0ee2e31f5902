/*
 * Writes the selected trips to a new temp file in the cache directory, as PDF or CSV, and hands
 * the file back through the ref.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import java.io.File
import kotlin.jvm.internal.Ref

internal suspend fun MileageActivity.writeExport(pdf: Boolean,fileRef:Ref.ObjectRef<java.io.File?>,identities: List<MileageIdentity>,
    includePlaces: Boolean, raw:Boolean) {
    val file = File.createTempFile("mileage-", if (pdf) ".pdf" else ".csv", cacheDir)
    // Set before writing, so the caller still has the file if writing fails midway.
    fileRef.element = file
    database.mileageDao.withSelectedSnapshot(identities, includePlaces) { entries ->
        file.outputStream().use { stream ->
            if (pdf) MileagePdf.write(entries, stream, includePlaces) else {
                if (raw) MileageCsv.writeRaw(entries, stream, includePlaces) else
                    MileageCsv.write(entries, stream, includePlaces)

            }
        }
    }
}
