/*
 * Reads the saved "id" (0 if absent) and queries just that row.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import android.os.Bundle

internal suspend fun MileageActivity.loadSelectedRow(saved: Bundle) =
    database.mileageDao.getSelected(listOf(saved.getLong("id")))
