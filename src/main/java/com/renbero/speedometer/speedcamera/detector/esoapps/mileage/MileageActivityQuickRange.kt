/*
 * Turns both dates into ISO text (yyyy-MM-dd) for the DAO range lookup, optionally limited to
 * unreimbursed trips.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import java.time.LocalDate

internal suspend fun MileageActivity.selectRangeIdentities(from: LocalDate, through: LocalDate, unreimbursed: Boolean) = database.mileageDao.selectionInRange(from.toString(), through.toString(), unreimbursed)
