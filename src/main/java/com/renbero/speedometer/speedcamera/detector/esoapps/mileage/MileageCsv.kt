/*
 * Exports saved trips as CSV in two layouts: a human-readable report with decimal money and a BOM,
 * and a raw layout with integer minor units. Both public entry points go through render, which
 * validates the whole selection before writing the header row and then one row per entry through
 * renderRow. Every cell is quoted; generated numeric columns must match a plain number pattern,
 * while other text passes through cell, which guards spreadsheet formula prefixes and doubles
 * embedded quotes.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.Writer
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant

/**
 * CSV export with one row per selected saved trip.
 */
internal object MileageCsv {
    private val headers = listOf(
        "Travel date", "Date basis", "Start (UTC)", "End (UTC)", "Start timezone", "Classification", "Purpose",
        "Distance (km)", "Distance (miles)", "Rate", "Currency", "Rate unit", "Rate basis",
        "Mileage estimate", "Tolls", "Parking", "Received", "Estimated balance",
        "Reimbursement status", "Odometer start", "Odometer end", "Odometer unit"
    )
    private val rawHeaders = listOf(
        "schema_version", "trip_id", "start_utc", "end_utc", "travel_date", "date_basis", "start_travel_date",
        "start_time_zone", "classification", "purpose", "distance_km", "distance_miles", "rate_amount", "rate_currency",
        "rate_unit", "rate_basis", "expense_currency", "accounting_currency", "currency_minor_digits", "estimated_minor",
        "tolls_minor", "parking_minor", "reimbursed_minor", "balance_minor", "reimbursement_status",
        "odometer_start", "odometer_end", "odometer_unit"
    )

    /**
     * The UTF-8 writer wrapping output is flushed at the end of render but never closed, so the
     * caller keeps ownership of the stream.
     */
    fun write(entries: Iterable<MileageEntry>, output: OutputStream, includePlaces: Boolean) =
        write(entries, OutputStreamWriter(output, Charsets.UTF_8), includePlaces)

    fun writeRaw(entries: Iterable<MileageEntry>, output: OutputStream, includePlaces: Boolean) =
        writeRaw(entries, OutputStreamWriter(output, Charsets.UTF_8), includePlaces)

    fun write(entries: Iterable<MileageEntry>, writer: Writer, includePlaces: Boolean) {
        render(entries, writer, raw = false, includePlaces = includePlaces)
    }

    fun writeRaw(entries: Iterable<MileageEntry>, writer: Writer, includePlaces: Boolean) {
        render(entries, writer, raw = true, includePlaces = includePlaces)
    }

