/*
 * Builds preview text for at most 50 selected trips: a numbered date line, then the start and end
 * labels, with a blank line between trips.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

internal suspend fun MileageActivity.placeLabelSample(identities: List<MileageIdentity>): String {
    val text=StringBuilder()
    // Only the first 50 selected trips are shown in the preview
    val sample=identities.take(50)
    // Labels are always requested here, and a null label prints as empty.
    database.mileageDao.withSelectedSnapshot(sample,true){ entries ->
        entries.forEachIndexed { index, entry ->
            text.append("${index + 1}. ${MileagePolicy.date(entry)}\n")
                .append("Start: ${entry.startPlaceLabel.orEmpty()}\n")
                .append("End: ${entry.endPlaceLabel.orEmpty()}\n\n")
        }
    }
    return text.toString()
}
