package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

/** Editable form fields for mileage-rate defaults; the amount is kept as entered text. */
data class MileageDefaultsDraft(
    var amount: String,
    var currency: String,
    var unit: String
)