    private fun render(entries: Iterable<MileageEntry>, writer: Writer, raw: Boolean, includePlaces: Boolean) {
        // An empty selection throws before anything is written. The Iterable is walked here, in
        // groupedTotals and again in the loop, so it must yield the same entries on every
        // iteration.
        require(entries.iterator().hasNext()) { "Select at least one saved trip" }
        // Validate the complete scope before writing, so no BOM or partial header is written for an
        // invalid export.
        MileagePolicy.groupedTotals(entries)
        // Only the human-readable report starts with a BOM; the raw file stays BOM-free.
        if (!raw) writer.write("\uFEFF")
        val columns = (if (raw) rawHeaders else headers) +
            if (includePlaces) listOf("Start place (reviewed)", "End place (reviewed)") else emptyList()
        // Generated numeric columns skip the formula guard; renderRow checks that each such cell
        // holds only an optional leading minus sign, digits and an optional decimal part.
        val numericColumns = if (raw) setOf(0, 1, 10, 11, 12, 18, 19, 20, 21, 22, 23, 25, 26) else setOf(7, 8, 9, 13, 14, 15, 16, 17, 19, 20)
        renderRow(writer, columns)

        entries.forEach { entry ->
            MileagePolicy.validate(entry)
            val currency = MileagePolicy.accountingCurrency(entry)
            val decimals = currency?.let(MileagePolicy::currencyDecimals)
            val estimate = MileagePolicy.estimateMinor(entry)
            val balance = MileagePolicy.balanceMinor(entry)
            // Each list must line up cell for cell with rawHeaders or headers, so adding or
            // reordering a value means updating the header list and the numericColumns indices
            // together.
            val row = if (raw) listOf(
                "3", entry.historyId.toString(), Instant.ofEpochMilli(entry.startTime).toString(),
                Instant.ofEpochMilli(entry.endTime).toString(),
                MileagePolicy.date(entry).toString(),
                MileageCsv.dateBasis(entry),
                entry.startTravelDate.orEmpty(), entry.startTimeZone.orEmpty(), entry.classification, entry.purpose,
                BigDecimal.valueOf(entry.distanceKm).toPlainString(),
                MileagePolicy.miles(entry).setScale(6, RoundingMode.HALF_UP).toPlainString(),
                entry.rateAmount.orEmpty(), entry.rateCurrency.orEmpty(), entry.rateUnit.orEmpty(),
                entry.rateBasis.orEmpty(), entry.expenseCurrency.orEmpty(), currency.orEmpty(),
                decimals?.toString().orEmpty(), renderMinor(decimals, estimate),
                renderMinor(decimals, entry.tollsMinor), renderMinor(decimals, entry.parkingMinor),
                renderMinor(decimals, entry.reimbursedMinor), renderMinor(decimals, balance),
                entry.reimbursementStatus, entry.odometerStart.orEmpty(),
                entry.odometerEnd.orEmpty(), entry.odometerUnit.orEmpty()
            ) else listOf(
                MileagePolicy.date(entry).toString(),
                MileageCsv.dateBasis(entry),
                Instant.ofEpochMilli(entry.startTime).toString(),
                Instant.ofEpochMilli(entry.endTime).toString(), entry.startTimeZone.orEmpty(), entry.classification,
                entry.purpose, BigDecimal.valueOf(entry.distanceKm).toPlainString(),
                MileagePolicy.miles(entry).setScale(6, RoundingMode.HALF_UP).toPlainString(),
                entry.rateAmount.orEmpty(), currency.orEmpty(), entry.rateUnit.orEmpty(),
                entry.rateBasis.orEmpty(), renderAmount(decimals, estimate),
                renderAmount(decimals, entry.tollsMinor), renderAmount(decimals, entry.parkingMinor),
                renderAmount(decimals, entry.reimbursedMinor), renderAmount(decimals, balance),
                entry.reimbursementStatus, entry.odometerStart.orEmpty(),
                entry.odometerEnd.orEmpty(), entry.odometerUnit.orEmpty()
            )
            // Optional place labels are written as plain text cells.
            val optional = if (includePlaces) listOf(entry.startPlaceLabel.orEmpty(), entry.endPlaceLabel.orEmpty()) else emptyList()
            renderRow(writer, row + optional, numericColumns)
        }
        writer.flush()
    }

    /**
     * Shifts the decimal point by the currency's digits: minor 1234 with 2 decimals gives "12.34",
     * and a balance of -50 gives "-0.50". An unknown currency or a missing amount leaves the cell
     * empty.
     */
    private fun renderAmount(decimals: Int?, minor: Long?): String =
        if (decimals == null || minor == null) "" else BigDecimal.valueOf(minor, decimals).toPlainString()

    /**
     * Also leaves the cell empty when the currency is unknown, matching the blank
     * currency_minor_digits column.
     */
    private fun renderMinor(decimals: Int?, minor: Long?): String =
        if (decimals == null || minor == null) "" else minor.toString()

    /**
     * The checks run in order, so an explicit travelDate wins even when startTravelDate is also
     * set.
     */
    internal fun dateBasis(entry: MileageEntry): String = when {
        entry.travelDate != null -> "User selected"
        entry.startTravelDate != null -> "Recorded local start date"
        else -> "Legacy UTC start date"
    }

    /**
     * Numeric cells skip cell(), so "-12.50" stays a number instead of gaining the apostrophe a
     * leading minus would get. A value that fails the pattern, such as a rate stored as "12,5",
     * throws IllegalArgumentException. Rows end with CRLF.
     */
    private fun renderRow(writer: Writer, values: List<String>, numericColumns: Set<Int> = emptySet()) {
        writer.write(values.mapIndexed { index, value ->
            if (index in numericColumns && value.isNotEmpty()) {
                require(value.matches(Regex("-?\\d+(?:\\.\\d+)?"))) { "Invalid generated numeric column" }
                "\"$value\""
            } else cell(value)
        }.joinToString(",") + "\r\n")
    }

    internal fun cell(value: String): String {
        // Prefix a quote when the first visible character could start a spreadsheet formula, or
        // when the value contains a tab or carriage return.
        val formulaSafe = value.firstOrNull {
            !it.isWhitespace() && !Character.isSpaceChar(it) && !it.isISOControl() && it.category != CharCategory.FORMAT
        }.let { character ->
            if (character in listOf('=', '+', '-', '@') || '\t' in value || '\r' in value) "'$value" else value
        }
        // Inner quotes are doubled under CSV rules, so a"b is written as "a""b", and =1+1 becomes
        // "'=1+1".
        return "\"${formulaSafe.replace("\"", "\"\"")}\""
    }
}
