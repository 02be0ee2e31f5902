package com.renbero.speedometer.speedcamera.detector.esoapps.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.Loc
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated("androidx.room.RoomProcessor")
@Suppress(
  "UNCHECKED_CAST",
  "DEPRECATION",
  "REDUNDANT_PROJECTION",
  "REMOVAL",
)
class AppDao_Impl(
  private val db: RoomDatabase,
) : AppDao {
  private val converter: Converter = Converter()

  private val insertAdapterOfHistory: EntityInsertAdapter<History> = object : EntityInsertAdapter<History>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `history_table` (`id`,`currentSystemTime`,`maxSpeed`,`avSpeed`,`duration`,`startTime`,`endTime`,`startTimeInSeconds`,`startPlace`,`endPlace`,`startLatitude`,`startLongitude`,`endLatitude`,`endLongitude`,`totalDistance`,`highestSpeed`,`allLoc`,`endFixConfirmed`,`startTravelDate`,`startTimeZone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: History) {
      val _tmpId: Long? = entity.id
      if (_tmpId == null) {
        statement.bindNull(1)
      } else {
        statement.bindLong(1, _tmpId)
      }
      statement.bindLong(2, entity.currentSystemTime)
      statement.bindLong(3, entity.maxSpeed.toLong())
      statement.bindDouble(4, entity.avSpeed)
      statement.bindLong(5, entity.duration)
      statement.bindLong(6, entity.startTime)
      statement.bindLong(7, entity.endTime)
      statement.bindLong(8, entity.startTimeInSeconds.toLong())
      statement.bindText(9, entity.startPlace)
      statement.bindText(10, entity.endPlace)
      statement.bindDouble(11, entity.startLatitude)
      statement.bindDouble(12, entity.startLongitude)
      statement.bindDouble(13, entity.endLatitude)
      statement.bindDouble(14, entity.endLongitude)
      statement.bindDouble(15, entity.totalDistance)
      val _tmpHighestSpeed: String? = entity.highestSpeed
      if (_tmpHighestSpeed == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpHighestSpeed)
      }
      val _tmp: String? = this@AppDao_Impl.converter.listToJson(entity.allLoc)
      if (_tmp == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmp)
      }
      val _tmp_1: Int? = entity.endFixConfirmed?.let { if (it) 1 else 0 }
      if (_tmp_1 == null) {
        statement.bindNull(18)
      } else {
        statement.bindLong(18, _tmp_1.toLong())
      }
      val _tmpStartTravelDate: String? = entity.startTravelDate
      if (_tmpStartTravelDate == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmpStartTravelDate)
      }
      val _tmpStartTimeZone: String? = entity.startTimeZone
      if (_tmpStartTimeZone == null) {
        statement.bindNull(20)
      } else {
        statement.bindText(20, _tmpStartTimeZone)
      }
    }
  }

  private val deleteAdapterOfHistory: EntityDeleteOrUpdateAdapter<History> = object :
      EntityDeleteOrUpdateAdapter<History>() {
    protected override fun createQuery(): String = "DELETE FROM `history_table` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: History) {
      val _tmpId: Long? = entity.id
      if (_tmpId == null) {
        statement.bindNull(1)
      } else {
        statement.bindLong(1, _tmpId)
      }
    }
  }

  private val updateAdapterOfHistory: EntityDeleteOrUpdateAdapter<History> = object :
      EntityDeleteOrUpdateAdapter<History>() {
    protected override fun createQuery(): String = "UPDATE OR ABORT `history_table` SET `id` = ?,`currentSystemTime` = ?,`maxSpeed` = ?,`avSpeed` = ?,`duration` = ?,`startTime` = ?,`endTime` = ?,`startTimeInSeconds` = ?,`startPlace` = ?,`endPlace` = ?,`startLatitude` = ?,`startLongitude` = ?,`endLatitude` = ?,`endLongitude` = ?,`totalDistance` = ?,`highestSpeed` = ?,`allLoc` = ?,`endFixConfirmed` = ?,`startTravelDate` = ?,`startTimeZone` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: History) {
      val _tmpId: Long? = entity.id
      if (_tmpId == null) {
        statement.bindNull(1)
      } else {
        statement.bindLong(1, _tmpId)
      }
      statement.bindLong(2, entity.currentSystemTime)
      statement.bindLong(3, entity.maxSpeed.toLong())
      statement.bindDouble(4, entity.avSpeed)
      statement.bindLong(5, entity.duration)
      statement.bindLong(6, entity.startTime)
      statement.bindLong(7, entity.endTime)
      statement.bindLong(8, entity.startTimeInSeconds.toLong())
      statement.bindText(9, entity.startPlace)
      statement.bindText(10, entity.endPlace)
      statement.bindDouble(11, entity.startLatitude)
      statement.bindDouble(12, entity.startLongitude)
      statement.bindDouble(13, entity.endLatitude)
      statement.bindDouble(14, entity.endLongitude)
      statement.bindDouble(15, entity.totalDistance)
      val _tmpHighestSpeed: String? = entity.highestSpeed
      if (_tmpHighestSpeed == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpHighestSpeed)
      }
      val _tmp: String? = this@AppDao_Impl.converter.listToJson(entity.allLoc)
      if (_tmp == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmp)
      }
      val _tmp_1: Int? = entity.endFixConfirmed?.let { if (it) 1 else 0 }
      if (_tmp_1 == null) {
        statement.bindNull(18)
      } else {
        statement.bindLong(18, _tmp_1.toLong())
      }
      val _tmpStartTravelDate: String? = entity.startTravelDate
      if (_tmpStartTravelDate == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmpStartTravelDate)
      }
      val _tmpStartTimeZone: String? = entity.startTimeZone
      if (_tmpStartTimeZone == null) {
        statement.bindNull(20)
      } else {
        statement.bindText(20, _tmpStartTimeZone)
      }
      val _tmpId_1: Long? = entity.id
      if (_tmpId_1 == null) {
        statement.bindNull(21)
      } else {
        statement.bindLong(21, _tmpId_1)
      }
    }
  }

  public override suspend fun insertElement(historys: Array<out History>): LongArray =
      performSuspending(db, false, true) { _connection ->
    insertAdapterOfHistory.insertAndReturnIdsArray(_connection, historys)
  }

  public override suspend fun updateElement(history: History) {
    performSuspending(db, false, true) { _connection ->
      updateAdapterOfHistory.handle(_connection, history)
    }
  }

  public override suspend fun deleteHistoryRow(history: History): Int = performSuspending(db, false, true) {
      _connection ->
    deleteAdapterOfHistory.handle(_connection, history)
  }

  public override suspend fun getElementById(id: Long): History? = performInTransactionSuspending(db) {
    super@AppDao_Impl.getElementById(id)
  }

  public override suspend fun deleteElement(history: History): Int = performInTransactionSuspending(db) {
    super@AppDao_Impl.deleteElement(history)
  }

  public override suspend fun saveCompletedTrip(history: History, isPremium: Boolean): TripSaveOutcome =
      performInTransactionSuspending(db) {
    super@AppDao_Impl.saveCompletedTrip(history, isPremium)
  }

  public override suspend fun getTemporaryHistory(): History? = performInTransactionSuspending(db) {
    super@AppDao_Impl.getTemporaryHistory()
  }

  public override fun getAllDbElements(): Flow<List<History>> {
    val _sql: String =
        "SELECT id, currentSystemTime, maxSpeed, avSpeed, duration, startTime, endTime, startTimeInSeconds, startPlace, endPlace, startLatitude, startLongitude, endLatitude, endLongitude, totalDistance, highestSpeed, endFixConfirmed, startTravelDate, startTimeZone, '[]' AS allLoc FROM history_table ORDER BY endTime DESC"
    return createFlow(db, false, arrayOf("history_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = 0
        val _columnIndexOfCurrentSystemTime: Int = 1
        val _columnIndexOfMaxSpeed: Int = 2
        val _columnIndexOfAvSpeed: Int = 3
        val _columnIndexOfDuration: Int = 4
        val _columnIndexOfStartTime: Int = 5
        val _columnIndexOfEndTime: Int = 6
        val _columnIndexOfStartTimeInSeconds: Int = 7
        val _columnIndexOfStartPlace: Int = 8
        val _columnIndexOfEndPlace: Int = 9
        val _columnIndexOfStartLatitude: Int = 10
        val _columnIndexOfStartLongitude: Int = 11
        val _columnIndexOfEndLatitude: Int = 12
        val _columnIndexOfEndLongitude: Int = 13
        val _columnIndexOfTotalDistance: Int = 14
        val _columnIndexOfHighestSpeed: Int = 15
        val _columnIndexOfEndFixConfirmed: Int = 16
        val _columnIndexOfStartTravelDate: Int = 17
        val _columnIndexOfStartTimeZone: Int = 18
        val _columnIndexOfAllLoc: Int = 19
        val _result: MutableList<History> = mutableListOf()
        while (_stmt.step()) {
          val _item: History
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpCurrentSystemTime: Long
          _tmpCurrentSystemTime = _stmt.getLong(_columnIndexOfCurrentSystemTime)
          val _tmpMaxSpeed: Int
          _tmpMaxSpeed = _stmt.getLong(_columnIndexOfMaxSpeed).toInt()
          val _tmpAvSpeed: Double
          _tmpAvSpeed = _stmt.getDouble(_columnIndexOfAvSpeed)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpStartTime: Long
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime)
          val _tmpEndTime: Long
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime)
          val _tmpStartTimeInSeconds: Int
          _tmpStartTimeInSeconds = _stmt.getLong(_columnIndexOfStartTimeInSeconds).toInt()
          val _tmpStartPlace: String
          _tmpStartPlace = _stmt.getText(_columnIndexOfStartPlace)
          val _tmpEndPlace: String
          _tmpEndPlace = _stmt.getText(_columnIndexOfEndPlace)
          val _tmpStartLatitude: Double
          _tmpStartLatitude = _stmt.getDouble(_columnIndexOfStartLatitude)
          val _tmpStartLongitude: Double
          _tmpStartLongitude = _stmt.getDouble(_columnIndexOfStartLongitude)
          val _tmpEndLatitude: Double
          _tmpEndLatitude = _stmt.getDouble(_columnIndexOfEndLatitude)
          val _tmpEndLongitude: Double
          _tmpEndLongitude = _stmt.getDouble(_columnIndexOfEndLongitude)
          val _tmpTotalDistance: Double
          _tmpTotalDistance = _stmt.getDouble(_columnIndexOfTotalDistance)
          val _tmpHighestSpeed: String?
          if (_stmt.isNull(_columnIndexOfHighestSpeed)) {
            _tmpHighestSpeed = null
          } else {
            _tmpHighestSpeed = _stmt.getText(_columnIndexOfHighestSpeed)
          }
          val _tmpEndFixConfirmed: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfEndFixConfirmed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfEndFixConfirmed).toInt()
          }
          _tmpEndFixConfirmed = _tmp?.let { it != 0 }
          val _tmpStartTravelDate: String?
          if (_stmt.isNull(_columnIndexOfStartTravelDate)) {
            _tmpStartTravelDate = null
          } else {
            _tmpStartTravelDate = _stmt.getText(_columnIndexOfStartTravelDate)
          }
          val _tmpStartTimeZone: String?
          if (_stmt.isNull(_columnIndexOfStartTimeZone)) {
            _tmpStartTimeZone = null
          } else {
            _tmpStartTimeZone = _stmt.getText(_columnIndexOfStartTimeZone)
          }
          val _tmpAllLoc: List<Loc>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfAllLoc)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAllLoc)
          }
          val _tmp_2: List<Loc>? = _tmp_1?.let { converter.jsonToList(it) }
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.renbero.speedometer.speedcamera.detector.esoapps.`data`.models.Loc>', but it was NULL.")
          } else {
            _tmpAllLoc = _tmp_2
          }
          _item = History(_tmpId,_tmpCurrentSystemTime,_tmpMaxSpeed,_tmpAvSpeed,_tmpDuration,_tmpStartTime,_tmpEndTime,_tmpStartTimeInSeconds,_tmpStartPlace,_tmpEndPlace,_tmpStartLatitude,_tmpStartLongitude,_tmpEndLatitude,_tmpEndLongitude,_tmpTotalDistance,_tmpHighestSpeed,_tmpAllLoc,_tmpEndFixConfirmed,_tmpStartTravelDate,_tmpStartTimeZone)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun countCompletedTrips(): Long {
    var _result: Long? = null
    val _sql: String = "SELECT COUNT(*) FROM history_table WHERE currentSystemTime != -1"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) {
          val _tmp: Long
          _tmp = _stmt.getLong(0)
          _result = _tmp
        } else {
          _result = 0
        }
        _result!!
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeHistoryDates(): Flow<List<HistoryDateProjection>> {
    val _sql: String =
        "SELECT h.id,h.currentSystemTime,h.maxSpeed,h.avSpeed,h.duration,h.startTime,h.endTime,h.startTimeInSeconds,h.startPlace,h.endPlace,h.startLatitude,h.startLongitude,h.endLatitude,h.endLongitude,h.totalDistance,h.highestSpeed,h.endFixConfirmed,h.startTravelDate,h.startTimeZone,'[]' AS allLoc,m.travelDate AS mileageTravelDate FROM history_table h LEFT JOIN mileage_metadata m ON m.historyId=h.id AND m.tripStartTime=h.startTime ORDER BY h.endTime DESC"
    return createFlow(db, false, arrayOf("history_table", "mileage_metadata")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = 0
        val _columnIndexOfCurrentSystemTime: Int = 1
        val _columnIndexOfMaxSpeed: Int = 2
        val _columnIndexOfAvSpeed: Int = 3
        val _columnIndexOfDuration: Int = 4
        val _columnIndexOfStartTime: Int = 5
        val _columnIndexOfEndTime: Int = 6
        val _columnIndexOfStartTimeInSeconds: Int = 7
        val _columnIndexOfStartPlace: Int = 8
        val _columnIndexOfEndPlace: Int = 9
        val _columnIndexOfStartLatitude: Int = 10
        val _columnIndexOfStartLongitude: Int = 11
        val _columnIndexOfEndLatitude: Int = 12
        val _columnIndexOfEndLongitude: Int = 13
        val _columnIndexOfTotalDistance: Int = 14
        val _columnIndexOfHighestSpeed: Int = 15
        val _columnIndexOfEndFixConfirmed: Int = 16
        val _columnIndexOfStartTravelDate: Int = 17
        val _columnIndexOfStartTimeZone: Int = 18
        val _columnIndexOfAllLoc: Int = 19
        val _columnIndexOfMileageTravelDate: Int = 20
        val _result: MutableList<HistoryDateProjection> = mutableListOf()
        while (_stmt.step()) {
          val _item: HistoryDateProjection
          val _tmpMileageTravelDate: String?
          if (_stmt.isNull(_columnIndexOfMileageTravelDate)) {
            _tmpMileageTravelDate = null
          } else {
            _tmpMileageTravelDate = _stmt.getText(_columnIndexOfMileageTravelDate)
          }
          val _tmpHistory: History
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpCurrentSystemTime: Long
          _tmpCurrentSystemTime = _stmt.getLong(_columnIndexOfCurrentSystemTime)
          val _tmpMaxSpeed: Int
          _tmpMaxSpeed = _stmt.getLong(_columnIndexOfMaxSpeed).toInt()
          val _tmpAvSpeed: Double
          _tmpAvSpeed = _stmt.getDouble(_columnIndexOfAvSpeed)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpStartTime: Long
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime)
          val _tmpEndTime: Long
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime)
          val _tmpStartTimeInSeconds: Int
          _tmpStartTimeInSeconds = _stmt.getLong(_columnIndexOfStartTimeInSeconds).toInt()
          val _tmpStartPlace: String
          _tmpStartPlace = _stmt.getText(_columnIndexOfStartPlace)
          val _tmpEndPlace: String
          _tmpEndPlace = _stmt.getText(_columnIndexOfEndPlace)
          val _tmpStartLatitude: Double
          _tmpStartLatitude = _stmt.getDouble(_columnIndexOfStartLatitude)
          val _tmpStartLongitude: Double
          _tmpStartLongitude = _stmt.getDouble(_columnIndexOfStartLongitude)
          val _tmpEndLatitude: Double
          _tmpEndLatitude = _stmt.getDouble(_columnIndexOfEndLatitude)
          val _tmpEndLongitude: Double
          _tmpEndLongitude = _stmt.getDouble(_columnIndexOfEndLongitude)
          val _tmpTotalDistance: Double
          _tmpTotalDistance = _stmt.getDouble(_columnIndexOfTotalDistance)
          val _tmpHighestSpeed: String?
          if (_stmt.isNull(_columnIndexOfHighestSpeed)) {
            _tmpHighestSpeed = null
          } else {
            _tmpHighestSpeed = _stmt.getText(_columnIndexOfHighestSpeed)
          }
          val _tmpEndFixConfirmed: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfEndFixConfirmed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfEndFixConfirmed).toInt()
          }
          _tmpEndFixConfirmed = _tmp?.let { it != 0 }
          val _tmpStartTravelDate: String?
          if (_stmt.isNull(_columnIndexOfStartTravelDate)) {
            _tmpStartTravelDate = null
          } else {
            _tmpStartTravelDate = _stmt.getText(_columnIndexOfStartTravelDate)
          }
          val _tmpStartTimeZone: String?
          if (_stmt.isNull(_columnIndexOfStartTimeZone)) {
            _tmpStartTimeZone = null
          } else {
            _tmpStartTimeZone = _stmt.getText(_columnIndexOfStartTimeZone)
          }
          val _tmpAllLoc: List<Loc>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfAllLoc)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAllLoc)
          }
          val _tmp_2: List<Loc>? = _tmp_1?.let { this@AppDao_Impl.converter.jsonToList(it) }
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.renbero.speedometer.speedcamera.detector.esoapps.`data`.models.Loc>', but it was NULL.")
          } else {
            _tmpAllLoc = _tmp_2
          }
          _tmpHistory = History(_tmpId,_tmpCurrentSystemTime,_tmpMaxSpeed,_tmpAvSpeed,_tmpDuration,_tmpStartTime,_tmpEndTime,_tmpStartTimeInSeconds,_tmpStartPlace,_tmpEndPlace,_tmpStartLatitude,_tmpStartLongitude,_tmpEndLatitude,_tmpEndLongitude,_tmpTotalDistance,_tmpHighestSpeed,_tmpAllLoc,_tmpEndFixConfirmed,_tmpStartTravelDate,_tmpStartTimeZone)
          _item = HistoryDateProjection(_tmpHistory,_tmpMileageTravelDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getElementSummaryById(id: Long): History? {
    val _sql: String =
        "SELECT id, currentSystemTime, maxSpeed, avSpeed, duration, startTime, endTime, startTimeInSeconds, startPlace, endPlace, startLatitude, startLongitude, endLatitude, endLongitude, totalDistance, highestSpeed, endFixConfirmed, startTravelDate, startTimeZone, '[]' AS allLoc FROM history_table WHERE id = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = 0
        val _columnIndexOfCurrentSystemTime: Int = 1
        val _columnIndexOfMaxSpeed: Int = 2
        val _columnIndexOfAvSpeed: Int = 3
        val _columnIndexOfDuration: Int = 4
        val _columnIndexOfStartTime: Int = 5
        val _columnIndexOfEndTime: Int = 6
        val _columnIndexOfStartTimeInSeconds: Int = 7
        val _columnIndexOfStartPlace: Int = 8
        val _columnIndexOfEndPlace: Int = 9
        val _columnIndexOfStartLatitude: Int = 10
        val _columnIndexOfStartLongitude: Int = 11
        val _columnIndexOfEndLatitude: Int = 12
        val _columnIndexOfEndLongitude: Int = 13
        val _columnIndexOfTotalDistance: Int = 14
        val _columnIndexOfHighestSpeed: Int = 15
        val _columnIndexOfEndFixConfirmed: Int = 16
        val _columnIndexOfStartTravelDate: Int = 17
        val _columnIndexOfStartTimeZone: Int = 18
        val _columnIndexOfAllLoc: Int = 19
        val _result: History?
        if (_stmt.step()) {
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpCurrentSystemTime: Long
          _tmpCurrentSystemTime = _stmt.getLong(_columnIndexOfCurrentSystemTime)
          val _tmpMaxSpeed: Int
          _tmpMaxSpeed = _stmt.getLong(_columnIndexOfMaxSpeed).toInt()
          val _tmpAvSpeed: Double
          _tmpAvSpeed = _stmt.getDouble(_columnIndexOfAvSpeed)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpStartTime: Long
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime)
          val _tmpEndTime: Long
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime)
          val _tmpStartTimeInSeconds: Int
          _tmpStartTimeInSeconds = _stmt.getLong(_columnIndexOfStartTimeInSeconds).toInt()
          val _tmpStartPlace: String
          _tmpStartPlace = _stmt.getText(_columnIndexOfStartPlace)
          val _tmpEndPlace: String
          _tmpEndPlace = _stmt.getText(_columnIndexOfEndPlace)
          val _tmpStartLatitude: Double
          _tmpStartLatitude = _stmt.getDouble(_columnIndexOfStartLatitude)
          val _tmpStartLongitude: Double
          _tmpStartLongitude = _stmt.getDouble(_columnIndexOfStartLongitude)
          val _tmpEndLatitude: Double
          _tmpEndLatitude = _stmt.getDouble(_columnIndexOfEndLatitude)
          val _tmpEndLongitude: Double
          _tmpEndLongitude = _stmt.getDouble(_columnIndexOfEndLongitude)
          val _tmpTotalDistance: Double
          _tmpTotalDistance = _stmt.getDouble(_columnIndexOfTotalDistance)
          val _tmpHighestSpeed: String?
          if (_stmt.isNull(_columnIndexOfHighestSpeed)) {
            _tmpHighestSpeed = null
          } else {
            _tmpHighestSpeed = _stmt.getText(_columnIndexOfHighestSpeed)
          }
          val _tmpEndFixConfirmed: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfEndFixConfirmed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfEndFixConfirmed).toInt()
          }
          _tmpEndFixConfirmed = _tmp?.let { it != 0 }
          val _tmpStartTravelDate: String?
          if (_stmt.isNull(_columnIndexOfStartTravelDate)) {
            _tmpStartTravelDate = null
          } else {
            _tmpStartTravelDate = _stmt.getText(_columnIndexOfStartTravelDate)
          }
          val _tmpStartTimeZone: String?
          if (_stmt.isNull(_columnIndexOfStartTimeZone)) {
            _tmpStartTimeZone = null
          } else {
            _tmpStartTimeZone = _stmt.getText(_columnIndexOfStartTimeZone)
          }
          val _tmpAllLoc: List<Loc>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfAllLoc)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAllLoc)
          }
          val _tmp_2: List<Loc>? = _tmp_1?.let { converter.jsonToList(it) }
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.renbero.speedometer.speedcamera.detector.esoapps.`data`.models.Loc>', but it was NULL.")
          } else {
            _tmpAllLoc = _tmp_2
          }
          _result = History(_tmpId,_tmpCurrentSystemTime,_tmpMaxSpeed,_tmpAvSpeed,_tmpDuration,_tmpStartTime,_tmpEndTime,_tmpStartTimeInSeconds,_tmpStartPlace,_tmpEndPlace,_tmpStartLatitude,_tmpStartLongitude,_tmpEndLatitude,_tmpEndLongitude,_tmpTotalDistance,_tmpHighestSpeed,_tmpAllLoc,_tmpEndFixConfirmed,_tmpStartTravelDate,_tmpStartTimeZone)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getRouteLength(id: Long): Int? {
    val _sql: String = "SELECT length(allLoc) FROM history_table WHERE id = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getRouteChunk(
    id: Long,
    start: Int,
    length: Int,
  ): String? {
    val _sql: String = "SELECT substr(allLoc, ?, ?) FROM history_table WHERE id = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, start.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, length.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, id)
        val _result: String?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getTemporaryHistoryId(): Long? {
    val _sql: String =
        "SELECT id FROM history_table WHERE currentSystemTime = -1 LIMIT 1"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findCompletedTripIds(
    startTime: Long,
    endTime: Long,
    startLatitude: Double,
    startLongitude: Double,
    endLatitude: Double,
    endLongitude: Double,
  ): List<Long> {
    val _sql: String =
        "SELECT id FROM history_table WHERE currentSystemTime != -1 AND startTime = ? AND endTime = ? AND startLatitude = ? AND startLongitude = ? AND endLatitude = ? AND endLongitude = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, startTime)
        _argIndex = 2
        _stmt.bindLong(_argIndex, endTime)
        _argIndex = 3
        _stmt.bindDouble(_argIndex, startLatitude)
        _argIndex = 4
        _stmt.bindDouble(_argIndex, startLongitude)
        _argIndex = 5
        _stmt.bindDouble(_argIndex, endLatitude)
        _argIndex = 6
        _stmt.bindDouble(_argIndex, endLongitude)
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          val _item: Long
          _item = _stmt.getLong(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateAddresses(
    id: Long,
    startTime: Long,
    startPlace: String,
    endPlace: String,
  ): Int {
    val _sql: String =
        "UPDATE history_table SET startPlace = CASE WHEN ? != '' THEN ? ELSE startPlace END, endPlace = CASE WHEN ? != '' THEN ? ELSE endPlace END WHERE id = ? AND startTime = ? AND currentSystemTime != -1"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, startPlace)
        _argIndex = 2
        _stmt.bindText(_argIndex, startPlace)
        _argIndex = 3
        _stmt.bindText(_argIndex, endPlace)
        _argIndex = 4
        _stmt.bindText(_argIndex, endPlace)
        _argIndex = 5
        _stmt.bindLong(_argIndex, id)
        _argIndex = 6
        _stmt.bindLong(_argIndex, startTime)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun readTravelDate(historyId: Long, tripStartTime: Long): String? {
    val _sql: String =
        "SELECT travelDate FROM mileage_metadata WHERE historyId=? AND tripStartTime=? LIMIT 1"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, historyId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, tripStartTime)
        val _result: String?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteMileageForIdentity(historyId: Long, tripStartTime: Long):
      Unit {
    val _sql: String = "DELETE FROM mileage_metadata WHERE historyId = ? AND tripStartTime = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, historyId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, tripStartTime)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getHistoryIdentity(id: Long): HistoryIdentity? {
    val _sql: String = "SELECT currentSystemTime, startTime FROM history_table WHERE id = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _result: HistoryIdentity?
        if (_stmt.step()) {
          val _tmpCurrentSystemTime: Long
          _tmpCurrentSystemTime = _stmt.getLong(0)
          val _tmpStartTime: Long
          _tmpStartTime = _stmt.getLong(1)
          _result = HistoryIdentity(_tmpCurrentSystemTime,_tmpStartTime)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllTemporaryHistories(): Unit {
    val _sql: String = "DELETE FROM history_table WHERE currentSystemTime = -1"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
