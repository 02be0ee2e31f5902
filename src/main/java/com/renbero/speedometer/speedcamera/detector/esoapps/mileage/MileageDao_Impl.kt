/*
 * Maps mileage records between Kotlin objects and SQLite using Room's connection API. Each trip
 * row in history_table is paired with an optional mileage_metadata row through a LEFT JOIN on both
 * id and start time. When no metadata row exists, its columns fall back to fixed defaults such as
 * 'UNCLASSIFIED', 'PENDING', '' and 0. Writes go through one insert-or-replace adapter built in
 * the constructor. Reads prepare a statement, bind arguments by 1-based position, step rows into
 * MileageEntry objects and close the statement in a finally block. The remaining overrides wrap
 * base-class logic in one transaction on the same RoomDatabase.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * Implements MileageDao over the RoomDatabase passed to the constructor. Every statement prepared
 * in this class lives only inside one performSuspending, performBlocking or
 * performInTransactionSuspending block, on the connection Room lends to that block, so no
 * statement outlives its method call.
 */
internal class MileageDao_Impl(
    private val __db: RoomDatabase,
) : MileageDao() {
    /**
     * Holds the single adapter that putMetadata uses. It is created once in init and reused on
     * every call, so the INSERT text and its binding order are defined in one place.
     */
    private val __insertAdapterOfMileageMetadata: EntityInsertAdapter<MileageMetadata>

    init {
        // The anonymous adapter supplies only two things: the SQL text and the per-entity binding.
        // The EntityInsertAdapter base class drives preparing, binding and running the statement
        // on the connection it is given.
        this.__insertAdapterOfMileageMetadata = object : EntityInsertAdapter<MileageMetadata>() {
            // Under INSERT OR REPLACE, a row that collides with an existing one on a primary-key
            // or unique constraint makes SQLite delete the old row before inserting. Saving
            // metadata for a trip that already has some therefore overwrites all 17 columns rather
            // than merging them, and fields that are null in the entity become NULL in the table.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `mileage_metadata` (`historyId`,`tripStartTime`,`classification`,`purpose`,`travelDate`,`rateAmount`,`rateCurrency`,`rateUnit`,`rateBasis`,`reimbursedMinor`,`tollsMinor`,`parkingMinor`,`expenseCurrency`,`odometerStart`,`odometerEnd`,`odometerUnit`,`reimbursementStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Placeholders are positional and 1-based: index n binds the n-th column of the INSERT
            // column list. Adding, removing or reordering a column in createQuery means shifting
            // every index after it to match.
            protected override fun bind(statement: SQLiteStatement, entity: MileageMetadata) {
                // historyId and tripStartTime are written together because the read queries join
                // metadata on both m.historyId = h.id and m.tripStartTime = h.startTime. A
                // metadata row whose tripStartTime differs from its trip's startTime is never
                // returned by those queries.
                statement.bindLong(index = 1, value = entity.historyId)
                statement.bindLong(index = 2, value = entity.tripStartTime)
                // classification and purpose go straight to bindText, which takes a non-null
                // String, so the entity must always carry a value for both.
                statement.bindText(index = 3, value = entity.classification)
                statement.bindText(index = 4, value = entity.purpose)
                // Each nullable text field is copied into a local first, so the null check and the
                // bind see the same value. Null becomes SQL NULL, which the read queries either
                // pass through as null or replace with a default.
                val _tmpTravelDate: String? = entity.travelDate
                if (_tmpTravelDate == null) {
                    statement.bindNull(index = 5)
                } else {
                    statement.bindText(index = 5, value = _tmpTravelDate)
                }
                // rateAmount, like the other rate fields, is bound as text from a nullable String.
                // No query in this class does arithmetic on it.
                val _tmpRateAmount: String? = entity.rateAmount
                if (_tmpRateAmount == null) {
                    statement.bindNull(index = 6)
                } else {
                    statement.bindText(index = 6, value = _tmpRateAmount)
                }
                val _tmpRateCurrency: String? = entity.rateCurrency
                if (_tmpRateCurrency == null) {
                    statement.bindNull(index = 7)
                } else {
                    statement.bindText(index = 7, value = _tmpRateCurrency)
                }
                val _tmpRateUnit: String? = entity.rateUnit
                if (_tmpRateUnit == null) {
                    statement.bindNull(index = 8)
                } else {
                    statement.bindText(index = 8, value = _tmpRateUnit)
                }
                val _tmpRateBasis: String? = entity.rateBasis
                if (_tmpRateBasis == null) {
                    statement.bindNull(index = 9)
                } else {
                    statement.bindText(index = 9, value = _tmpRateBasis)
                }
                // The three ...Minor amounts are bound as Long and can never be null on write. The
                // read queries still COALESCE them to 0, because trips without a metadata row
                // produce NULLs from the LEFT JOIN.
                statement.bindLong(index = 10, value = entity.reimbursedMinor)
                statement.bindLong(index = 11, value = entity.tollsMinor)
                statement.bindLong(index = 12, value = entity.parkingMinor)
                val _tmpExpenseCurrency: String? = entity.expenseCurrency
                if (_tmpExpenseCurrency == null) {
                    statement.bindNull(index = 13)
                } else {
                    statement.bindText(index = 13, value = _tmpExpenseCurrency)
                }
                // Odometer start, end and unit are bound as nullable text. The queries below read
                // them back unchanged, with no default applied.
                val _tmpOdometerStart: String? = entity.odometerStart
                if (_tmpOdometerStart == null) {
                    statement.bindNull(index = 14)
                } else {
                    statement.bindText(index = 14, value = _tmpOdometerStart)
                }
                val _tmpOdometerEnd: String? = entity.odometerEnd
                if (_tmpOdometerEnd == null) {
                    statement.bindNull(index = 15)
                } else {
                    statement.bindText(index = 15, value = _tmpOdometerEnd)
                }
                val _tmpOdometerUnit: String? = entity.odometerUnit
                if (_tmpOdometerUnit == null) {
                    statement.bindNull(index = 16)
                } else {
                    statement.bindText(index = 16, value = _tmpOdometerUnit)
                }
                // reimbursementStatus fills the 17th and last placeholder and is non-null on
                // write. Trips with no metadata row read back as 'PENDING'.
                statement.bindText(index = 17, value = entity.reimbursementStatus)
            }
        }
    }

    /**
     * Writes one metadata row inside a write transaction, replacing any conflicting row as
     * described at the INSERT. An exception from the insert propagates out of the suspend call,
     * and the transaction is rolled back.
     */
    public override suspend fun putMetadata(metadata: MileageMetadata) {
        return performSuspending(db = __db, isReadOnly = false, inTransaction = true, block = { _connection ->
            __insertAdapterOfMileageMetadata.insert(connection = _connection, entity = metadata)
        })
    }

    /**
     * Returns up to limit trips with id greater than afterId, in ascending id order, after the
     * optional date, classification and status filters. Callers page by passing the last returned
     * historyId as the next afterId. Example: with ids 1 to 10 and limit 3, afterId 0 yields 1, 2,
     * 3, and afterId 3 yields 4, 5, 6. A page shorter than limit means no further matching rows
     * existed when it was read.
     */
    public override suspend fun queryFilteredPage(
        afterId: Long,
        limit: Int,
        fromDate: String?,
        throughDate: String?,
        classification: String?,
        status: String?,
    ): List<MileageEntry> {
        // Trips with currentSystemTime -1 are excluded, and the LEFT JOIN keeps trips that have no
        // metadata. The effective date used for filtering is m.travelDate, else h.startTravelDate,
        // else the UTC calendar day of h.startTime. That startTime is in milliseconds and is
        // divided by 1000.0 to get Unix seconds, so 86400000 ms becomes 86400.0 s, one full day
        // after the epoch. The fallback ignores startTimeZone. Date bounds are text comparisons,
        // so they order correctly only when all values share the zero-padded year-month-day form
        // that strftime produces.
        val _sql: String =
            "SELECT h.id AS historyId, h.startTime, h.endTime, h.totalDistance AS distanceKm, h.startTravelDate, h.startTimeZone,\nCOALESCE(m.classification,'UNCLASSIFIED') AS classification, COALESCE(m.purpose,'') AS purpose,\nm.travelDate,m.rateAmount,m.rateCurrency,m.rateUnit,m.rateBasis,COALESCE(m.reimbursedMinor,0) AS reimbursedMinor,\nCOALESCE(m.tollsMinor,0) AS tollsMinor,COALESCE(m.parkingMinor,0) AS parkingMinor,m.expenseCurrency,\nm.odometerStart,m.odometerEnd,m.odometerUnit,COALESCE(m.reimbursementStatus,'PENDING') AS reimbursementStatus FROM history_table h LEFT JOIN mileage_metadata m ON m.historyId=h.id AND m.tripStartTime=h.startTime\n WHERE h.currentSystemTime != -1 AND h.id > ?\n" +
                    " AND (? IS NULL OR COALESCE(m.travelDate,h.startTravelDate,strftime('%Y-%m-%d',h.startTime/1000.0,'unixepoch')) >= ?)\n AND (? IS NULL OR COALESCE(m.travelDate,h.startTravelDate,strftime('%Y-%m-%d',h.startTime/1000.0,'unixepoch')) <= ?)\n AND (? IS NULL OR COALESCE(m.classification,'UNCLASSIFIED') = ?)\n AND (? IS NULL OR COALESCE(m.reimbursementStatus,'PENDING') = ?)\n ORDER BY h.id ASC LIMIT ?"
        // Runs on a read-only connection without a transaction. Each page comes from a single
        // statement, but writes made between two page calls can shift what later pages see.
        return performSuspending(db = __db, isReadOnly = true, inTransaction = false, block = { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
            try {
                // afterId fills placeholder 1, the h.id > ? bound. Passing 0 starts from any trip
                // with a positive id.
                var _argIndex: Int = 1
                _stmt.bindLong(index = _argIndex, value = afterId)
                // Each optional filter takes two placeholders in the pattern (? IS NULL OR expr op
                // ?), so the same value is bound twice in a row. A null argument binds NULL to
                // both: the IS NULL test is true and the filter drops out. A non-null value makes
                // that test false, so the comparison decides.
                _argIndex = 2
                if (fromDate == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = fromDate)
                }
                _argIndex = 3
                if (fromDate == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = fromDate)
                }
                // throughDate is an inclusive upper bound (<=), so a trip whose effective date
                // equals throughDate is kept. A fromDate later than throughDate yields an empty
                // list.
                _argIndex = 4
                if (throughDate == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = throughDate)
                }
                _argIndex = 5
                if (throughDate == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = throughDate)
                }
                // The classification filter compares against the coalesced value. Asking for
                // 'UNCLASSIFIED' therefore also returns trips that have no metadata row at all.
                _argIndex = 6
                if (classification == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = classification)
                }
                _argIndex = 7
                if (classification == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = classification)
                }
                // The status filter likewise sees 'PENDING' for trips without metadata, so
                // filtering on 'PENDING' includes them.
                _argIndex = 8
                if (status == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = status)
                }
                _argIndex = 9
                if (status == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = status)
                }
                // limit fills placeholder 10, the last one. SQLite treats a negative LIMIT as no
                // upper bound and a LIMIT of 0 as an empty result.
                _argIndex = 10
                _stmt.bindLong(index = _argIndex, value = limit.toLong())
                // Stays empty when no row matches, so the caller gets an empty list, not null.
                val _result: MutableList<MileageEntry> = mutableListOf()
                // step returns true while a row is available. Each row becomes one MileageEntry,
                // in the order set by ORDER BY h.id ASC.
                while (_stmt.step()) {
                    val _item: MileageEntry
                    val _tmpHistoryId: Long
                    // Column indices are 0-based and follow the SELECT list: 0 id, 1 startTime, 2
                    // endTime, 3 distance, 4 and 5 the start travel date and time zone, 6 to 20
                    // the metadata fields. Inserting a column into the SELECT shifts every read
                    // after it.
                    _tmpHistoryId = _stmt.getLong(index = 0)
                    val _tmpStartTime: Long
                    _tmpStartTime = _stmt.getLong(index = 1)
                    val _tmpEndTime: Long
                    _tmpEndTime = _stmt.getLong(index = 2)
                    val _tmpDistanceKm: Double
                    // distanceKm comes from h.totalDistance as a Double. It has no null check, so
                    // a NULL in that column reads as 0.0, which is SQLite's numeric value for
                    // NULL.
                    _tmpDistanceKm = _stmt.getDouble(index = 3)
                    // Columns that can be NULL are tested with isNull before reading, so a missing
                    // value becomes Kotlin null instead of a zero or empty result.
                    val _tmpStartTravelDate: String?
                    if (_stmt.isNull(index = 4)) {
                        _tmpStartTravelDate = null
                    } else {
                        _tmpStartTravelDate = _stmt.getText(index = 4)
                    }
                    val _tmpStartTimeZone: String?
                    if (_stmt.isNull(index = 5)) {
                        _tmpStartTimeZone = null
                    } else {
                        _tmpStartTimeZone = _stmt.getText(index = 5)
                    }
                    val _tmpClassification: String
                    // classification, purpose and reimbursementStatus are read without a null
                    // check. COALESCE in the SQL guarantees each of them a value even when the
                    // LEFT JOIN found no metadata.
                    _tmpClassification = _stmt.getText(index = 6)
                    val _tmpPurpose: String
                    // A trip with no metadata row gets '' as its purpose.
                    _tmpPurpose = _stmt.getText(index = 7)
                    val _tmpTravelDate: String?
                    if (_stmt.isNull(index = 8)) {
                        _tmpTravelDate = null
                    } else {
                        _tmpTravelDate = _stmt.getText(index = 8)
                    }
                    val _tmpRateAmount: String?
                    if (_stmt.isNull(index = 9)) {
                        _tmpRateAmount = null
                    } else {
                        _tmpRateAmount = _stmt.getText(index = 9)
                    }
                    val _tmpRateCurrency: String?
                    if (_stmt.isNull(index = 10)) {
                        _tmpRateCurrency = null
                    } else {
                        _tmpRateCurrency = _stmt.getText(index = 10)
                    }
                    val _tmpRateUnit: String?
                    if (_stmt.isNull(index = 11)) {
                        _tmpRateUnit = null
                    } else {
                        _tmpRateUnit = _stmt.getText(index = 11)
                    }
                    val _tmpRateBasis: String?
                    if (_stmt.isNull(index = 12)) {
                        _tmpRateBasis = null
                    } else {
                        _tmpRateBasis = _stmt.getText(index = 12)
                    }
                    val _tmpReimbursedMinor: Long
                    // These three amounts read as 0 for trips without metadata, thanks to
                    // COALESCE(...,0) in the SELECT.
                    _tmpReimbursedMinor = _stmt.getLong(index = 13)
                    val _tmpTollsMinor: Long
                    _tmpTollsMinor = _stmt.getLong(index = 14)
                    val _tmpParkingMinor: Long
                    _tmpParkingMinor = _stmt.getLong(index = 15)
                    val _tmpExpenseCurrency: String?
                    if (_stmt.isNull(index = 16)) {
                        _tmpExpenseCurrency = null
                    } else {
                        _tmpExpenseCurrency = _stmt.getText(index = 16)
                    }
                    val _tmpOdometerStart: String?
                    if (_stmt.isNull(index = 17)) {
                        _tmpOdometerStart = null
                    } else {
                        _tmpOdometerStart = _stmt.getText(index = 17)
                    }
                    val _tmpOdometerEnd: String?
                    if (_stmt.isNull(index = 18)) {
                        _tmpOdometerEnd = null
                    } else {
                        _tmpOdometerEnd = _stmt.getText(index = 18)
                    }
                    val _tmpOdometerUnit: String?
                    if (_stmt.isNull(index = 19)) {
                        _tmpOdometerUnit = null
                    } else {
                        _tmpOdometerUnit = _stmt.getText(index = 19)
                    }
                    val _tmpReimbursementStatus: String
                    // Column 20 is the coalesced status, 'PENDING' when the trip has no metadata
                    // row.
                    _tmpReimbursementStatus = _stmt.getText(index = 20)
                    // Arguments are passed by name, so the constructor's parameter order does not
                    // matter here. Both place labels are always null because this SELECT does not
                    // read h.startPlace or h.endPlace.
                    _item =
                        MileageEntry(
                            historyId = _tmpHistoryId,
                            startTime = _tmpStartTime,
                            endTime = _tmpEndTime,
                            distanceKm = _tmpDistanceKm,
                            classification = _tmpClassification,
                            purpose = _tmpPurpose,
                            travelDate = _tmpTravelDate,
                            rateAmount = _tmpRateAmount,
                            rateCurrency = _tmpRateCurrency,
                            rateUnit = _tmpRateUnit,
                            rateBasis = _tmpRateBasis,
                            reimbursedMinor = _tmpReimbursedMinor,
                            startTravelDate = _tmpStartTravelDate,
                            startTimeZone = _tmpStartTimeZone,
                            tollsMinor = _tmpTollsMinor,
                            parkingMinor = _tmpParkingMinor,
                            expenseCurrency = _tmpExpenseCurrency,
                            odometerStart = _tmpOdometerStart,
                            odometerEnd = _tmpOdometerEnd,
                            odometerUnit = _tmpOdometerUnit,
                            reimbursementStatus = _tmpReimbursementStatus,
                            startPlaceLabel = null,
                            endPlaceLabel = null,
                        )
                    _result.add(element = _item)
                }
                // The list is the block's value, which performSuspending hands back as the method
                // result.
                _result
            } finally {
                // Closing in finally releases the prepared statement whether reading finished or
                // threw, before the connection goes back to Room.
                _stmt.close()
            }
        })
    }

    /**
     * Returns the newest trips first: endTime descending, with id descending as a tiebreak,
     * starting just past the cursor given by beforeEnd and beforeId. Callers pass the endTime and
     * id of the previous page's last row. Example: if that row had endTime 5000 and id 42, the
     * next page holds trips with endTime below 5000, plus those at exactly 5000 whose id is below
     * 42. A null beforeEnd starts from the newest trip.
     */
    public override suspend fun queryNewestPage(
        beforeEnd: Long?,
        beforeId: Long?,
        limit: Int,
        fromDate: String?,
        throughDate: String?,
        classification: String?,
        status: String?,
    ): List<MileageEntry> {
        // Columns, join and filters match queryFilteredPage; only the cursor clause and ORDER BY
        // differ. The id tiebreak makes the order total, so trips sharing an endTime are neither
        // repeated nor skipped across pages.
        val _sql: String =
            "SELECT h.id AS historyId,h.startTime,h.endTime,h.totalDistance AS distanceKm,h.startTravelDate,h.startTimeZone,\n COALESCE(m.classification,'UNCLASSIFIED') AS classification,COALESCE(m.purpose,'') AS purpose,\n m.travelDate,m.rateAmount,m.rateCurrency,m.rateUnit,m.rateBasis,COALESCE(m.reimbursedMinor,0) AS reimbursedMinor,\n COALESCE(m.tollsMinor,0) AS tollsMinor,COALESCE(m.parkingMinor,0) AS parkingMinor,m.expenseCurrency,\n m.odometerStart,m.odometerEnd,m.odometerUnit,COALESCE(m.reimbursementStatus,'PENDING') AS reimbursementStatus\n FROM history_table h LEFT JOIN mileage_metadata m ON m.historyId=h.id AND m.tripStartTime=h.startTime\n WHERE h.currentSystemTime != -1\n AND (? IS NULL OR h.endTime < ? OR (h.endTime = ? AND h.id < ?))\n AND (? IS NULL OR COALESCE(m.travelDate,h.startTravelDate,strftime('%Y-%m-%d',h.startTime/1000.0,'unixepoch')) >= ?)\n AND (? IS NULL OR COALESCE(m.travelDate,h.startTravelDate,strftime('%Y-%m-%d',h.startTime/1000.0,'unixepoch')) <= ?)\n AND (? IS NULL OR COALESCE(m.classification,'UNCLASSIFIED') = ?)\n AND (? IS NULL OR COALESCE(m.reimbursementStatus,'PENDING') = ?)\n ORDER BY h.endTime DESC,h.id DESC LIMIT ?"
        return performSuspending(db = __db, isReadOnly = true, inTransaction = false, block = { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
            try {
                var _argIndex: Int = 1
                // beforeEnd fills three placeholders: the IS NULL test, endTime < ? and endTime =
                // ?. If beforeEnd is set but beforeId is null, h.id < NULL is never true, so trips
                // whose endTime equals beforeEnd are left out.
                if (beforeEnd == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindLong(index = _argIndex, value = beforeEnd)
                }
                _argIndex = 2
                // This is the second copy of beforeEnd, the strict endTime < ? comparison.
                if (beforeEnd == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindLong(index = _argIndex, value = beforeEnd)
                }
                _argIndex = 3
                // This is the third copy, used only in the equality branch that the id tiebreak
                // then narrows.
                if (beforeEnd == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindLong(index = _argIndex, value = beforeEnd)
                }
                // beforeId matters only on the tie branch, when a trip's endTime equals beforeEnd.
                _argIndex = 4
                if (beforeId == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindLong(index = _argIndex, value = beforeId)
                }
                // The four optional filters start at placeholder 5 here, shifted by the cursor's
                // four slots. They are paired exactly as in queryFilteredPage, with NULL disabling
                // each filter.
                _argIndex = 5
                if (fromDate == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = fromDate)
                }
                _argIndex = 6
                if (fromDate == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = fromDate)
                }
                _argIndex = 7
                if (throughDate == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = throughDate)
                }
                _argIndex = 8
                if (throughDate == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = throughDate)
                }
                _argIndex = 9
                if (classification == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = classification)
                }
                _argIndex = 10
                if (classification == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = classification)
                }
                _argIndex = 11
                if (status == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = status)
                }
                _argIndex = 12
                if (status == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = status)
                }
                // limit moves to placeholder 13 in this query, after the cursor and filter pairs.
                _argIndex = 13
                _stmt.bindLong(index = _argIndex, value = limit.toLong())
                // Rows map to MileageEntry column for column as in queryFilteredPage. Only the row
                // order differs.
                val _result: MutableList<MileageEntry> = mutableListOf()
                while (_stmt.step()) {
                    val _item: MileageEntry
                    val _tmpHistoryId: Long
                    _tmpHistoryId = _stmt.getLong(index = 0)
                    val _tmpStartTime: Long
                    _tmpStartTime = _stmt.getLong(index = 1)
                    val _tmpEndTime: Long
                    _tmpEndTime = _stmt.getLong(index = 2)
                    val _tmpDistanceKm: Double
                    _tmpDistanceKm = _stmt.getDouble(index = 3)
                    val _tmpStartTravelDate: String?
                    if (_stmt.isNull(index = 4)) {
                        _tmpStartTravelDate = null
                    } else {
                        _tmpStartTravelDate = _stmt.getText(index = 4)
                    }
                    val _tmpStartTimeZone: String?
                    if (_stmt.isNull(index = 5)) {
                        _tmpStartTimeZone = null
                    } else {
                        _tmpStartTimeZone = _stmt.getText(index = 5)
                    }
                    val _tmpClassification: String
                    _tmpClassification = _stmt.getText(index = 6)
                    val _tmpPurpose: String
                    _tmpPurpose = _stmt.getText(index = 7)
                    val _tmpTravelDate: String?
                    if (_stmt.isNull(index = 8)) {
                        _tmpTravelDate = null
                    } else {
                        _tmpTravelDate = _stmt.getText(index = 8)
                    }
                    val _tmpRateAmount: String?
                    if (_stmt.isNull(index = 9)) {
                        _tmpRateAmount = null
                    } else {
                        _tmpRateAmount = _stmt.getText(index = 9)
                    }
                    val _tmpRateCurrency: String?
                    if (_stmt.isNull(index = 10)) {
                        _tmpRateCurrency = null
                    } else {
                        _tmpRateCurrency = _stmt.getText(index = 10)
                    }
                    val _tmpRateUnit: String?
                    if (_stmt.isNull(index = 11)) {
                        _tmpRateUnit = null
                    } else {
                        _tmpRateUnit = _stmt.getText(index = 11)
                    }
                    val _tmpRateBasis: String?
                    if (_stmt.isNull(index = 12)) {
                        _tmpRateBasis = null
                    } else {
                        _tmpRateBasis = _stmt.getText(index = 12)
                    }
                    val _tmpReimbursedMinor: Long
                    _tmpReimbursedMinor = _stmt.getLong(index = 13)
                    val _tmpTollsMinor: Long
                    _tmpTollsMinor = _stmt.getLong(index = 14)
                    val _tmpParkingMinor: Long
                    _tmpParkingMinor = _stmt.getLong(index = 15)
                    val _tmpExpenseCurrency: String?
                    if (_stmt.isNull(index = 16)) {
                        _tmpExpenseCurrency = null
                    } else {
                        _tmpExpenseCurrency = _stmt.getText(index = 16)
                    }
                    val _tmpOdometerStart: String?
                    if (_stmt.isNull(index = 17)) {
                        _tmpOdometerStart = null
                    } else {
                        _tmpOdometerStart = _stmt.getText(index = 17)
                    }
                    val _tmpOdometerEnd: String?
                    if (_stmt.isNull(index = 18)) {
                        _tmpOdometerEnd = null
                    } else {
                        _tmpOdometerEnd = _stmt.getText(index = 18)
                    }
                    val _tmpOdometerUnit: String?
                    if (_stmt.isNull(index = 19)) {
                        _tmpOdometerUnit = null
                    } else {
                        _tmpOdometerUnit = _stmt.getText(index = 19)
                    }
                    val _tmpReimbursementStatus: String
                    _tmpReimbursementStatus = _stmt.getText(index = 20)
                    // Both place labels stay null because this query does not select them.
                    _item =
                        MileageEntry(
                            historyId = _tmpHistoryId,
                            startTime = _tmpStartTime,
                            endTime = _tmpEndTime,
                            distanceKm = _tmpDistanceKm,
                            classification = _tmpClassification,
                            purpose = _tmpPurpose,
                            travelDate = _tmpTravelDate,
                            rateAmount = _tmpRateAmount,
                            rateCurrency = _tmpRateCurrency,
                            rateUnit = _tmpRateUnit,
                            rateBasis = _tmpRateBasis,
                            reimbursedMinor = _tmpReimbursedMinor,
                            startTravelDate = _tmpStartTravelDate,
                            startTimeZone = _tmpStartTimeZone,
                            tollsMinor = _tmpTollsMinor,
                            parkingMinor = _tmpParkingMinor,
                            expenseCurrency = _tmpExpenseCurrency,
                            odometerStart = _tmpOdometerStart,
                            odometerEnd = _tmpOdometerEnd,
                            odometerUnit = _tmpOdometerUnit,
                            reimbursementStatus = _tmpReimbursementStatus,
                            startPlaceLabel = null,
                            endPlaceLabel = null,
                        )
                    _result.add(element = _item)
                }
                _result
            } finally {
                // The statement is closed on every exit path, including an exception from step or
                // a read.
                _stmt.close()
            }
        })
    }

    /**
     * Runs the same query and filters as queryFilteredPage, but as a plain function through
     * performBlocking. It can be called outside a coroutine and blocks the calling thread until
     * the page is read.
     */
    public override fun querySummaryPage(
        afterId: Long,
        limit: Int,
        fromDate: String?,
        throughDate: String?,
        classification: String?,
        status: String?,
    ): List<MileageEntry> {
        // The SQL matches queryFilteredPage apart from whitespace, so the same keyset rule
        // applies: pass the last historyId returned as the next afterId.
        val _sql: String =
            "SELECT h.id AS historyId,h.startTime,h.endTime,h.totalDistance AS distanceKm,h.startTravelDate,h.startTimeZone,\n COALESCE(m.classification,'UNCLASSIFIED') AS classification,COALESCE(m.purpose,'') AS purpose,\n m.travelDate,m.rateAmount,m.rateCurrency,m.rateUnit,m.rateBasis,COALESCE(m.reimbursedMinor,0) AS reimbursedMinor,\n COALESCE(m.tollsMinor,0) AS tollsMinor,COALESCE(m.parkingMinor,0) AS parkingMinor,m.expenseCurrency,\n m.odometerStart,m.odometerEnd,m.odometerUnit,COALESCE(m.reimbursementStatus,'PENDING') AS reimbursementStatus\n FROM history_table h LEFT JOIN mileage_metadata m ON m.historyId=h.id AND m.tripStartTime=h.startTime\n WHERE h.currentSystemTime != -1 AND h.id > ?\n" +
                    " AND (? IS NULL OR COALESCE(m.travelDate,h.startTravelDate,strftime('%Y-%m-%d',h.startTime/1000.0,'unixepoch')) >= ?)\n AND (? IS NULL OR COALESCE(m.travelDate,h.startTravelDate,strftime('%Y-%m-%d',h.startTime/1000.0,'unixepoch')) <= ?)\n AND (? IS NULL OR COALESCE(m.classification,'UNCLASSIFIED') = ?)\n AND (? IS NULL OR COALESCE(m.reimbursementStatus,'PENDING') = ?)\n ORDER BY h.id ASC LIMIT ?"
        // The block runs to completion on a read-only connection, and its result is returned
        // directly instead of through suspension.
        return performBlocking(db = __db, isReadOnly = true, inTransaction = false, block = { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
            try {
                // Placeholder layout: 1 afterId, 2 and 3 fromDate, 4 and 5 throughDate, 6 and 7
                // classification, 8 and 9 status, 10 limit.
                var _argIndex: Int = 1
                _stmt.bindLong(index = _argIndex, value = afterId)
                _argIndex = 2
                if (fromDate == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = fromDate)
                }
                _argIndex = 3
                if (fromDate == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = fromDate)
                }
                _argIndex = 4
                if (throughDate == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = throughDate)
                }
                _argIndex = 5
                if (throughDate == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = throughDate)
                }
                _argIndex = 6
                if (classification == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = classification)
                }
                _argIndex = 7
                if (classification == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = classification)
                }
                _argIndex = 8
                if (status == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = status)
                }
                _argIndex = 9
                if (status == null) {
                    _stmt.bindNull(index = _argIndex)
                } else {
                    _stmt.bindText(index = _argIndex, value = status)
                }
                _argIndex = 10
                _stmt.bindLong(index = _argIndex, value = limit.toLong())
                // Empty when nothing matches the cursor and filters.
                val _result: MutableList<MileageEntry> = mutableListOf()
                while (_stmt.step()) {
                    val _item: MileageEntry
                    val _tmpHistoryId: Long
                    _tmpHistoryId = _stmt.getLong(index = 0)
                    val _tmpStartTime: Long
                    _tmpStartTime = _stmt.getLong(index = 1)
                    val _tmpEndTime: Long
                    _tmpEndTime = _stmt.getLong(index = 2)
                    val _tmpDistanceKm: Double
                    _tmpDistanceKm = _stmt.getDouble(index = 3)
                    val _tmpStartTravelDate: String?
                    if (_stmt.isNull(index = 4)) {
                        _tmpStartTravelDate = null
                    } else {
                        _tmpStartTravelDate = _stmt.getText(index = 4)
                    }
                    val _tmpStartTimeZone: String?
                    if (_stmt.isNull(index = 5)) {
                        _tmpStartTimeZone = null
                    } else {
                        _tmpStartTimeZone = _stmt.getText(index = 5)
                    }
                    val _tmpClassification: String
                    _tmpClassification = _stmt.getText(index = 6)
                    val _tmpPurpose: String
                    _tmpPurpose = _stmt.getText(index = 7)
                    val _tmpTravelDate: String?
                    if (_stmt.isNull(index = 8)) {
                        _tmpTravelDate = null
                    } else {
                        _tmpTravelDate = _stmt.getText(index = 8)
                    }
                    val _tmpRateAmount: String?
                    if (_stmt.isNull(index = 9)) {
                        _tmpRateAmount = null
                    } else {
                        _tmpRateAmount = _stmt.getText(index = 9)
                    }
                    val _tmpRateCurrency: String?
                    if (_stmt.isNull(index = 10)) {
                        _tmpRateCurrency = null
                    } else {
                        _tmpRateCurrency = _stmt.getText(index = 10)
                    }
                    val _tmpRateUnit: String?
                    if (_stmt.isNull(index = 11)) {
                        _tmpRateUnit = null
                    } else {
                        _tmpRateUnit = _stmt.getText(index = 11)
                    }
                    val _tmpRateBasis: String?
                    if (_stmt.isNull(index = 12)) {
                        _tmpRateBasis = null
                    } else {
                        _tmpRateBasis = _stmt.getText(index = 12)
                    }
                    val _tmpReimbursedMinor: Long
                    _tmpReimbursedMinor = _stmt.getLong(index = 13)
                    val _tmpTollsMinor: Long
                    _tmpTollsMinor = _stmt.getLong(index = 14)
                    val _tmpParkingMinor: Long
                    _tmpParkingMinor = _stmt.getLong(index = 15)
                    val _tmpExpenseCurrency: String?
                    if (_stmt.isNull(index = 16)) {
                        _tmpExpenseCurrency = null
                    } else {
                        _tmpExpenseCurrency = _stmt.getText(index = 16)
                    }
                    val _tmpOdometerStart: String?
                    if (_stmt.isNull(index = 17)) {
                        _tmpOdometerStart = null
                    } else {
                        _tmpOdometerStart = _stmt.getText(index = 17)
                    }
                    val _tmpOdometerEnd: String?
                    if (_stmt.isNull(index = 18)) {
                        _tmpOdometerEnd = null
                    } else {
                        _tmpOdometerEnd = _stmt.getText(index = 18)
                    }
                    val _tmpOdometerUnit: String?
                    if (_stmt.isNull(index = 19)) {
                        _tmpOdometerUnit = null
                    } else {
                        _tmpOdometerUnit = _stmt.getText(index = 19)
                    }
                    val _tmpReimbursementStatus: String
                    _tmpReimbursementStatus = _stmt.getText(index = 20)
                    // No place labels are read here, so both stay null.
                    _item =
                        MileageEntry(
                            historyId = _tmpHistoryId,
                            startTime = _tmpStartTime,
                            endTime = _tmpEndTime,
                            distanceKm = _tmpDistanceKm,
                            classification = _tmpClassification,
                            purpose = _tmpPurpose,
                            travelDate = _tmpTravelDate,
                            rateAmount = _tmpRateAmount,
                            rateCurrency = _tmpRateCurrency,
                            rateUnit = _tmpRateUnit,
                            rateBasis = _tmpRateBasis,
                            reimbursedMinor = _tmpReimbursedMinor,
                            startTravelDate = _tmpStartTravelDate,
                            startTimeZone = _tmpStartTimeZone,
                            tollsMinor = _tmpTollsMinor,
                            parkingMinor = _tmpParkingMinor,
                            expenseCurrency = _tmpExpenseCurrency,
                            odometerStart = _tmpOdometerStart,
                            odometerEnd = _tmpOdometerEnd,
                            odometerUnit = _tmpOdometerUnit,
                            reimbursementStatus = _tmpReimbursementStatus,
                            startPlaceLabel = null,
                            endPlaceLabel = null,
                        )
                    _result.add(element = _item)
                }
                _result
            } finally {
                // The statement is released even if mapping a row throws.
                _stmt.close()
            }
        })
    }

    /**
     * Loads the trips whose ids are listed, sorted by ascending id whatever the order of ids. Ids
     * that do not exist, or whose row has currentSystemTime -1, are silently missing. A duplicated
     * id still yields one row, because IN only tests membership.
     */
    public override fun querySnapshot(ids: List<Long>): List<MileageEntry> {
        // The SQL text depends on the list size, so it is rebuilt on every call rather than held
        // as a constant.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT h.id AS historyId, h.startTime, h.endTime, h.totalDistance AS distanceKm, h.startTravelDate, h.startTimeZone,\nCOALESCE(m.classification,'UNCLASSIFIED') AS classification, COALESCE(m.purpose,'') AS purpose,\nm.travelDate,m.rateAmount,m.rateCurrency,m.rateUnit,m.rateBasis,COALESCE(m.reimbursedMinor,0) AS reimbursedMinor,\nCOALESCE(m.tollsMinor,0) AS tollsMinor,COALESCE(m.parkingMinor,0) AS parkingMinor,m.expenseCurrency,\nm.odometerStart,m.odometerEnd,m.odometerUnit,COALESCE(m.reimbursementStatus,'PENDING') AS reimbursementStatus FROM history_table h LEFT JOIN mileage_metadata m ON m.historyId=h.id AND m.tripStartTime=h.startTime\n WHERE h.currentSystemTime != -1 AND h.id IN (")
        // appendPlaceholders writes one ? per id, separated by commas: three ids give "?,?,?". An
        // empty list gives "IN ()", which SQLite accepts and which matches nothing. Very long
        // lists are bounded by SQLite's host-parameter limit; past it, prepare throws.
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(") ORDER BY h.id ASC")
        val _sql: String = _stringBuilder.toString()
        return performBlocking(db = __db, isReadOnly = true, inTransaction = false, block = { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
            try {
                // Ids are bound in list order starting at placeholder 1, one per ? written above.
                var _argIndex: Int = 1
                for (_item: Long in ids) {
                    _stmt.bindLong(index = _argIndex, value = _item)
                    // The index advances after each bind, so the k-th id lands on placeholder k.
                    _argIndex++
                }
                val _result: MutableList<MileageEntry> = mutableListOf()
                while (_stmt.step()) {
                    // Named _item_1 because _item is the loop variable above. The mapping is the
                    // same as in the page queries.
                    val _item_1: MileageEntry
                    val _tmpHistoryId: Long
                    _tmpHistoryId = _stmt.getLong(index = 0)
                    val _tmpStartTime: Long
                    _tmpStartTime = _stmt.getLong(index = 1)
                    val _tmpEndTime: Long
                    _tmpEndTime = _stmt.getLong(index = 2)
                    val _tmpDistanceKm: Double
                    _tmpDistanceKm = _stmt.getDouble(index = 3)
                    val _tmpStartTravelDate: String?
                    if (_stmt.isNull(index = 4)) {
                        _tmpStartTravelDate = null
                    } else {
                        _tmpStartTravelDate = _stmt.getText(index = 4)
                    }
                    val _tmpStartTimeZone: String?
                    if (_stmt.isNull(index = 5)) {
                        _tmpStartTimeZone = null
                    } else {
                        _tmpStartTimeZone = _stmt.getText(index = 5)
                    }
                    val _tmpClassification: String
                    _tmpClassification = _stmt.getText(index = 6)
                    val _tmpPurpose: String
                    _tmpPurpose = _stmt.getText(index = 7)
                    val _tmpTravelDate: String?
                    if (_stmt.isNull(index = 8)) {
                        _tmpTravelDate = null
                    } else {
                        _tmpTravelDate = _stmt.getText(index = 8)
                    }
                    val _tmpRateAmount: String?
                    if (_stmt.isNull(index = 9)) {
                        _tmpRateAmount = null
                    } else {
                        _tmpRateAmount = _stmt.getText(index = 9)
                    }
                    val _tmpRateCurrency: String?
                    if (_stmt.isNull(index = 10)) {
                        _tmpRateCurrency = null
                    } else {
                        _tmpRateCurrency = _stmt.getText(index = 10)
                    }
                    val _tmpRateUnit: String?
                    if (_stmt.isNull(index = 11)) {
                        _tmpRateUnit = null
                    } else {
                        _tmpRateUnit = _stmt.getText(index = 11)
                    }
                    val _tmpRateBasis: String?
                    if (_stmt.isNull(index = 12)) {
                        _tmpRateBasis = null
                    } else {
                        _tmpRateBasis = _stmt.getText(index = 12)
                    }
                    val _tmpReimbursedMinor: Long
                    _tmpReimbursedMinor = _stmt.getLong(index = 13)
                    val _tmpTollsMinor: Long
                    _tmpTollsMinor = _stmt.getLong(index = 14)
                    val _tmpParkingMinor: Long
                    _tmpParkingMinor = _stmt.getLong(index = 15)
                    val _tmpExpenseCurrency: String?
                    if (_stmt.isNull(index = 16)) {
                        _tmpExpenseCurrency = null
                    } else {
                        _tmpExpenseCurrency = _stmt.getText(index = 16)
                    }
                    val _tmpOdometerStart: String?
                    if (_stmt.isNull(index = 17)) {
                        _tmpOdometerStart = null
                    } else {
                        _tmpOdometerStart = _stmt.getText(index = 17)
                    }
                    val _tmpOdometerEnd: String?
                    if (_stmt.isNull(index = 18)) {
                        _tmpOdometerEnd = null
                    } else {
                        _tmpOdometerEnd = _stmt.getText(index = 18)
                    }
                    val _tmpOdometerUnit: String?
                    if (_stmt.isNull(index = 19)) {
                        _tmpOdometerUnit = null
                    } else {
                        _tmpOdometerUnit = _stmt.getText(index = 19)
                    }
                    val _tmpReimbursementStatus: String
                    _tmpReimbursementStatus = _stmt.getText(index = 20)
                    _item_1 =
                        MileageEntry(
                            historyId = _tmpHistoryId,
                            startTime = _tmpStartTime,
                            endTime = _tmpEndTime,
                            distanceKm = _tmpDistanceKm,
                            classification = _tmpClassification,
                            purpose = _tmpPurpose,
                            travelDate = _tmpTravelDate,
                            rateAmount = _tmpRateAmount,
                            rateCurrency = _tmpRateCurrency,
                            rateUnit = _tmpRateUnit,
                            rateBasis = _tmpRateBasis,
                            reimbursedMinor = _tmpReimbursedMinor,
                            startTravelDate = _tmpStartTravelDate,
                            startTimeZone = _tmpStartTimeZone,
                            tollsMinor = _tmpTollsMinor,
                            parkingMinor = _tmpParkingMinor,
                            expenseCurrency = _tmpExpenseCurrency,
                            odometerStart = _tmpOdometerStart,
                            odometerEnd = _tmpOdometerEnd,
                            odometerUnit = _tmpOdometerUnit,
                            reimbursementStatus = _tmpReimbursementStatus,
                            startPlaceLabel = null,
                            endPlaceLabel = null,
                        )
                    _result.add(element = _item_1)
                }
                _result
            } finally {
                // The statement closes whether or not reading succeeded.
                _stmt.close()
            }
        })
    }

    /**
     * Works like querySnapshot, but adds two columns with each trip's start and end place text.
     * These fill startPlaceLabel and endPlaceLabel, which the other queries leave null.
     */
    public override fun querySnapshotWithPlaces(ids: List<Long>): List<MileageEntry> {
        val _stringBuilder: StringBuilder = StringBuilder()
        // substr(x,1,500) starts at the first character, since SQLite string positions are
        // 1-based, and returns at most 500 characters. A NULL place stays NULL.
        _stringBuilder.append("SELECT h.id AS historyId, h.startTime, h.endTime, h.totalDistance AS distanceKm, h.startTravelDate, h.startTimeZone,\nCOALESCE(m.classification,'UNCLASSIFIED') AS classification, COALESCE(m.purpose,'') AS purpose,\nm.travelDate,m.rateAmount,m.rateCurrency,m.rateUnit,m.rateBasis,COALESCE(m.reimbursedMinor,0) AS reimbursedMinor,\nCOALESCE(m.tollsMinor,0) AS tollsMinor,COALESCE(m.parkingMinor,0) AS parkingMinor,m.expenseCurrency,\nm.odometerStart,m.odometerEnd,m.odometerUnit,COALESCE(m.reimbursementStatus,'PENDING') AS reimbursementStatus, substr(h.startPlace,1,500) AS startPlaceLabel,substr(h.endPlace,1,500) AS endPlaceLabel FROM history_table h LEFT JOIN mileage_metadata m ON m.historyId=h.id AND m.tripStartTime=h.startTime\n WHERE h.currentSystemTime != -1 AND h.id IN (")
        // Placeholder expansion, empty-list and size-limit behavior are the same as in
        // querySnapshot.
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(") ORDER BY h.id ASC")
        val _sql: String = _stringBuilder.toString()
        return performBlocking(db = __db, isReadOnly = true, inTransaction = false, block = { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
            try {
                // Ids bind from placeholder 1 in list order, as in querySnapshot.
                var _argIndex: Int = 1
                for (_item: Long in ids) {
                    _stmt.bindLong(index = _argIndex, value = _item)
                    _argIndex++
                }
                val _result: MutableList<MileageEntry> = mutableListOf()
                while (_stmt.step()) {
                    val _item_1: MileageEntry
                    val _tmpHistoryId: Long
                    _tmpHistoryId = _stmt.getLong(index = 0)
                    val _tmpStartTime: Long
                    _tmpStartTime = _stmt.getLong(index = 1)
                    val _tmpEndTime: Long
                    _tmpEndTime = _stmt.getLong(index = 2)
                    val _tmpDistanceKm: Double
                    _tmpDistanceKm = _stmt.getDouble(index = 3)
                    val _tmpStartTravelDate: String?
                    if (_stmt.isNull(index = 4)) {
                        _tmpStartTravelDate = null
                    } else {
                        _tmpStartTravelDate = _stmt.getText(index = 4)
                    }
                    val _tmpStartTimeZone: String?
                    if (_stmt.isNull(index = 5)) {
                        _tmpStartTimeZone = null
                    } else {
                        _tmpStartTimeZone = _stmt.getText(index = 5)
                    }
                    val _tmpClassification: String
                    _tmpClassification = _stmt.getText(index = 6)
                    val _tmpPurpose: String
                    _tmpPurpose = _stmt.getText(index = 7)
                    val _tmpTravelDate: String?
                    if (_stmt.isNull(index = 8)) {
                        _tmpTravelDate = null
                    } else {
                        _tmpTravelDate = _stmt.getText(index = 8)
                    }
                    val _tmpRateAmount: String?
                    if (_stmt.isNull(index = 9)) {
                        _tmpRateAmount = null
                    } else {
                        _tmpRateAmount = _stmt.getText(index = 9)
                    }
                    val _tmpRateCurrency: String?
                    if (_stmt.isNull(index = 10)) {
                        _tmpRateCurrency = null
                    } else {
                        _tmpRateCurrency = _stmt.getText(index = 10)
                    }
                    val _tmpRateUnit: String?
                    if (_stmt.isNull(index = 11)) {
                        _tmpRateUnit = null
                    } else {
                        _tmpRateUnit = _stmt.getText(index = 11)
                    }
                    val _tmpRateBasis: String?
                    if (_stmt.isNull(index = 12)) {
                        _tmpRateBasis = null
                    } else {
                        _tmpRateBasis = _stmt.getText(index = 12)
                    }
                    val _tmpReimbursedMinor: Long
                    _tmpReimbursedMinor = _stmt.getLong(index = 13)
                    val _tmpTollsMinor: Long
                    _tmpTollsMinor = _stmt.getLong(index = 14)
                    val _tmpParkingMinor: Long
                    _tmpParkingMinor = _stmt.getLong(index = 15)
                    val _tmpExpenseCurrency: String?
                    if (_stmt.isNull(index = 16)) {
                        _tmpExpenseCurrency = null
                    } else {
                        _tmpExpenseCurrency = _stmt.getText(index = 16)
                    }
                    val _tmpOdometerStart: String?
                    if (_stmt.isNull(index = 17)) {
                        _tmpOdometerStart = null
                    } else {
                        _tmpOdometerStart = _stmt.getText(index = 17)
                    }
                    val _tmpOdometerEnd: String?
                    if (_stmt.isNull(index = 18)) {
                        _tmpOdometerEnd = null
                    } else {
                        _tmpOdometerEnd = _stmt.getText(index = 18)
                    }
                    val _tmpOdometerUnit: String?
                    if (_stmt.isNull(index = 19)) {
                        _tmpOdometerUnit = null
                    } else {
                        _tmpOdometerUnit = _stmt.getText(index = 19)
                    }
                    val _tmpReimbursementStatus: String
                    _tmpReimbursementStatus = _stmt.getText(index = 20)
                    // Column 21 holds the start label and column 22 the end label, read after the
                    // status column. Both are null-checked because either place may be NULL.
                    val _tmpStartPlaceLabel: String?
                    if (_stmt.isNull(index = 21)) {
                        _tmpStartPlaceLabel = null
                    } else {
                        _tmpStartPlaceLabel = _stmt.getText(index = 21)
                    }
                    val _tmpEndPlaceLabel: String?
                    if (_stmt.isNull(index = 22)) {
                        _tmpEndPlaceLabel = null
                    } else {
                        _tmpEndPlaceLabel = _stmt.getText(index = 22)
                    }
                    // This is the only mapping in the class that fills the two labels from the
                    // row.
                    _item_1 =
                        MileageEntry(
                            historyId = _tmpHistoryId,
                            startTime = _tmpStartTime,
                            endTime = _tmpEndTime,
                            distanceKm = _tmpDistanceKm,
                            classification = _tmpClassification,
                            purpose = _tmpPurpose,
                            travelDate = _tmpTravelDate,
                            rateAmount = _tmpRateAmount,
                            rateCurrency = _tmpRateCurrency,
                            rateUnit = _tmpRateUnit,
                            rateBasis = _tmpRateBasis,
                            reimbursedMinor = _tmpReimbursedMinor,
                            startTravelDate = _tmpStartTravelDate,
                            startTimeZone = _tmpStartTimeZone,
                            tollsMinor = _tmpTollsMinor,
                            parkingMinor = _tmpParkingMinor,
                            expenseCurrency = _tmpExpenseCurrency,
                            odometerStart = _tmpOdometerStart,
                            odometerEnd = _tmpOdometerEnd,
                            odometerUnit = _tmpOdometerUnit,
                            reimbursementStatus = _tmpReimbursementStatus,
                            startPlaceLabel = _tmpStartPlaceLabel,
                            endPlaceLabel = _tmpEndPlaceLabel,
                        )
                    _result.add(element = _item_1)
                }
                _result
            } finally {
                // Closed on every path, like the other queries.
                _stmt.close()
            }
        })
    }

    /**
     * Counts trips that match both id and startTime and do not have currentSystemTime -1. A result
     * of 0 means no such trip row exists.
     */
    public override suspend fun savedIdentityCount(historyId: Long, startTime: Long): Int {
        // Checking startTime as well as id means a stale pair, where the id remains but its
        // startTime has changed, counts as 0.
        val _sql: String = "SELECT COUNT(*) FROM history_table WHERE id=? AND startTime=? AND currentSystemTime != -1"
        return performSuspending(db = __db, isReadOnly = true, inTransaction = false, block = { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(index = _argIndex, value = historyId)
                _argIndex = 2
                _stmt.bindLong(index = _argIndex, value = startTime)
                val _result: Int
                // COUNT(*) always produces one row, so the else branch returning 0 covers only a
                // step that yields nothing.
                if (_stmt.step()) {
                    // The count is read as a Long and narrowed to Int for the return value.
                    _result = _stmt.getLong(index = 0).toInt()
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        })
    }

    /**
     * Suspend counterpart of querySnapshot: same SQL, id binding and mapping, ordered by id with
     * no place labels, but run through performSuspending instead of blocking.
     */
    public override suspend fun querySelected(ids: List<Long>): List<MileageEntry> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT h.id AS historyId, h.startTime, h.endTime, h.totalDistance AS distanceKm, h.startTravelDate, h.startTimeZone,\nCOALESCE(m.classification,'UNCLASSIFIED') AS classification, COALESCE(m.purpose,'') AS purpose,\nm.travelDate,m.rateAmount,m.rateCurrency,m.rateUnit,m.rateBasis,COALESCE(m.reimbursedMinor,0) AS reimbursedMinor,\nCOALESCE(m.tollsMinor,0) AS tollsMinor,COALESCE(m.parkingMinor,0) AS parkingMinor,m.expenseCurrency,\nm.odometerStart,m.odometerEnd,m.odometerUnit,COALESCE(m.reimbursementStatus,'PENDING') AS reimbursementStatus FROM history_table h LEFT JOIN mileage_metadata m ON m.historyId=h.id AND m.tripStartTime=h.startTime\n WHERE h.currentSystemTime != -1 AND h.id IN (")
        // An empty ids list produces "IN ()" and therefore an empty result, as in querySnapshot.
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(") ORDER BY h.id ASC")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(db = __db, isReadOnly = true, inTransaction = false, block = { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
            try {
                var _argIndex: Int = 1
                // Each id is bound in turn from placeholder 1.
                for (_item: Long in ids) {
                    _stmt.bindLong(index = _argIndex, value = _item)
                    _argIndex++
                }
                val _result: MutableList<MileageEntry> = mutableListOf()
                while (_stmt.step()) {
                    val _item_1: MileageEntry
                    val _tmpHistoryId: Long
                    _tmpHistoryId = _stmt.getLong(index = 0)
                    val _tmpStartTime: Long
                    _tmpStartTime = _stmt.getLong(index = 1)
                    val _tmpEndTime: Long
                    _tmpEndTime = _stmt.getLong(index = 2)
                    val _tmpDistanceKm: Double
                    _tmpDistanceKm = _stmt.getDouble(index = 3)
                    val _tmpStartTravelDate: String?
                    if (_stmt.isNull(index = 4)) {
                        _tmpStartTravelDate = null
                    } else {
                        _tmpStartTravelDate = _stmt.getText(index = 4)
                    }
                    val _tmpStartTimeZone: String?
                    if (_stmt.isNull(index = 5)) {
                        _tmpStartTimeZone = null
                    } else {
                        _tmpStartTimeZone = _stmt.getText(index = 5)
                    }
                    val _tmpClassification: String
                    _tmpClassification = _stmt.getText(index = 6)
                    val _tmpPurpose: String
                    _tmpPurpose = _stmt.getText(index = 7)
                    val _tmpTravelDate: String?
                    if (_stmt.isNull(index = 8)) {
                        _tmpTravelDate = null
                    } else {
                        _tmpTravelDate = _stmt.getText(index = 8)
                    }
                    val _tmpRateAmount: String?
                    if (_stmt.isNull(index = 9)) {
                        _tmpRateAmount = null
                    } else {
                        _tmpRateAmount = _stmt.getText(index = 9)
                    }
                    val _tmpRateCurrency: String?
                    if (_stmt.isNull(index = 10)) {
                        _tmpRateCurrency = null
                    } else {
                        _tmpRateCurrency = _stmt.getText(index = 10)
                    }
                    val _tmpRateUnit: String?
                    if (_stmt.isNull(index = 11)) {
                        _tmpRateUnit = null
                    } else {
                        _tmpRateUnit = _stmt.getText(index = 11)
                    }
                    val _tmpRateBasis: String?
                    if (_stmt.isNull(index = 12)) {
                        _tmpRateBasis = null
                    } else {
                        _tmpRateBasis = _stmt.getText(index = 12)
                    }
                    val _tmpReimbursedMinor: Long
                    _tmpReimbursedMinor = _stmt.getLong(index = 13)
                    val _tmpTollsMinor: Long
                    _tmpTollsMinor = _stmt.getLong(index = 14)
                    val _tmpParkingMinor: Long
                    _tmpParkingMinor = _stmt.getLong(index = 15)
                    val _tmpExpenseCurrency: String?
                    if (_stmt.isNull(index = 16)) {
                        _tmpExpenseCurrency = null
                    } else {
                        _tmpExpenseCurrency = _stmt.getText(index = 16)
                    }
                    val _tmpOdometerStart: String?
                    if (_stmt.isNull(index = 17)) {
                        _tmpOdometerStart = null
                    } else {
                        _tmpOdometerStart = _stmt.getText(index = 17)
                    }
                    val _tmpOdometerEnd: String?
                    if (_stmt.isNull(index = 18)) {
                        _tmpOdometerEnd = null
                    } else {
                        _tmpOdometerEnd = _stmt.getText(index = 18)
                    }
                    val _tmpOdometerUnit: String?
                    if (_stmt.isNull(index = 19)) {
                        _tmpOdometerUnit = null
                    } else {
                        _tmpOdometerUnit = _stmt.getText(index = 19)
                    }
                    val _tmpReimbursementStatus: String
                    _tmpReimbursementStatus = _stmt.getText(index = 20)
                    // Both place labels are null, as in querySnapshot.
                    _item_1 =
                        MileageEntry(
                            historyId = _tmpHistoryId,
                            startTime = _tmpStartTime,
                            endTime = _tmpEndTime,
                            distanceKm = _tmpDistanceKm,
                            classification = _tmpClassification,
                            purpose = _tmpPurpose,
                            travelDate = _tmpTravelDate,
                            rateAmount = _tmpRateAmount,
                            rateCurrency = _tmpRateCurrency,
                            rateUnit = _tmpRateUnit,
                            rateBasis = _tmpRateBasis,
                            reimbursedMinor = _tmpReimbursedMinor,
                            startTravelDate = _tmpStartTravelDate,
                            startTimeZone = _tmpStartTimeZone,
                            tollsMinor = _tmpTollsMinor,
                            parkingMinor = _tmpParkingMinor,
                            expenseCurrency = _tmpExpenseCurrency,
                            odometerStart = _tmpOdometerStart,
                            odometerEnd = _tmpOdometerEnd,
                            odometerUnit = _tmpOdometerUnit,
                            reimbursementStatus = _tmpReimbursementStatus,
                            startPlaceLabel = null,
                            endPlaceLabel = null,
                        )
                    _result.add(element = _item_1)
                }
                _result
            } finally {
                // Released on every exit from the block.
                _stmt.close()
            }
        })
    }

    // The overrides below run the base implementation inside a single database transaction.
    public override suspend fun applyBulk(selection: List<MileageIdentity>, edit: MileageBulkEdit): MileageBulkPreview =
        performInTransactionSuspending(__db) {
            // performInTransactionSuspending opens one transaction around the base applyBulk. Its
            // reads and writes commit together, and an exception escaping it rolls all of them
            // back before being rethrown to the caller.
            super@MileageDao_Impl.applyBulk(selection, edit)
        }

    /**
     * The base applyMarkPaid runs inside one transaction, and its returned preview reaches the
     * caller only after that transaction has committed.
     */
    public override suspend fun applyMarkPaid(preview: MileageMarkPaidPreview): MileageMarkPaidPreview =
        performInTransactionSuspending(__db) {
            super@MileageDao_Impl.applyMarkPaid(preview)
        }

    /**
     * Every query the base getSelected issues shares this one transaction, so all of them see the
     * same database state.
     */
    public override suspend fun getSelected(ids: List<Long>): List<MileageEntry> =
        performInTransactionSuspending(__db) {
            super@MileageDao_Impl.getSelected(ids)
        }

    /**
     * The MileageCursor and the onlyUnreimbursed flag are passed through untouched. This override
     * only adds the transaction around the base newestPage.
     */
    public override suspend fun newestPage(
        cursor: MileageCursor?,
        limit: Int,
        fromDate: String?,
        throughDate: String?,
        classification: String?,
        status: String?,
        onlyUnreimbursed: Boolean,
    ): List<MileageEntry> =
        performInTransactionSuspending(__db) {
            // All arguments are forwarded in declaration order.
            super@MileageDao_Impl.newestPage(cursor, limit, fromDate, throughDate, classification, status, onlyUnreimbursed)
        }

    /**
     * The preview is computed from one consistent state. A later applyBulk call opens its own
     * transaction, so the data can change between the two calls.
     */
    public override suspend fun previewBulk(selection: List<MileageIdentity>, edit: MileageBulkEdit): MileageBulkPreview =
        performInTransactionSuspending(__db) {
            super@MileageDao_Impl.previewBulk(selection, edit)
        }

    /**
     * As with previewBulk, this preview reflects one moment. The separate applyMarkPaid call runs
     * in its own transaction.
     */
    public override suspend fun previewMarkPaid(selection: List<MileageIdentity>): MileageMarkPaidPreview =
        performInTransactionSuspending(__db) {
            super@MileageDao_Impl.previewMarkPaid(selection)
        }

    /**
     * fromDate and throughDate are non-null here, unlike the nullable bounds of the page queries.
     */
    public override suspend fun selectionInRange(
        fromDate: String,
        throughDate: String,
        onlyUnreimbursed: Boolean,
    ): List<MileageIdentity> =
        performInTransactionSuspending(__db) {
            // The base method's result is returned once the transaction commits.
            super@MileageDao_Impl.selectionInRange(fromDate, throughDate, onlyUnreimbursed)
        }

    /**
     * The base summaryFiltered runs in one transaction, so any several reads it makes agree with
     * each other.
     */
    public override suspend fun summaryFiltered(
        fromDate: String?,
        throughDate: String?,
        classification: String?,
        status: String?,
        onlyUnreimbursed: Boolean,
    ): MileageConsumerSummary =
        performInTransactionSuspending(__db) {
            // Filters are forwarded unchanged to the base implementation.
            super@MileageDao_Impl.summaryFiltered(fromDate, throughDate, classification, status, onlyUnreimbursed)
        }

    /**
     * The summary of the given selection is built from a single transaction's view of the tables.
     */
    public override suspend fun summarySelected(selection: List<MileageIdentity>): MileageConsumerSummary =
        performInTransactionSuspending(__db) {
            super@MileageDao_Impl.summarySelected(selection)
        }

    /**
     * The Boolean comes from the base updateMetadata. If that method throws, its writes are rolled
     * back and nothing is returned.
     */
    public override suspend fun updateMetadata(entry: MileageEntry): Boolean =
        performInTransactionSuspending(__db) {
            // Any writes, such as putMetadata calls, made by the base method join this
            // transaction.
            super@MileageDao_Impl.updateMetadata(entry)
        }

    /**
     * Wraps the base withSelectedSnapshot in a transaction and returns nothing itself; results
     * reach the caller only through consume.
     */
    public override suspend fun withSelectedSnapshot(
        selection: List<MileageIdentity>,
        includePlaceLabels: Boolean,
        consume: (Iterable<MileageEntry>) -> Unit,
    ) {
        // Any call the base method makes to consume happens while this transaction is still open,
        // so a slow consumer keeps the transaction open for that long.
        performInTransactionSuspending(__db) {
            super@MileageDao_Impl.withSelectedSnapshot(selection, includePlaceLabels, consume)
        }
    }

    /**
     * Exposes the type-converter classes this implementation depends on.
     */
    public companion object {
        /**
         * The list is empty: every value crosses the database boundary as a Long, Double or String
         * through direct bind and get calls.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
