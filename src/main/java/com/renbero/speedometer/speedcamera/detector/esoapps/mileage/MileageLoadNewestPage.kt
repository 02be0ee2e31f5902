package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

// Page of 50 rows; the remaining filters keep their defaults.
private suspend fun MileageActivity.loadNewestPage(after: MileageCursor?) = database.mileageDao
    .newestPage(after, 50, unreimbursed = model.unreimbursed)
