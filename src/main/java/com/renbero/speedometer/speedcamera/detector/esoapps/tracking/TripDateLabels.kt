/*
 * Picks the start-date explanation string: legacy when no date was stored, invalid when
 * TripDatePresentation's capturedDate returns null for it, recorded otherwise.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.tracking

import android.content.Context
import com.renbero.speedometer.speedcamera.detector.R

/** Says where a trip's shown start date comes from. */
object TripDateLabels {
    fun basis(context: Context, startTravelDate: String?): String = context.getString(
        when {
            startTravelDate == null -> R.string.trip_date_legacy_basis
            TripDatePresentation.INSTANCE.capturedDate(startTravelDate) == null -> R.string.trip_date_invalid_basis
            else -> R.string.trip_date_recorded_basis
        }
    )
}
