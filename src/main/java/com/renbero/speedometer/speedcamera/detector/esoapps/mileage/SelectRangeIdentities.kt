/*
 * Fetches trip identities between the range's two dates, passed as ISO strings, under the model's
 * unreimbursed filter; SelectRangeConfirm calls it on Dispatchers.IO.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import java.time.LocalDate

internal class SelectRangeIdentities(
    private val activity: MileageActivity,
    private val range: Pair<LocalDate, LocalDate>,
) {
    suspend fun load(): List<MileageIdentity> = activity.database.mileageDao
        .selectionInRange(
            range.first.toString(),
            range.second.toString(),
            activity.model.unreimbursed,
        )
}
