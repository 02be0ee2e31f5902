/*
 * Totals the selected trips when there are any, and otherwise falls back to the totals under the
 * unreimbursed filter.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

internal suspend fun MileageActivity.loadTotals(selection: List<MileageIdentity>,unreimbursed:Boolean): MileageConsumerSummary = if (selection.isNotEmpty()) database.mileageDao.summarySelected(selection) else database.mileageDao.summaryFiltered(onlyUnreimbursed = unreimbursed)
