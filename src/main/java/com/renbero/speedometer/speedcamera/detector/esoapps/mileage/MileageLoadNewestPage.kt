package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

// Page of 50 rows; the remaining filters keep their defaults.
internal suspend fun MileageActivity.loadNewestPage(after: MileageCursor?) = database.mileageDao
    .newestPage(after, 50, onlyUnreimbursed = model.unreimbursed)
