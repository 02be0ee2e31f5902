/*
 * Passes the selection to the DAO to get the mark-paid preview.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

internal suspend fun MileageActivity.loadMarkPaidPreview(selection: List<MileageIdentity>) =
    database.mileageDao.previewMarkPaid(selection)
