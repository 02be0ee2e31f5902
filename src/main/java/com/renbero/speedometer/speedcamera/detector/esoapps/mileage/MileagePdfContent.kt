/*
 * Builds the text lines of a mileage reimbursement voucher as a lazy sequence of strings. The
 * lines come in a fixed order: a title and disclaimer, total business distance, a summary per
 * accounting currency from MileagePolicy.groupedTotals, and an approval line. After these comes
 * one block per entry, numbered from 1 in iteration order. Money goes through
 * MileagePolicy.formatMoney, and a missing currency or amount prints as "unavailable".
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.time.Instant
import java.util.Locale

object MileagePdfContent {
    fun stream(entries: Iterable<MileageEntry>, includeLocations: Boolean): Sequence<String> = sequence {
        // Emptiness is checked inside the sequence builder, so the exception surfaces when the sequence is
        // iterated, not when stream is called. entries is iterated several times and must be
        // re-iterable.
        if (!entries.iterator().hasNext()) {
            throw IllegalArgumentException("Select at least one saved trip")
        }
        // Totals are computed before any line is yielded, so they cover every entry, including
        // ones that later fail validation.
        val totals = MileagePolicy.groupedTotals(entries)
        // Only entries that mapEntry accepts are summed. BigDecimal.valueOf keeps each double's
        // shortest decimal form, so 12.5 plus 0.1 sums to exactly 12.6.
        val distance = entries.asSequence().filter(::mapEntry).fold(BigDecimal.ZERO) { total, entry ->
            total.add(BigDecimal.valueOf(entry.distanceKm))
        }
        yield("Mileage reimbursement voucher")
        yield("Estimates only, not tax eligibility or employer approval. Saved user-selected rates; no currency conversion. Unknown mileage is not zero. One rate per trip; date changes do not reprice saved rates. Legacy dates use UTC. Figures use ISO currency codes and decimal-point notation.")
        // Zero is normalised explicitly so it always prints as a plain "0".
        yield("All selected business distance: ${(if (distance.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else distance.stripTrailingZeros()).toPlainString()} km / ${distance.divide(BigDecimal("1.609344"), 3, RoundingMode.HALF_UP)} miles, including trips without a currency or rate.")
        yield("Summary by accounting currency")
        for ((currency, total) in totals) {
            // Mileage prints only when at least one trip was estimated. A null balance prints as
            // "unknown".
            yield("$currency | Business distance ${(if (total.businessDistanceKm.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else total.businessDistanceKm.stripTrailingZeros()).toPlainString()} km | Mileage ${if (total.estimatedTrips > 0) money(
                currency,
                total.estimatedMinor
            ) else "unavailable"} | Expenses ${money(
                currency,
                total.expensesMinor
            )} | Received ${money(currency, total.reimbursedMinor)} | Balance ${total.balanceMinor?.let { money(currency, it) } ?: "unknown"} | Unrated business trips ${total.unknownMileageTrips}")
        }
        yield("Negative balance means received exceeds estimate plus expenses. Trips without an accounting currency are not included in currency totals.")
        yield("Approved by: __________________________    Date: __________________")
        entries.forEachIndexed { index, entry ->
            MileagePolicy.validate(entry)
            // This may be null, and then every amount on this entry's money line reads
            // "unavailable".
            val currency = MileagePolicy.accountingCurrency(entry)
            yield("${index + 1}. ${MileagePolicy.date(entry)} | ${entry.classification} | ${entry.reimbursementStatus}")
            yield("Date basis: ${MileageCsv.dateBasis(entry)}; start timezone: ${entry.startTimeZone ?: "not recorded"}")
            yield("Start ${Instant.ofEpochMilli(entry.startTime)}; end ${Instant.ofEpochMilli(entry.endTime)} (UTC)")
            // Both values are rounded half-up to 3 places, so 1.2345 km prints as 1.235.
            yield("Distance: ${BigDecimal.valueOf(entry.distanceKm).setScale(3, RoundingMode.HALF_UP)} km / ${MileagePolicy.miles(entry).setScale(3, RoundingMode.HALF_UP)} miles")
            yield("Purpose: ${if (entry.purpose.isBlank()) "Not provided" else entry.purpose}")
            // Only the exact value "IRS" gets a descriptive label. Any other basis prints as
            // stored.
            val basis = if (entry.rateBasis == "IRS") "U.S. IRS business mileage preset" else entry.rateBasis
            // The rate line depends only on rateAmount being set.
            val rate = entry.rateAmount?.let { "${entry.rateCurrency} $it per ${entry.rateUnit} ($basis)" } ?: "not selected"
            yield("Rate: $rate")
            yield(
                "Mileage ${moneyOrUnavailable(currency, MileagePolicy.estimateMinor(entry))} | " +
                    "Tolls ${moneyOrUnavailable(currency, entry.tollsMinor)} | " +
                    "Parking ${moneyOrUnavailable(currency, entry.parkingMinor)} | " +
                    "Received ${moneyOrUnavailable(currency, entry.reimbursedMinor)} | " +
                    "Estimated balance ${moneyOrUnavailable(currency, MileagePolicy.balanceMinor(entry))}"
            )
            // Only odometerStart is checked before this line is emitted.
            if (entry.odometerStart != null) {
                yield("User-entered odometer: ${entry.odometerStart} to ${entry.odometerEnd} ${entry.odometerUnit}. Recorded GPS distance remains unchanged.")
            }
            // Place labels are written only on request, and a null label prints as "not provided".
            if (includeLocations) {
                yield("Reviewed start place: ${entry.startPlaceLabel ?: "not provided"}")
                yield("Reviewed end place: ${entry.endPlaceLabel ?: "not provided"}")
            }
        }
    }

    @JvmStatic
    fun mapEntry(entry: MileageEntry) = entry.classification == "BUSINESS"

    private fun money(currency: String, minor: Long): String =
        MileagePolicy.formatMoney(minor, currency, Locale.ROOT)

    private fun moneyOrUnavailable(currency: String?, minor: Long?): String =
        if (currency == null || minor == null) "unavailable" else money(currency, minor)
}
