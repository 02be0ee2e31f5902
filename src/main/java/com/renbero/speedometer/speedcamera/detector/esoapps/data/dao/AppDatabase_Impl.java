package com.renbero.speedometer.speedcamera.detector.esoapps.data.dao;

import I5.l_2;
import I5.u_2;

import L0.K_2;
import L0.L_2;
import L0.m_2;

import N5.b_2;

import P0.a_2;

import R0.o_2;
import R0.r_2;

import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageDao;
import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageDao_Impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import t5.d_2;
import t5.k_2;

public final class AppDatabase_Impl extends AppDatabase {
    private final d_2 _appDao;
    private final d_2 _mileageDao;

    public AppDatabase_Impl() {
        this._appDao = new k_2(() -> createAppDao(this));
        this._mileageDao = new k_2(() -> createMileageDao(this));
    }

    @Override
    public m_2 createInvalidationTracker() {
        // Both entity tables are listed. A new table must also be added to createAllTables,
        // dropAllTables and onValidateSchema.
        return new m_2(this, new LinkedHashMap(), new LinkedHashMap(), "history_table", "mileage_metadata");
    }

    @Override
    public L_2 createOpenDelegate() {
        // 5 is the current schema version and matches the target of MIGRATION_4_5. The first hash
        // must stay equal to the one written into room_master_table below.
        final L_2 _openDelegate = new L_2(5, "062ee51aad49218b1eb6535e463caaac", "bafd50968a050ff1accc63ebdb58680e") {
            @Override
            public void createAllTables(U0.a_2 connection) {
                l_2.e(connection, "connection");
                // Final shape after all migrations. Column names, types, NOT NULL and defaults
                // must agree with what MIGRATION_1_2 through MIGRATION_4_5 produce and with
                // onValidateSchema. Otherwise upgraded and fresh installs diverge.
                U2.a_2.n("CREATE TABLE IF NOT EXISTS `history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `currentSystemTime` INTEGER NOT NULL, `maxSpeed` INTEGER NOT NULL, `avSpeed` REAL NOT NULL, `duration` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `startTimeInSeconds` INTEGER NOT NULL, `startPlace` TEXT NOT NULL, `endPlace` TEXT NOT NULL, `startLatitude` REAL NOT NULL, `startLongitude` REAL NOT NULL, `endLatitude` REAL NOT NULL, `endLongitude` REAL NOT NULL, `totalDistance` REAL NOT NULL, `highestSpeed` TEXT, `allLoc` TEXT NOT NULL, `endFixConfirmed` INTEGER, `startTravelDate` TEXT, `startTimeZone` TEXT)", connection);
                // PRIMARY KEY(`historyId`) here and the inline PRIMARY KEY in MIGRATION_3_4
                // declare the same key.
                U2.a_2.n("CREATE TABLE IF NOT EXISTS `mileage_metadata` (`historyId` INTEGER NOT NULL, `tripStartTime` INTEGER NOT NULL, `classification` TEXT NOT NULL, `purpose` TEXT NOT NULL, `travelDate` TEXT, `rateAmount` TEXT, `rateCurrency` TEXT, `rateUnit` TEXT, `rateBasis` TEXT, `reimbursedMinor` INTEGER NOT NULL, `tollsMinor` INTEGER NOT NULL DEFAULT 0, `parkingMinor` INTEGER NOT NULL DEFAULT 0, `expenseCurrency` TEXT, `odometerStart` TEXT, `odometerEnd` TEXT, `odometerUnit` TEXT, `reimbursementStatus` TEXT NOT NULL DEFAULT 'PENDING', PRIMARY KEY(`historyId`))", connection);
                U2.a_2.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
                // Row 42 holds the identity hash. Its value is the same string as the first hash
                // given to the delegate constructor.
                U2.a_2.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '062ee51aad49218b1eb6535e463caaac')", connection);
            }

            @Override
            public void dropAllTables(U0.a_2 connection) {
                l_2.e(connection, "connection");
                // Only the two entity tables are dropped; room_master_table is left in place.
                U2.a_2.n("DROP TABLE IF EXISTS `history_table`", connection);
                U2.a_2.n("DROP TABLE IF EXISTS `mileage_metadata`", connection);
            }

            @Override
            public void onCreate(U0.a_2 connection) {
                l_2.e(connection, "connection");
            }

            @Override
            public void onOpen(U0.a_2 connection) {
                l_2.e(connection, "connection");
                // Runs on every open, not only on first creation.
                AppDatabase_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPostMigrate(U0.a_2 connection) {
                l_2.e(connection, "connection");
            }

            @Override
            public void onPreMigrate(U0.a_2 connection) {
                l_2.e(connection, "connection");
                p6.b_2.p(connection);
            }

            @Override
            public K_2 onValidateSchema(U0.a_2 connection) {
                l_2.e(connection, "connection");
                Map _columnsHistoryTable = new LinkedHashMap();
                // The boolean follows NOT NULL in the SQL: id has no NOT NULL, so it is false. The
                // third argument is 1 only for the key column.
                _columnsHistoryTable.put("id", new o_2("id", false, 1, "INTEGER", 1, null));
                _columnsHistoryTable.put("currentSystemTime", new o_2("currentSystemTime", true, 0, "INTEGER", 1, null));
                _columnsHistoryTable.put("maxSpeed", new o_2("maxSpeed", true, 0, "INTEGER", 1, null));
                _columnsHistoryTable.put("avSpeed", new o_2("avSpeed", true, 0, "REAL", 1, null));
                _columnsHistoryTable.put("duration", new o_2("duration", true, 0, "INTEGER", 1, null));
                _columnsHistoryTable.put("startTime", new o_2("startTime", true, 0, "INTEGER", 1, null));
                _columnsHistoryTable.put("endTime", new o_2("endTime", true, 0, "INTEGER", 1, null));
                _columnsHistoryTable.put("startTimeInSeconds", new o_2("startTimeInSeconds", true, 0, "INTEGER", 1, null));
                _columnsHistoryTable.put("startPlace", new o_2("startPlace", true, 0, "TEXT", 1, null));
                _columnsHistoryTable.put("endPlace", new o_2("endPlace", true, 0, "TEXT", 1, null));
                _columnsHistoryTable.put("startLatitude", new o_2("startLatitude", true, 0, "REAL", 1, null));
                _columnsHistoryTable.put("startLongitude", new o_2("startLongitude", true, 0, "REAL", 1, null));
                _columnsHistoryTable.put("endLatitude", new o_2("endLatitude", true, 0, "REAL", 1, null));
                _columnsHistoryTable.put("endLongitude", new o_2("endLongitude", true, 0, "REAL", 1, null));
                _columnsHistoryTable.put("totalDistance", new o_2("totalDistance", true, 0, "REAL", 1, null));
                // The nullable columns here (highestSpeed, endFixConfirmed, startTravelDate,
                // startTimeZone) match the columns added without NOT NULL.
                _columnsHistoryTable.put("highestSpeed", new o_2("highestSpeed", false, 0, "TEXT", 1, null));
                _columnsHistoryTable.put("allLoc", new o_2("allLoc", true, 0, "TEXT", 1, null));
                _columnsHistoryTable.put("endFixConfirmed", new o_2("endFixConfirmed", false, 0, "INTEGER", 1, null));
                _columnsHistoryTable.put("startTravelDate", new o_2("startTravelDate", false, 0, "TEXT", 1, null));
                _columnsHistoryTable.put("startTimeZone", new o_2("startTimeZone", false, 0, "TEXT", 1, null));
                Set _foreignKeysHistoryTable = new LinkedHashSet();
                Set _indicesHistoryTable = new LinkedHashSet();
                r_2 _infoHistoryTable = new r_2("history_table", _columnsHistoryTable, _foreignKeysHistoryTable, _indicesHistoryTable);
                r_2 _existingHistoryTable = a.a_2.x("history_table", connection);
                // The table found in the database must equal the expected description exactly. The
                // failure text includes both, for comparing after a migration.
                if (!_infoHistoryTable.equals(_existingHistoryTable)) {
                    return new K_2(false, "history_table(com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History).\n Expected:\n" + _infoHistoryTable + "\n Found:\n" + _existingHistoryTable);
                }
                Map _columnsMileageMetadata = new LinkedHashMap();
                _columnsMileageMetadata.put("historyId", new o_2("historyId", true, 1, "INTEGER", 1, null));
                _columnsMileageMetadata.put("tripStartTime", new o_2("tripStartTime", true, 0, "INTEGER", 1, null));
                _columnsMileageMetadata.put("classification", new o_2("classification", true, 0, "TEXT", 1, null));
                _columnsMileageMetadata.put("purpose", new o_2("purpose", true, 0, "TEXT", 1, null));
                _columnsMileageMetadata.put("travelDate", new o_2("travelDate", false, 0, "TEXT", 1, null));
                _columnsMileageMetadata.put("rateAmount", new o_2("rateAmount", false, 0, "TEXT", 1, null));
                _columnsMileageMetadata.put("rateCurrency", new o_2("rateCurrency", false, 0, "TEXT", 1, null));
                _columnsMileageMetadata.put("rateUnit", new o_2("rateUnit", false, 0, "TEXT", 1, null));
                _columnsMileageMetadata.put("rateBasis", new o_2("rateBasis", false, 0, "TEXT", 1, null));
                _columnsMileageMetadata.put("reimbursedMinor", new o_2("reimbursedMinor", true, 0, "INTEGER", 1, null));
                // These defaults must match the DEFAULT clauses in the SQL character for
                // character, including the quotes around PENDING.
                _columnsMileageMetadata.put("tollsMinor", new o_2("tollsMinor", true, 0, "INTEGER", 1, "0"));
                _columnsMileageMetadata.put("parkingMinor", new o_2("parkingMinor", true, 0, "INTEGER", 1, "0"));
                _columnsMileageMetadata.put("expenseCurrency", new o_2("expenseCurrency", false, 0, "TEXT", 1, null));
                _columnsMileageMetadata.put("odometerStart", new o_2("odometerStart", false, 0, "TEXT", 1, null));
                _columnsMileageMetadata.put("odometerEnd", new o_2("odometerEnd", false, 0, "TEXT", 1, null));
                _columnsMileageMetadata.put("odometerUnit", new o_2("odometerUnit", false, 0, "TEXT", 1, null));
                _columnsMileageMetadata.put("reimbursementStatus", new o_2("reimbursementStatus", true, 0, "TEXT", 1, "'PENDING'"));
                Set _foreignKeysMileageMetadata = new LinkedHashSet();
                Set _indicesMileageMetadata = new LinkedHashSet();
                r_2 _infoMileageMetadata = new r_2("mileage_metadata", _columnsMileageMetadata, _foreignKeysMileageMetadata, _indicesMileageMetadata);
                r_2 _existingMileageMetadata = a.a_2.x("mileage_metadata", connection);
                // Checked only after history_table passes, so a single run reports only the first
                // mismatch.
                if (!_infoMileageMetadata.equals(_existingMileageMetadata)) {
                    return new K_2(false, "mileage_metadata(com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageMetadata).\n Expected:\n" + _infoMileageMetadata + "\n Found:\n" + _existingMileageMetadata);
                }
                return new K_2(true, null);
            }
        };
        return _openDelegate;
    }

