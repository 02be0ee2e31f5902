/*
 * Builds user-facing mileage summaries on top of MileagePolicy, which supplies validation,
 * currency digits, estimates, balances and the accounting currency. formatMoney turns a minor-unit
 * integer into a locale-formatted string prefixed by the currency code. recordOutstanding settles
 * an entry by adding its remaining balance to the received amount. summarize folds a set of
 * entries into overall counts plus one running total per accounting currency. Money stays in minor
 * units as Long or BigInteger, Long sums use Math.addExact, and amounts are never converted
 * between currencies.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * Human-readable summary helpers. Amounts are grouped per currency and never converted between
 * currencies.
 */
internal object MileageConsumerPolicy {
    /**
     * Formats minor money units using the currency's fraction digits and the given locale's
     * grouping/decimal separators, without converting between currencies.
     */
    fun formatMoney(minor: BigInteger, currency: String, locale: Locale): String {
        val decimals = MileagePolicy.currencyDecimals(currency)
        val formatter = NumberFormat.getNumberInstance(locale).apply {
            minimumFractionDigits = decimals
            maximumFractionDigits = decimals
            roundingMode = RoundingMode.UNNECESSARY
        }
        // BigDecimal(unscaled, scale) divides by 10^decimals without rounding, so
        // RoundingMode.UNNECESSARY never has to round: minor 1234567 with 2 decimals is 12345.67,
        // which Locale.US shows as "12,345.67" and Locale.GERMANY as "12.345,67".
        val amount = BigDecimal(minor, decimals)
        return "$currency ${formatter.format(amount)}"
    }

    /**
     * Returns a copy of [entry] with its positive remaining balance added to the received amount
     * and its status set to paid.
     */
    fun recordOutstanding(entry: MileageEntry): MileageEntry {
        MileagePolicy.validate(entry)
        // A null balance means the remaining amount cannot be computed, so nothing is recorded;
        // the require below also rejects zero or negative balances, so only an entry that still
        // has something owed can be settled.
        val balance = MileagePolicy.balanceMinor(entry)
            ?: throw IllegalArgumentException("Remaining amount is unknown; review rate and currency first")
        require(balance > 0L) {
            "Only a positive remaining amount can be recorded as received"
        }
        // Example: reimbursedMinor 1000 with balance 700 becomes 1700 and status PAID; addExact
        // throws ArithmeticException instead of wrapping on overflow, and the copy is validated
        // again before it is returned.
        val updated = entry.copy(
            reimbursedMinor = Math.addExact(entry.reimbursedMinor, balance),
            reimbursementStatus = "PAID"
        )
        MileagePolicy.validate(updated)
        return updated
    }

    /**
     * An invalid entry or a repeated historyId throws, and then no summary is returned. Trips with
     * a null accounting currency still count toward tripCount, the business and unclassified
     * counts and the global business distance, but they get no currency bucket.
     */
    fun summarize(entries: Iterable<MileageEntry>): MileageConsumerSummary {
        // Reject the entire scope so one trip cannot be counted twice in the summary.
        val tripIds = HashSet<Long>()
        var tripCount = 0L
        var businessTripCount = 0L
        var unclassifiedTripCount = 0L
        var estimateUnavailableTripCount = 0L
        var unsupportedCurrencyTripCount = 0L
        var businessDistanceKm = BigDecimal.ZERO
        val currencies = sortedMapOf<String, MileageCurrencySummary>()

        entries.forEach { entry ->
            MileagePolicy.validate(entry)
            require(tripIds.add(entry.historyId)) { "Duplicate trip in summary scope" }
            tripCount = Math.addExact(tripCount, 1L)
            val business = entry.classification == "BUSINESS"
            if (business) {
                businessTripCount = Math.addExact(businessTripCount, 1L)
                businessDistanceKm = businessDistanceKm.add(BigDecimal.valueOf(entry.distanceKm))
            }
            if (entry.classification == "UNCLASSIFIED") {
                unclassifiedTripCount = Math.addExact(unclassifiedTripCount, 1L)
            }
            val estimate = MileagePolicy.estimateMinor(entry)
            // Only business trips count as missing an estimate; a personal trip with a null
            // estimate adds 0 to the totals and nothing to unknownMileageTrips.
            val estimateUnavailable = business && estimate == null
            if (estimateUnavailable) {
                estimateUnavailableTripCount = Math.addExact(estimateUnavailableTripCount, 1L)
            }
            val currency = MileagePolicy.accountingCurrency(entry)
            if (currency == null) {
                unsupportedCurrencyTripCount = Math.addExact(unsupportedCurrencyTripCount, 1L)
                return@forEach
            }
            val current = currencies[currency] ?: MileageCurrencySummary()
            val estimatedMinor = current.estimatedMinor.add(BigInteger.valueOf(estimate ?: 0L))
            val expensesMinor = current.expensesMinor.add(BigInteger.valueOf(MileagePolicy.expensesMinor(entry)))
            val receivedMinor = current.receivedMinor.add(BigInteger.valueOf(entry.reimbursedMinor))
            val unknownMileageTrips = Math.addExact(
                current.unknownMileageTrips,
                if (estimateUnavailable) 1L else 0L
            )
            val currencyTripCount = Math.addExact(current.tripCount, 1L)
            val estimatedTrips = Math.addExact(current.estimatedTrips, if (estimate == null) 0L else 1L)
            // The balance is only known while every business trip in this currency has an estimate.
            val balanceMinor = if (unknownMileageTrips == 0L) {
                // Example: estimated 1500 + expenses 200 − received 1000 gives 700. Because
                // unknownMileageTrips never decreases, one business trip without an estimate keeps
                // this currency's balance null for every later entry.
                estimatedMinor.add(expensesMinor).subtract(receivedMinor)
            } else {
                null
            }
            val currencyDistanceKm = current.businessDistanceKm.add(
                if (business) BigDecimal.valueOf(entry.distanceKm) else BigDecimal.ZERO
            )
            currencies[currency] = MileageCurrencySummary(
                currencyTripCount,
                estimatedTrips,
                unknownMileageTrips,
                estimatedMinor,
                expensesMinor,
                receivedMinor,
                balanceMinor,
                currencyDistanceKm
            )
        }

        return MileageConsumerSummary(
            tripCount,
            businessTripCount,
            unclassifiedTripCount,
            unsupportedCurrencyTripCount,
            estimateUnavailableTripCount,
            businessDistanceKm,
            currencies.toMap()
        )
    }
}
