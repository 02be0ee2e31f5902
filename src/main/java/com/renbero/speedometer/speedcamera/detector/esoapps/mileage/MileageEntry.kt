/*
 * Holds one trip's mileage record, which MileageEditorErrors copies and passes to
 * MileagePolicy.validate. Money is kept in Long fields such as reimbursedMinor, and rate and
 * odometer values are kept as strings.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

data class MileageEntry(
    val historyId: Long, val startTime: Long, val endTime: Long, val distanceKm: Double,
    val classification: String, val purpose: String, val travelDate: String?,
    val rateAmount: String?, val rateCurrency: String?, val rateUnit: String?,
    val rateBasis: String?,
    val reimbursedMinor: Long,
    val startTravelDate: String? = null,
    val startTimeZone: String? = null,
    val tollsMinor: Long = 0L,
    val parkingMinor: Long = 0L,
    val expenseCurrency: String? = null,
    val odometerStart: String? = null,
    val odometerEnd: String? = null,
    val odometerUnit: String? = null,
    val reimbursementStatus: String = "PENDING",
    val startPlaceLabel: String? = null,
    val endPlaceLabel: String? = null
)
