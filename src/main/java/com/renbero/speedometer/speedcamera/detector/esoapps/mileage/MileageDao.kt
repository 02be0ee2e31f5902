/*
 * Provides the reading, previewing and bulk-editing logic for saved mileage trips, on top of
 * abstract queries that subclasses supply. Selections are validated, sorted by history id and read
 * in chunks of 200 ids, and every returned chunk is checked against the expected history id and
 * start time before it is used. Filtered reads page by the last history id seen, 250 rows at a
 * time. Bulk and payment changes are computed as a preview first, and the apply methods re-read
 * the rows before writing each one through putMetadata. Coroutine cancellation is checked between
 * chunks and before writes.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import java.math.BigInteger
import java.security.MessageDigest
import java.time.LocalDate

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

/**
 * Subclasses implement only the query and write primitives. The open methods build paging,
 * validation and consistency checks on top of them.
 */
abstract class MileageDao {
    /**
     * newestPage passes the end time and history id of the last row it scanned as the cursor, or
     * nulls for the first page.
     */
    abstract suspend fun queryNewestPage(cursorEndTime: Long?, cursorHistoryId: Long?, limit: Int, fromDate: String?, throughDate: String?, classification: String?, status: String?): List<MileageEntry>

    abstract suspend fun queryFilteredPage(afterHistoryId: Long, limit: Int, fromDate: String?, throughDate: String?, classification: String?, status: String?): List<MileageEntry>

    abstract suspend fun querySelected(historyIds: List<Long>): List<MileageEntry>

    /**
     * These snapshot and summary queries are not suspend functions, so they can be called from
     * inside the sequence and iterator builders used below.
     */
    abstract fun querySnapshot(historyIds: List<Long>): List<MileageEntry>

    abstract fun querySnapshotWithPlaces(historyIds: List<Long>): List<MileageEntry>

    abstract fun querySummaryPage(afterHistoryId: Long, limit: Int, fromDate: String?, throughDate: String?, classification: String?, status: String?): List<MileageEntry>

    abstract suspend fun putMetadata(metadata: MileageMetadata)
    /**
     * updateMetadata writes only when this returns exactly 1.
     */
    abstract suspend fun savedIdentityCount(historyId: Long, startTime: Long): Int

    open suspend fun getSelected(historyIds: List<Long>): List<MileageEntry> { validateIds(historyIds)
        val result = ArrayList<MileageEntry>()
        // Sorting makes each chunk ascending by id, and the returned lists are concatenated in
        // chunk order.
        historyIds.sorted().chunked(200).forEach { chunk ->
            coroutineContext.ensureActive()
            result += querySelected(chunk)
        }
        return result
    }

    /**
     * Keeps reading 250-row pages until an empty page comes back. The only cap is the 5000-trip
     * check.
     */
    open suspend fun selectionInRange(fromDate: String, throughDate: String, onlyUnreimbursed: Boolean): List<MileageIdentity> { validateFilter(fromDate, throughDate, null, null)
        val result = mutableListOf<MileageIdentity>()
        coroutineContext.ensureActive()
        var page = queryFilteredPage(0L, 250, fromDate, throughDate, null, null)
        while (page.isNotEmpty()) {
            for (row in page) {
                // A null balance counts as 0, so with onlyUnreimbursed such rows are skipped just
                // like fully paid ones.
                if (onlyUnreimbursed && (MileagePolicy.balanceMinor(row) ?: 0L) <= 0L) continue
                // The check runs before each add, so the 5001st qualifying row throws
                // IllegalStateException and no partial list is returned.
                check(result.size < 5_000) { "Range exceeds 5000 trips; choose a narrower range" }
                result += MileageIdentity(row.historyId, row.startTime)
            }
            // The next page starts after the last history id of this one.
            val afterHistoryId = page.last().historyId
            coroutineContext.ensureActive()
            page = queryFilteredPage(afterHistoryId, 250, fromDate, throughDate, null, null)
        }
        return result
    }

    /**
     * inspectBulk validates every edited row before anything is written, so a row that fails
     * validation aborts the whole edit with no writes.
     */
    open suspend fun applyBulk(identities: List<MileageIdentity>, edit: MileageBulkEdit): MileageBulkPreview { val ordered = checkedSelection(identities)
        val preview = inspectBulk(ordered, edit)
        ordered.chunked(200).forEach { chunk ->
            coroutineContext.ensureActive()
            // The rows are re-read here rather than reused from the preview, and checkRows rejects
            // the chunk if a trip was deleted or its start time changed in between.
            val rows = querySelected(chunk.map { it.historyId })
            checkRows(chunk, rows)
            rows.forEach { current ->
                    coroutineContext.ensureActive()
                    val updated = edited(current, edit)
                    // Rows the edit leaves equal are not rewritten.
                    if (updated != current) putMetadata(updated.metadata())
                }
        }
        coroutineContext.ensureActive()
        return preview
    }

