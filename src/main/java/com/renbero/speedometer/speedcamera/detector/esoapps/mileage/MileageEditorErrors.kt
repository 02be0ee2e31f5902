/*
 * Turns a failed mileage form check into one Problem that names the field to flag and the message
 * to show. Each function first runs the whole check and returns null if it passes. Only on failure
 * does it re-run narrower checks one at a time and report the first that fails, so the order of
 * checks decides which field is blamed. Trip fields are tested by copying each onto a fixed
 * MileageEntry and passing that to MileagePolicy.validate.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import java.math.BigDecimal
import java.util.Locale

object MileageEditorErrors {
    data class Problem(val field: String, val message: String)

    /**
     * Checking each date paired with itself tests it alone; if both dates pass alone, the pair
     * failed only together, so the last message blames their order.
     */
    fun range(from: String, through: String): Problem? {
        if (runCatching { MileageUiPolicy.range(from, through) }.isSuccess) return null
        if (runCatching { MileageUiPolicy.range(from, from) }.isFailure) return Problem("FROM", "Enter a valid From date as YYYY-MM-DD (1970–9999).")
        if (runCatching { MileageUiPolicy.range(through, through) }.isFailure) return Problem("THROUGH", "Enter a valid Through date as YYYY-MM-DD (1970–9999).")
        return Problem("THROUGH", "Through date must be on or after From date.")
    }

    /**
     * selected takes precedence over filtered when both are true.
     */
    fun scopePrefix(selected: Boolean, filtered: Boolean) =
        if (selected) "Selected:" else if (filtered) "Filtered:" else "All trips:"

    fun trip(draft: MileageDraft, locale: Locale): Problem? {
        // The exception is kept because its message picks the final problem when no field check
        // fails.
        val failure = runCatching { MileageUiPolicy.updated(draft, locale) }.exceptionOrNull() ?: return null
        // The other fields stay fixed, so a failure after copying in one draft value is charged to
        // that value.
        val base = MileageEntry(1L, 0L, 1L, 0.0, "UNCLASSIFIED", "", "1970-01-01", null, null, null, null, 0L)
        if (runCatching { MileagePolicy.validate(base.copy(travelDate = draft.date.trim())) }.isFailure) return Problem("DATE", "Enter a valid travel date as YYYY-MM-DD (1970–9999).")
        if (runCatching { MileagePolicy.validate(base.copy(purpose = draft.purpose)) }.isFailure) return Problem("PURPOSE", "Use at most 500 characters; remove unsupported control characters.")
        // Blank currency becomes null, and " usd " becomes USD.
        val code = draft.currency.trim().uppercase(Locale.ROOT).takeIf { it.isNotEmpty() }
        if (code != null && runCatching { MileagePolicy.currencyDecimals(code) }.isFailure) return Problem("CURRENCY", "Enter a supported three-letter currency code.")
        // A rate with no currency is reported as a currency problem before the rate text itself is
        // examined.
        if (draft.rate.isNotBlank() && code == null) return Problem("CURRENCY", "Choose a currency for this rate.")
        if (draft.rate.isNotBlank() && MileageUiPolicy.defaultErrorIsRate(draft.rate, locale)) return Problem("RATE", "Enter a non-negative rate up to 1000000 with at most six decimal places; zero is allowed.")
        for ((field, text) in listOf("RECEIVED" to draft.reimbursed, "TOLLS" to draft.tolls, "PARKING" to draft.parking)) {
            val minor = runCatching { MileageUiPolicy.minor(text, code, locale) }.getOrNull()
            val accepted = minor != null && runCatching {
                MileagePolicy.validate(
                    when (field) {
                        "RECEIVED" -> base.copy(reimbursedMinor = minor, expenseCurrency = code)
                        "TOLLS" -> base.copy(tollsMinor = minor, expenseCurrency = code)
                        else -> base.copy(parkingMinor = minor, expenseCurrency = code)
                    }
                )
            }.isSuccess
            if (!accepted) {
                // Without a currency, a positive amount is blamed on the missing currency, while a
                // zero or unparsable amount falls through to the amount message.
                if (code == null && minor != null && minor > 0L) return Problem("CURRENCY", "Choose a currency before recording expenses or received money.")
                val decimals = code?.let { MileagePolicy.currencyDecimals(it).toString() + " decimal places for $it" } ?: "whole numbers until a currency is chosen"
                return Problem(field, when (field) {
                    "RECEIVED" -> "Received amount"; "TOLLS" -> "Tolls"; else -> "Parking"
                } + ": enter a non-negative amount within the supported limit, using $decimals.")
            }
        }
        // Entering either reading triggers this check, and then both readings are required.
        if (draft.odometerStart.isNotBlank() || draft.odometerEnd.isNotBlank()) {
            val start = tripDecimal(locale, draft.odometerStart)
            val end = tripDecimal(locale, draft.odometerEnd)
            if (start == null) return Problem("ODO_START", "Enter the starting odometer reading; both readings are required.")
            if (end == null) return Problem("ODO_END", "Enter the ending odometer reading; both readings are required.")
            // Start and end are both set to the same reading, so their order cannot cause a
            // failure here.
            if (runCatching { MileagePolicy.validate(base.copy(odometerStart = start, odometerEnd = start, odometerUnit = draft.odometerUnit)) }.isFailure) {
                return Problem("ODO_START", "Enter a non-negative starting reading with at most nine integer and six decimal digits.")
            }
            if (runCatching { MileagePolicy.validate(base.copy(odometerStart = end, odometerEnd = end, odometerUnit = draft.odometerUnit)) }.isFailure) {
                return Problem("ODO_END", "Enter a non-negative ending reading with at most nine integer and six decimal digits.")
            }
            // BigDecimal compares the parsed strings by value, so 10.5 and 10.50 count as equal
            // and no floating-point rounding is involved.
            if (BigDecimal(start) > BigDecimal(end)) return Problem("ODO_END", "Ending odometer must be at least the starting reading.")
        }
        // The exception text must match exactly, so any change to that message sends this case to
        // the generic FORM problem.
        return if (failure.message == "Distance and rate produce an estimate beyond the supported limit") {
            Problem("RATE", "This rate and recorded distance exceed the supported estimate limit.")
        } else Problem("FORM", "This saved trip could not be validated. Review its details before saving; nothing was saved.")
    }

    /**
     * Returns null instead of throwing when the text does not parse in the given locale.
     */
    private fun tripDecimal(locale: Locale, text: String) =
        runCatching { MileagePolicy.parseLocalizedDecimal(text.trim(), locale).toPlainString() }.getOrNull()

    private fun tripInvalid(entry: MileageEntry) =
        runCatching { MileagePolicy.validate(entry) }.isFailure
}
