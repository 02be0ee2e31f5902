/*
 * Passes the selected trips and the bulk edit straight to the DAO preview.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

internal suspend fun MileageActivity.previewBulkEdit(identities: List<MileageIdentity>,edit: MileageBulkEdit) = database.mileageDao.previewBulk(identities, edit)