    open suspend fun previewBulk(identities: List<MileageIdentity>, edit: MileageBulkEdit): MileageBulkPreview =
        inspectBulk(checkedSelection(identities), edit)

    open suspend fun previewMarkPaid(identities: List<MileageIdentity>): MileageMarkPaidPreview { val selection = checkedSelection(identities)
        return inspectMarkPaid(selection)
    }

    open suspend fun applyMarkPaid(preview: MileageMarkPaidPreview): MileageMarkPaidPreview { val selection = checkedSelection(preview.changes.map { it.identity })
        // The recomputed preview must equal the caller's one in full, including per-trip
        // fingerprints and per-currency totals. Any money edit since the preview therefore fails
        // here before writing.
        check(inspectMarkPaid(selection) == preview) { "Amounts, currency or selected trip changed; review a fresh payment preview" }
        selection.chunked(200).forEach { chunk ->
            coroutineContext.ensureActive()
            val rows = querySelected(chunk.map { it.historyId })
            checkRows(chunk, rows)
            rows.forEach { current ->
                    coroutineContext.ensureActive()
                    val updated = MileageConsumerPolicy.recordOutstanding(current)
                    // Unlike applyBulk, every selected row is written, even one whose outstanding
                    // amount is already zero.
                    putMetadata(updated.metadata())
                }
        }
        coroutineContext.ensureActive()
        return preview
    }

    open suspend fun updateMetadata(metadata: MileageEntry): Boolean { MileagePolicy.validate(metadata)
        // Returns false without writing when zero or several saved rows match this history id and
        // start time.
        if (savedIdentityCount(metadata.historyId, metadata.startTime) != 1) return false
        coroutineContext.ensureActive()
        putMetadata(metadata.metadata())
        coroutineContext.ensureActive()
        return true
    }

    /**
     * With onlyUnreimbursed false, the loop makes one query of limit rows and stops, even if fewer
     * come back.
     */
    open suspend fun newestPage(after: MileageCursor?, limit: Int, fromDate: String? = null, throughDate: String? = null, classification: String? = null, status: String? = null, onlyUnreimbursed: Boolean = false): List<MileageEntry> { require(limit in 1..50)
        require(after == null || after.endTime >= 0L && after.historyId > 0L)
        validateFilter(fromDate, throughDate, classification, status)
        val result = ArrayList<MileageEntry>(limit)
        var cursor = after
        while (result.size < limit) {
            coroutineContext.ensureActive()
            // When filtering by balance, 250 rows are scanned per query, so a page of limit
            // matches needs fewer round trips.
            val batchSize = if (onlyUnreimbursed) 250 else limit
            val batch = queryNewestPage(cursor?.endTime, cursor?.historyId, batchSize, fromDate, throughDate, classification, status)
            if (batch.isEmpty()) break
            // The cursor advances past every scanned row, kept or not, so the next query continues
            // after rows already filtered out.
            for (row in batch) { cursor = MileageCursor(row.endTime, row.historyId)
                if (!onlyUnreimbursed || (MileagePolicy.balanceMinor(row) ?: 0L) > 0L) { result += row }
                if (result.size == limit) break
            }
            // Without the balance filter the database already applied every condition, so a short
            // batch means there are no more rows.
            if (!onlyUnreimbursed) break
        }
        return result
    }

    open suspend fun summarySelected(identities: List<MileageIdentity>): MileageConsumerSummary { var result: MileageConsumerSummary? = null
        withSelectedSnapshot(identities) { result = MileageConsumerPolicy.summarize(it) }
        // Throws if the snapshot callback never ran.
        return requireNotNull(result)
    }

    open suspend fun summaryFiltered(fromDate: String? = null, throughDate: String? = null, classification: String? = null, status: String? = null, onlyUnreimbursed: Boolean = false): MileageConsumerSummary { validateFilter(fromDate, throughDate, classification, status)
        // Captured because the sequence builder is a restricted scope that cannot read
        // coroutineContext, and cancellation is checked on this context instead.
        val context = coroutineContext
        // Rows are read lazily, one page at a time, while the summary is built.
        val rows = sequence {
            context.ensureActive()
            var page = querySummaryPage(0L, 250, fromDate, throughDate, classification, status)
            while (page.isNotEmpty()) {
                page.forEach { current ->
                    context.ensureActive()
                    if (!onlyUnreimbursed || (MileagePolicy.balanceMinor(current) ?: 0L) > 0L)
                        yield(current)
                }
                val afterHistoryId = page.last().historyId
                context.ensureActive()
                page = querySummaryPage(afterHistoryId, 250, fromDate, throughDate, classification, status)
            }
        }
        // Each new iteration of this iterable reruns the page queries from the start.
        return MileageConsumerPolicy.summarize(rows.asIterable())
    }

