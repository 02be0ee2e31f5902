/*
 * Turns mileage screen state into labels, currency choices, minor-unit amounts, validated entries
 * and date ranges. The object holds no state of its own. Draft helpers work on a MileageDraft
 * passed in: changeCurrency may clear its money fields, and updated turns it into a MileageEntry.
 * Decimal parsing and the final check go through MileagePolicy. Date helpers return start and end
 * pairs that include both ends, and newestPosition takes the paging cursor from a page's first
 * entry.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.util.Currency
import java.util.Locale

object MileageUiPolicy {

    data class CurrencyOption(val code: String, val name: String)
    /**
     * after is the cursor passed in; cursor is the first entry of the page, or that same cursor
     * when the page is empty; end is true when the page came back short.
     */
    data class NewestPosition(
        val after: MileageCursor?,
        val cursor: MileageCursor?,
        val end: Boolean,
    )

    /**
     * Counts outside 0..5000 throw through showSelectionActions, so this label never falls back to
     * the generic text for bad input.
     */
    fun optionsLabel(selected: Int): String = if (showSelectionActions(selected)) {
        "$selected selected: mileage actions and options"
    } else {
        "Mileage options. Select trips for export and bulk actions."
    }

    fun scopeLabel(visible: Long, hasSelection: Boolean, unknownOnly: Boolean): String {
        require(visible >= 0L)
        // With a selection, visible is the selected count and the filter name is left out;
        // otherwise 12 with unknownOnly gives "12 trips | Unreimbursed filter".
        return if (hasSelection) "$visible selected (including hidden)" else "$visible trips | ${if (unknownOnly) "Unreimbursed filter" else "All saved trips"}"
    }

    fun compactScope(trips: Long, formattedKm: String, unknown: Long): String {
        require(trips >= 0L && unknown >= 0L)
        // The unknown part appears only when the count is positive, so 4, "12.5", 0 gives "4
        // Business · 12.5 km".
        return "$trips Business · $formattedKm km${if (unknown > 0L) " · $unknown unknown" else ""}"
    }

    fun currencies(query: String, locale: Locale): List<CurrencyOption> {
        val needle = query.trim().lowercase(locale)
        // The 0..4 fraction-digit filter drops currencies reporting -1, such as pseudo-currencies.
        // Matching ignores case and looks for the query inside the code or the localized name. A
        // blank query keeps every option.
        return Currency.getAvailableCurrencies().filter { currency ->
            currency.defaultFractionDigits in 0..4
        }.map { currency ->
            CurrencyOption(currency.currencyCode, currency.getDisplayName(locale))
        }.filter { option ->
            needle.isBlank() || option.code.lowercase(locale).contains(needle) ||
                option.name.lowercase(locale).contains(needle)
        }.sortedBy(CurrencyOption::code)
    }

    fun suggestCurrency(locale: Locale): String? = runCatching {
        // runCatching absorbs the exception Currency.getInstance throws for locales whose country
        // it does not support, returning null instead.
        Currency.getInstance(locale)?.takeIf { it.defaultFractionDigits in 0..4 }?.currencyCode
    }.getOrNull()

    /**
     * Uses the trimmed current code, then the locale's suggestion, then an empty string.
     */
    fun currencySearchInitial(current: String, locale: Locale): String =
        current.trim().ifEmpty { suggestCurrency(locale).orEmpty() }

    // Falls back to the raw value when it cannot be parsed or formatted.
    fun displayDecimal(value: String?, format: (BigDecimal) -> String): String =
        value?.let { runCatching { format(BigDecimal(it)) }.getOrDefault(it) }.orEmpty()

    /**
     * Null or blank input becomes null; parse exceptions from MileagePolicy propagate.
     */
    private fun updatedDecimal(locale: Locale, entered: String?): String? = entered
        ?.trim()?.takeIf(String::isNotEmpty)
        ?.let { MileagePolicy.parseLocalizedDecimal(it, locale).toPlainString() }

    fun minor(text: String, currency: String?, locale: Locale): Long {
        val decimal = MileagePolicy.parseLocalizedDecimal(text.trim(), locale)
        val scale = currency?.let { MileagePolicy.currencyDecimals(it) } ?: 0
        // With a 2-decimal currency, "12.5" becomes 12.50 and then 1250. UNNECESSARY rounding
        // makes "12.345" throw, and longValueExact throws on overflow. A null currency means scale
        // 0, so only whole numbers pass.
        return decimal
            .setScale(scale, RoundingMode.UNNECESSARY).movePointRight(scale).longValueExact()
    }

    fun businessDefault(previous: String, next: String, currentRate: String, previousRate: MileageRateSnapshot?): MileageRateSnapshot? =
        previousRate?.takeIf {
            // Offers the earlier rate only on a switch into BUSINESS from another class while the
            // rate field is empty; otherwise it returns null.
            previous != "BUSINESS" &&
                next == "BUSINESS" && currentRate.isBlank()
        }

    fun changeCurrency(draft: MileageDraft, next: String): Boolean {
        // Comparison ignores case and surrounding spaces, so "usd " to "USD" keeps the amounts,
        // though next is stored exactly as given.
        val changed = draft.currency.trim().uppercase(java.util.Locale.ROOT) !=
            next.trim().uppercase(java.util.Locale.ROOT)
        if (changed) {
            draft.rate = ""
            draft.reimbursed = ""
            draft.tolls = ""
            draft.parking = ""
        }
        draft.currency = next
        return changed
    }

    // True when the amount fails validation as a custom rate on an otherwise valid entry.
    fun defaultErrorIsRate(amount: String, locale: Locale): Boolean = runCatching {
        val normalized = MileagePolicy.parseLocalizedDecimal(amount.trim(), locale).toPlainString()
        // Every field except the rate is fixed, so any exception from parsing or validation counts
        // as a rate error.
        MileagePolicy.validate(
            MileageEntry(1, 0, 0, 0.0, "BUSINESS", "", "1970-01-01", normalized, "USD", "MILE", "CUSTOM", 0),
        )
    }.isFailure

    fun updated(draft: MileageDraft, locale: Locale): MileageEntry {
        val currency = draft.currency.trim().uppercase(java.util.Locale.ROOT).takeIf(String::isNotBlank)
        val rate = updatedDecimal(locale, draft.rate)
        // A rate without a currency throws IllegalArgumentException.
        require(rate == null || currency != null)
        val odometerStart = updatedDecimal(locale, draft.odometerStart)
        val odometerEnd = updatedDecimal(locale, draft.odometerEnd)
        // Rate currency, unit and basis are kept only alongside a rate. The odometer unit is kept
        // only when either reading exists.
        val updated = draft.entry.copy(
            travelDate = draft.date.trim(),
            classification = draft.classification,
            purpose = draft.purpose,
            rateAmount = rate,
            rateCurrency = currency.takeIf { rate != null },
            rateUnit = draft.unit.takeIf { rate != null },
            rateBasis = draft.basis.takeIf { rate != null },
            reimbursedMinor = minor(draft.reimbursed, currency, locale),
            tollsMinor = minor(draft.tolls, currency, locale),
            parkingMinor = minor(draft.parking, currency, locale),
            expenseCurrency = currency,
            odometerStart = odometerStart,
            odometerEnd = odometerEnd,
            odometerUnit = draft.odometerUnit.takeIf {
                odometerStart != null || odometerEnd != null
            },
            reimbursementStatus = draft.paymentStatus,
        )
        // Validation runs before the return, so an invalid entry is never handed back.
        MileagePolicy.validate(updated)
        return updated
    }

    fun range(from: String, through: String): Pair<LocalDate, LocalDate> {
        // The pattern fixes the shape first; LocalDate.parse still rejects impossible days. Start
        // and end may be the same day.
        require(from.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) &&
            through.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))
        val start = LocalDate.parse(from)
        val end = LocalDate.parse(through)
        require(start.year in 1970..9999 && end.year in 1970..9999 && !end.isBefore(start))
        return start to end
    }

    fun quickRange(kind: String, today: LocalDate): Pair<LocalDate, LocalDate> = when (kind) {
        "THIS_MONTH" -> month(today)
        "LAST_MONTH" -> month(today.minusMonths(1))
        "YTD" -> today.withDayOfYear(1) to today
        else -> throw IllegalArgumentException("Unknown calendar shortcut")
    }

    fun month(date: LocalDate): Pair<LocalDate, LocalDate> =
        date.withDayOfMonth(1) to date.withDayOfMonth(date.lengthOfMonth())

    fun quarter(date: LocalDate): Pair<LocalDate, LocalDate> {
        // Month 5 gives ((5-1)/3)*3+1 = 4, and the end is the start plus three months minus a day,
        // the last day of month 6.
        val firstMonth = (((date.monthValue - 1) / 3) * 3) + 1
        val start = date.withMonth(firstMonth).withDayOfMonth(1)
        return start to start.plusMonths(3).minusDays(1)
    }

    fun newestPosition(
        current: MileageCursor?, page: List<MileageEntry>, pageSize: Int = 50,
    ): NewestPosition {
        require(pageSize > 0 && page.size <= pageSize)
        // Cursor fields come from endTime and historyId of the newest entry. A page of exactly
        // pageSize reports end false, so one more load is still allowed.
        val first = page.firstOrNull()?.let { MileageCursor(it.endTime, it.historyId) } ?: current
        return NewestPosition(current, first, page.size < pageSize)
    }

    fun showSelectionActions(selected: Int): Boolean {
        require(selected in 0..5000)
        return selected > 0
    }

    fun showFirstPage(visible: Boolean): Boolean = visible
}