    @Override
    public List<a_2> createAutoMigrations(Map<b_2, Object> autoMigrationSpecs) {
        l_2.e(autoMigrationSpecs, "autoMigrationSpecs");
        // No automatic migrations. The empty list agrees with the empty set of required spec
        // classes below.
        return new ArrayList();
    }

    private static final AppDao_Impl createAppDao(AppDatabase_Impl appDatabase_Impl) {
        return new AppDao_Impl(appDatabase_Impl);
    }

    private static final MileageDao_Impl createMileageDao(AppDatabase_Impl appDatabase_Impl) {
        return new MileageDao_Impl(appDatabase_Impl);
    }

    @Override
    public AppDao getAppDao() {
        return (AppDao) this._appDao.getValue();
    }

    @Override
    public MileageDao getMileageDao() {
        return (MileageDao) this._mileageDao.getValue();
    }

    @Override
    public Set<b_2> getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    public Map<b_2, List<b_2>> getRequiredTypeConverterClasses() {
        Map typeConvertersMap = new LinkedHashMap();
        // Keyed by DAO interface class, each mapped to the converters its implementation declares.
        typeConvertersMap.put(u_2.a(AppDao.class), AppDao_Impl.Companion.getRequiredConverters());
        typeConvertersMap.put(u_2.a(MileageDao.class), MileageDao_Impl.Companion.getRequiredConverters());
        return typeConvertersMap;
    }
}