    /**
     * Rows are read twice: once to check the selection and learn each travel date, and again
     * lazily while read iterates.
     */
    open suspend fun withSelectedSnapshot(identities: List<MileageIdentity>, includePlaceLabels: Boolean = false, read: (Iterable<MileageEntry>) -> Unit) { val selection = checkedSelection(identities)
        val context = coroutineContext
        // Example: trip id 9 on day 1 sorts before trip id 5 on day 2, even though its start time
        // is later.
        val dated = ArrayList<Pair<MileageIdentity, LocalDate>>(selection.size)
        selection.chunked(200).forEach { chunk ->
            context.ensureActive()
            val rows = querySnapshot(chunk.map { it.historyId })
            checkRows(chunk, rows)
            rows.forEach { row -> dated.add(MileageIdentity(row.historyId, row.startTime) to MileagePolicy.date(row)) }
        }
        // Entries are handed out by travel date, then start time, then history id.
        val exportOrder = dated.sortedWith(compareBy<Pair<MileageIdentity, LocalDate>>({ it.second }, { it.first.startTime }, { it.first.historyId })).map(Pair<MileageIdentity, LocalDate>::first)
        // Cleared in the finally block, so a snapshot kept past the callback throws
        // IllegalStateException instead of querying again.
        var active = true
        // The snapshot may only be iterated while the callback is running.
        val snapshot: Iterable<MileageEntry> = Iterable {
            // Checked when iterator() is called, and again per chunk and per row while iterating.
            check(active) { "Snapshot callback has ended" }
            iterator {
                exportOrder.chunked(200).forEach { chunk ->
                    check(active) { "Snapshot callback has ended" }
                    context.ensureActive()
                    val historyIds = chunk.map { it.historyId }
                    val rows = if (includePlaceLabels) querySnapshotWithPlaces(historyIds) else querySnapshot(historyIds)
                    // Queries return rows by ascending history id, so the export-ordered chunk is
                    // re-sorted before the zip-based check.
                    checkRows(chunk.sortedBy { it.historyId }, rows)
                    // The lookup map puts the rows back into export order for yielding.
                    val byId = rows.associateBy(MileageEntry::historyId)
                    chunk.forEach { identity -> check(active) { "Snapshot callback has ended" }; context.ensureActive(); yield(requireNotNull(byId[identity.historyId])) }
                }
            }
        }
        // A cancellation that arrives while read runs is rethrown after it returns.
        try { read(snapshot)
        context.ensureActive()
        } finally { active = false }
    }

    /**
     * Besides the id rules, start times must be non-negative. The ascending-id result is the order
     * every chunk and checkRows comparison relies on.
     */
    private fun checkedSelection(identities: List<MileageIdentity>): List<MileageIdentity> { validateIds(identities.map { it.historyId })
        require(identities.all { it.startTime >= 0 })
        return identities.sortedBy { it.historyId } }

    /**
     * Compares rows to identities position by position, so a missing, extra or reordered row all
     * fail with the same refresh message.
     */
    internal fun checkRows(identities: List<MileageIdentity>, rows: List<MileageEntry>) { check(rows.size == identities.size) { "Selected trip changed or is no longer saved; refresh selection" }
        for ((expected, current) in identities.zip(rows)) {
            check(current.historyId == expected.historyId && current.startTime == expected.startTime)
            { "Selected trip changed or is no longer saved; refresh selection" } } }

    /**
     * Classification and status change only where the edit sets them.
     */
    private fun edited(current: MileageEntry, edit: MileageBulkEdit): MileageEntry { val classified = current.copy(classification = edit.classification
        ?: current.classification, reimbursementStatus = edit.reimbursementStatus ?: current.reimbursementStatus)
        // Example: an existing BUSINESS trip with no rate, edited with classification BUSINESS and
        // a default rate but no replace flag, keeps its null rate. The same edit on a PERSONAL
        // trip sets the rate.
        val rated = edit.defaultRate?.takeIf { classified.classification == "BUSINESS" && (edit.classification == null || current.classification != "BUSINESS" || edit.replaceExistingRate) && (current.rateAmount == null || edit.replaceExistingRate) }?.let { classified.copy(rateAmount = it.amount, rateCurrency = it.currency, rateUnit = it.unit, rateBasis = it.basis) } ?: classified
        // The accounting currency may differ after the edit only when reimbursed, tolls and
        // parking are all zero. Otherwise IllegalArgumentException is thrown.
        require(MileagePolicy.accountingCurrency(current) == MileagePolicy.accountingCurrency(rated) || (current.reimbursedMinor == 0L && current.tollsMinor == 0L && current.parkingMinor == 0L))
        { "Accounting currency cannot change in bulk while money is recorded; review and re-enter amounts individually" }
        return rated }

