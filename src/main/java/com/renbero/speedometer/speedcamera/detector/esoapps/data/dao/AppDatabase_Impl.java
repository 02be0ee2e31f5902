/*
 * Room-backed implementation of AppDatabase at schema version 5, covering history_table and
 * mileage_metadata. createOpenDelegate supplies the SQL Room runs on a fresh install and the hooks
 * it calls around opening and migrating. It also provides a schema check that compares each table
 * on disk with the column set expected here. The creation SQL, the migrations in AppDatabaseKt and
 * these expectations have to describe the same tables, or validation reports a mismatch. Both DAOs
 * are built lazily on first request and bound to this instance, and the invalidation tracker is
 * set up for both tables.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.data.dao;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageDao;
import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageDao_Impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Holders for the two DAO instances; each is built on its first getValue call and reused
     * afterwards.
     */
    private final Lazy _appDao;
    private final Lazy _mileageDao;

    public AppDatabase_Impl() {
        // The lambdas capture this, so each DAO is bound to this database instance.
        this._appDao = LazyKt.lazy(() -> createAppDao(this));
        this._mileageDao = LazyKt.lazy(() -> createMileageDao(this));
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks the two tables by name; both maps are empty because no shadow tables or views are
        // declared.
        return new InvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), "history_table", "mileage_metadata");
    }

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // Version 5 is the target of MIGRATION_4_5, the last step in AppDatabaseKt; the first hash
        // string is the one createAllTables writes into room_master_table.
        final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(5, "062ee51aad49218b1eb6535e463caaac", "ba12df2732676626a751abf9473b043a") {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Fresh installs get the full version-5 history_table in one statement, including
                // columns that older databases receive through MIGRATION_2_3 and MIGRATION_4_5.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `currentSystemTime` INTEGER NOT NULL, `maxSpeed` INTEGER NOT NULL, `avSpeed` REAL NOT NULL, `duration` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `startTimeInSeconds` INTEGER NOT NULL, `startPlace` TEXT NOT NULL, `endPlace` TEXT NOT NULL, `startLatitude` REAL NOT NULL, `startLongitude` REAL NOT NULL, `endLatitude` REAL NOT NULL, `endLongitude` REAL NOT NULL, `totalDistance` REAL NOT NULL, `highestSpeed` TEXT, `allLoc` TEXT NOT NULL, `endFixConfirmed` INTEGER, `startTravelDate` TEXT, `startTimeZone` TEXT)");
                // Carries the DEFAULT 0 and DEFAULT 'PENDING' clauses that MIGRATION_4_5 adds, so
                // new and migrated databases end up with the same defaults.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `mileage_metadata` (`historyId` INTEGER NOT NULL, `tripStartTime` INTEGER NOT NULL, `classification` TEXT NOT NULL, `purpose` TEXT NOT NULL, `travelDate` TEXT, `rateAmount` TEXT, `rateCurrency` TEXT, `rateUnit` TEXT, `rateBasis` TEXT, `reimbursedMinor` INTEGER NOT NULL, `tollsMinor` INTEGER NOT NULL DEFAULT 0, `parkingMinor` INTEGER NOT NULL DEFAULT 0, `expenseCurrency` TEXT, `odometerStart` TEXT, `odometerEnd` TEXT, `odometerUnit` TEXT, `reimbursementStatus` TEXT NOT NULL DEFAULT 'PENDING', PRIMARY KEY(`historyId`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single identity row, so rerunning
                // it replaces the row rather than adding another.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '062ee51aad49218b1eb6535e463caaac')");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Drops only the two entity tables and leaves room_master_table in place.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `history_table`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `mileage_metadata`");
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Starts change tracking on the connection each time the database is opened.
                AppDatabase_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Room's helper removes full-text-search sync triggers before migrations run; this
                // schema creates no FTS tables.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Each Column takes the name, SQL type, not-null flag, primary-key position (0
                // when not part of the key), default value, and where the definition came from.
                Map _columnsHistoryTable = new LinkedHashMap();
                // id carries no NOT NULL in the CREATE statement, so its expected not-null flag is
                // false even though it is the primary key at position 1.
                _columnsHistoryTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsHistoryTable.put("currentSystemTime", new TableInfo.Column("currentSystemTime", "INTEGER", true, 0, null, 1));
                _columnsHistoryTable.put("maxSpeed", new TableInfo.Column("maxSpeed", "INTEGER", true, 0, null, 1));
                _columnsHistoryTable.put("avSpeed", new TableInfo.Column("avSpeed", "REAL", true, 0, null, 1));
                _columnsHistoryTable.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsHistoryTable.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
                _columnsHistoryTable.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
                _columnsHistoryTable.put("startTimeInSeconds", new TableInfo.Column("startTimeInSeconds", "INTEGER", true, 0, null, 1));
                _columnsHistoryTable.put("startPlace", new TableInfo.Column("startPlace", "TEXT", true, 0, null, 1));
                _columnsHistoryTable.put("endPlace", new TableInfo.Column("endPlace", "TEXT", true, 0, null, 1));
                _columnsHistoryTable.put("startLatitude", new TableInfo.Column("startLatitude", "REAL", true, 0, null, 1));
                _columnsHistoryTable.put("startLongitude", new TableInfo.Column("startLongitude", "REAL", true, 0, null, 1));
                _columnsHistoryTable.put("endLatitude", new TableInfo.Column("endLatitude", "REAL", true, 0, null, 1));
                _columnsHistoryTable.put("endLongitude", new TableInfo.Column("endLongitude", "REAL", true, 0, null, 1));
                _columnsHistoryTable.put("totalDistance", new TableInfo.Column("totalDistance", "REAL", true, 0, null, 1));
                // highestSpeed, endFixConfirmed, startTravelDate and startTimeZone are nullable,
                // matching the migrations that add them without NOT NULL.
                _columnsHistoryTable.put("highestSpeed", new TableInfo.Column("highestSpeed", "TEXT", false, 0, null, 1));
                _columnsHistoryTable.put("allLoc", new TableInfo.Column("allLoc", "TEXT", true, 0, null, 1));
                _columnsHistoryTable.put("endFixConfirmed", new TableInfo.Column("endFixConfirmed", "INTEGER", false, 0, null, 1));
                _columnsHistoryTable.put("startTravelDate", new TableInfo.Column("startTravelDate", "TEXT", false, 0, null, 1));
                _columnsHistoryTable.put("startTimeZone", new TableInfo.Column("startTimeZone", "TEXT", false, 0, null, 1));
                // Both sets are empty because the schema declares no foreign keys or indices.
                Set _foreignKeysHistoryTable = new LinkedHashSet();
                Set _indicesHistoryTable = new LinkedHashSet();
                TableInfo _infoHistoryTable = new TableInfo("history_table", _columnsHistoryTable, _foreignKeysHistoryTable, _indicesHistoryTable);
                // Reads the live table's columns, keys and indices from the connection so they can
                // be compared with the expectation built above.
                TableInfo _existingHistoryTable = TableInfo.read(connection, "history_table");
                if (!_infoHistoryTable.equals(_existingHistoryTable)) {
                    // Validation stops at the first mismatching table and reports the expected and
                    // found descriptions, naming the entity class the table maps to.
                    return new RoomOpenDelegate.ValidationResult(false, "history_table(com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History).\n Expected:\n" + _infoHistoryTable + "\n Found:\n" + _existingHistoryTable);
                }
                Map _columnsMileageMetadata = new LinkedHashMap();
                // historyId is the sole primary-key column, at position 1.
                _columnsMileageMetadata.put("historyId", new TableInfo.Column("historyId", "INTEGER", true, 1, null, 1));
                _columnsMileageMetadata.put("tripStartTime", new TableInfo.Column("tripStartTime", "INTEGER", true, 0, null, 1));
                _columnsMileageMetadata.put("classification", new TableInfo.Column("classification", "TEXT", true, 0, null, 1));
                _columnsMileageMetadata.put("purpose", new TableInfo.Column("purpose", "TEXT", true, 0, null, 1));
                _columnsMileageMetadata.put("travelDate", new TableInfo.Column("travelDate", "TEXT", false, 0, null, 1));
                _columnsMileageMetadata.put("rateAmount", new TableInfo.Column("rateAmount", "TEXT", false, 0, null, 1));
                _columnsMileageMetadata.put("rateCurrency", new TableInfo.Column("rateCurrency", "TEXT", false, 0, null, 1));
                _columnsMileageMetadata.put("rateUnit", new TableInfo.Column("rateUnit", "TEXT", false, 0, null, 1));
                _columnsMileageMetadata.put("rateBasis", new TableInfo.Column("rateBasis", "TEXT", false, 0, null, 1));
                _columnsMileageMetadata.put("reimbursedMinor", new TableInfo.Column("reimbursedMinor", "INTEGER", true, 0, null, 1));
                // Expected defaults are literal SQL text, so '0' and the quoted 'PENDING' have to
                // match the DEFAULT clauses in createAllTables and MIGRATION_4_5.
                _columnsMileageMetadata.put("tollsMinor", new TableInfo.Column("tollsMinor", "INTEGER", true, 0, "0", 1));
                _columnsMileageMetadata.put("parkingMinor", new TableInfo.Column("parkingMinor", "INTEGER", true, 0, "0", 1));
                _columnsMileageMetadata.put("expenseCurrency", new TableInfo.Column("expenseCurrency", "TEXT", false, 0, null, 1));
                _columnsMileageMetadata.put("odometerStart", new TableInfo.Column("odometerStart", "TEXT", false, 0, null, 1));
                _columnsMileageMetadata.put("odometerEnd", new TableInfo.Column("odometerEnd", "TEXT", false, 0, null, 1));
                _columnsMileageMetadata.put("odometerUnit", new TableInfo.Column("odometerUnit", "TEXT", false, 0, null, 1));
                _columnsMileageMetadata.put("reimbursementStatus", new TableInfo.Column("reimbursementStatus", "TEXT", true, 0, "'PENDING'", 1));
                Set _foreignKeysMileageMetadata = new LinkedHashSet();
                Set _indicesMileageMetadata = new LinkedHashSet();
                TableInfo _infoMileageMetadata = new TableInfo("mileage_metadata", _columnsMileageMetadata, _foreignKeysMileageMetadata, _indicesMileageMetadata);
                TableInfo _existingMileageMetadata = TableInfo.read(connection, "mileage_metadata");
                if (!_infoMileageMetadata.equals(_existingMileageMetadata)) {
                    return new RoomOpenDelegate.ValidationResult(false, "mileage_metadata(com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageMetadata).\n Expected:\n" + _infoMileageMetadata + "\n Found:\n" + _existingMileageMetadata);
                }
                // Reached only when both tables match.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        return _openDelegate;
    }

    @Override
    public void clearAllTables() {
        // false tells Room there are no foreign keys to account for while clearing, which holds
        // because none are declared.
        super.performClear(false, "history_table", "mileage_metadata");
    }

    @Override
    public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        Intrinsics.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
        // No auto-migrations are declared, so schema changes rely on the Migration objects in
        // AppDatabaseKt.
        return new ArrayList();
    }

    private static final AppDao_Impl createAppDao(AppDatabase_Impl appDatabase_Impl) {
        // Called once, through the lazy holder set up in the constructor.
        return new AppDao_Impl(appDatabase_Impl);
    }

    private static final MileageDao_Impl createMileageDao(AppDatabase_Impl appDatabase_Impl) {
        return new MileageDao_Impl(appDatabase_Impl);
    }

    @Override
    public AppDao getAppDao() {
        // The first call builds the DAO; later calls return the same instance.
        return (AppDao) this._appDao.getValue();
    }

    @Override
    public MileageDao getMileageDao() {
        // Same lazy pattern as getAppDao, for the mileage DAO.
        return (MileageDao) this._mileageDao.getValue();
    }

    @Override
    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        // Empty because there are no auto-migrations.
        return new LinkedHashSet();
    }

    @Override
    protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        // Maps each DAO interface to the converter classes its implementation reports needing, so
        // Room can check that they were supplied.
        Map typeConvertersMap = new LinkedHashMap();
        typeConvertersMap.put(Reflection.getOrCreateKotlinClass(AppDao.class), AppDao_Impl.Companion.getRequiredConverters());
        typeConvertersMap.put(Reflection.getOrCreateKotlinClass(MileageDao.class), MileageDao_Impl.Companion.getRequiredConverters());
        return typeConvertersMap;
    }
}