    /**
     * An edit must set at least one field.
     */
    private suspend fun inspectBulk(selection: List<MileageIdentity>, edit: MileageBulkEdit): MileageBulkPreview { require(edit.classification != null || edit.defaultRate != null || edit.reimbursementStatus != null)
        require(!edit.replaceExistingRate || edit.defaultRate != null)
        var changed = 0
        var keptExisting = 0
        selection.chunked(200).forEach { chunk ->
            coroutineContext.ensureActive()
            val rows = querySelected(chunk.map { it.historyId })
            checkRows(chunk, rows)
            rows.forEach { current ->
            val updated = edited(current, edit)
            MileagePolicy.validate(updated)
            if (updated != current) changed += 1
            // Counted for every row that already has a rate, whatever its classification.
            if (edit.defaultRate != null && current.rateAmount != null && !edit.replaceExistingRate) keptExisting += 1
        } }
        return MileageBulkPreview(selection.size, changed, keptExisting) }

    private suspend fun inspectMarkPaid(selection: List<MileageIdentity>): MileageMarkPaidPreview { val changes = ArrayList<MileagePaymentChange>(selection.size)
        // Sorted by currency key, and BigInteger keeps the totals of many Long amounts from
        // overflowing.
        val grouped = sortedMapOf<String, BigInteger>()
        selection.chunked(200).forEach { chunk ->
            coroutineContext.ensureActive()
            val rows = querySelected(chunk.map { it.historyId })
            checkRows(chunk, rows)
            rows.forEach { current ->
            val updated = MileageConsumerPolicy.recordOutstanding(current)
            val currency = requireNotNull(MileagePolicy.accountingCurrency(current))
            // Example: reimbursed 1200 becoming 2000 gives 800. A Long overflow throws
            // ArithmeticException.
            val amount = Math.subtractExact(updated.reimbursedMinor, current.reimbursedMinor)
            changes += MileagePaymentChange(MileageIdentity(current.historyId, current.startTime), currency, current.reimbursedMinor, updated.reimbursedMinor, amount, current.financialFingerprint())
            // Amounts in different currencies are never summed together.
            grouped[currency] = (grouped[currency] ?: BigInteger.ZERO).add(BigInteger.valueOf(amount))
        } }
        return MileageMarkPaidPreview(changes.toList(), grouped.toMap()) }

    // SHA-256 over the money-related fields, so a payment preview can detect later edits.
    private fun MileageEntry.financialFingerprint(): String { val canonical = listOf(classification, distanceKm.toString(), rateAmount, rateCurrency, rateUnit, rateBasis, reimbursedMinor.toString(), tollsMinor.toString(), parkingMinor.toString(), expenseCurrency, reimbursementStatus).joinToString("\u0000") { part -> part ?: "<null>" }
        // Fields are joined with a NUL separator and nulls are written as a marker. Purpose,
        // travel date and odometer are not included, so editing them does not invalidate a payment
        // preview.
        val digest = MessageDigest.getInstance("SHA-256").digest(canonical.toByteArray())
        // Masking to 0..255 before formatting gives two lowercase hex digits per byte, 64
        // characters in all.
        return digest.joinToString("") { byte -> "%02x".format(byte.toInt() and 0xFF) } }

    /**
     * Copies the editable fields plus the identifying history id and start time into the shape
     * putMetadata stores.
     */
    private fun MileageEntry.metadata() = MileageMetadata(historyId, startTime, classification, purpose, travelDate, rateAmount, rateCurrency, rateUnit, rateBasis, reimbursedMinor, tollsMinor, parkingMinor, expenseCurrency, odometerStart, odometerEnd, odometerUnit, reimbursementStatus)

    /**
     * A date must parse as ISO and print back unchanged, so non-canonical spellings are rejected.
     * Unparsable text throws DateTimeParseException.
     */
    private fun validateFilter(fromDate: String?, throughDate: String?, classification: String?, status: String?) { fromDate?.let { require(LocalDate.parse(it).toString() == it) }
        throughDate?.let { require(LocalDate.parse(it).toString() == it) }
        // Plain string comparison orders correctly only because both dates passed the canonical
        // ISO check above.
        require(fromDate == null || throughDate == null || fromDate <= throughDate)
        require(classification == null || classification in setOf("UNCLASSIFIED", "PERSONAL", "BUSINESS"))
        require(status == null || status in setOf("PENDING", "SUBMITTED", "PAID")) }

    /**
     * An empty list is rejected, and so are lists of more than 5000 ids.
     */
    private fun validateIds(ids: List<Long>) { require(ids.size in 1..5_000)
        require(ids.all { it > 0 })
        // Duplicate ids are rejected.
        require(ids.toSet().size == ids.size) }
}
