/*
 * Room schema migrations that take the database from version 1 to 5, one step per Migration
 * object, each exposed through a getter. Every step runs plain SQL. Steps 2 to 3 and 4 to 5 add
 * columns, and step 3 to 4 creates mileage_metadata. Step 1 to 2 first inspects the live schema
 * through hasTable and hasColumn, so it works whether or not history_table already exists. When
 * the steps are registered with Room, a version-2 database goes through 2-3, 3-4 and 4-5 in turn.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.data.dao;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;
import android.util.Log;

public abstract class AppDatabaseKt {
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            Log.d("MIGRATION_1_2", "MIGRATION_1_2");
            // An existing table keeps its rows and gains highestSpeed only when that column is
            // missing, so a table that already has it is left alone.
            if (AppDatabaseKt.hasTable(database, "history_table")) {
                if (!AppDatabaseKt.hasColumn(database, "history_table", "highestSpeed")) {
                    database.execSQL("ALTER TABLE `history_table` ADD COLUMN `highestSpeed` TEXT");
                    return;
                }
                return;
            }
            // When there is no table yet, it is created with the version-2 column set;
            // endFixConfirmed, startTravelDate and startTimeZone are left for later migrations to
            // add.
            database.execSQL("\n    CREATE TABLE IF NOT EXISTS `history_table` (\n        `id` INTEGER PRIMARY KEY AUTOINCREMENT,\n        `currentSystemTime` INTEGER NOT NULL,\n        `maxSpeed` INTEGER NOT NULL,\n        `avSpeed` REAL NOT NULL,\n        `duration` INTEGER NOT NULL,\n        `startTime` INTEGER NOT NULL,\n        `endTime` INTEGER NOT NULL,\n        `startTimeInSeconds` INTEGER NOT NULL,\n        `startPlace` TEXT NOT NULL,\n        `endPlace` TEXT NOT NULL,\n        `startLatitude` REAL NOT NULL,\n        `startLongitude` REAL NOT NULL,\n        `endLatitude` REAL NOT NULL,\n        `endLongitude` REAL NOT NULL,\n        `totalDistance` REAL NOT NULL,\n        `highestSpeed` TEXT,\n        `allLoc` TEXT NOT NULL\n    )\n");
        }
    };
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // Added as a nullable column, so existing rows read null.
            database.execSQL("ALTER TABLE `history_table` ADD COLUMN `endFixConfirmed` INTEGER");
        }
    };
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // The historyId primary key is declared inline here, while createAllTables uses a
            // table-level PRIMARY KEY clause; both give the same single-column key.
            database.execSQL("\n    CREATE TABLE IF NOT EXISTS `mileage_metadata` (\n        `historyId` INTEGER NOT NULL PRIMARY KEY,\n        `tripStartTime` INTEGER NOT NULL,\n        `classification` TEXT NOT NULL,\n        `purpose` TEXT NOT NULL,\n        `travelDate` TEXT,\n        `rateAmount` TEXT,\n        `rateCurrency` TEXT,\n        `rateUnit` TEXT,\n        `rateBasis` TEXT,\n        `reimbursedMinor` INTEGER NOT NULL\n    )\n");
        }
    };
    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("ALTER TABLE `history_table` ADD COLUMN `startTravelDate` TEXT");
            database.execSQL("ALTER TABLE `history_table` ADD COLUMN `startTimeZone` TEXT");
            // SQLite needs a non-null default to add a NOT NULL column to a table that may already
            // hold rows, so existing metadata rows get 0 here and PENDING below.
            database.execSQL("ALTER TABLE `mileage_metadata` ADD COLUMN `tollsMinor` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `mileage_metadata` ADD COLUMN `parkingMinor` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `mileage_metadata` ADD COLUMN `expenseCurrency` TEXT");
            database.execSQL("ALTER TABLE `mileage_metadata` ADD COLUMN `odometerStart` TEXT");
            database.execSQL("ALTER TABLE `mileage_metadata` ADD COLUMN `odometerEnd` TEXT");
            database.execSQL("ALTER TABLE `mileage_metadata` ADD COLUMN `odometerUnit` TEXT");
            database.execSQL("ALTER TABLE `mileage_metadata` ADD COLUMN `reimbursementStatus` TEXT NOT NULL DEFAULT 'PENDING'");
        }
    };

    public static final Migration getMIGRATION_1_2() {
        return MIGRATION_1_2;
    }

    public static final Migration getMIGRATION_2_3() {
        return MIGRATION_2_3;
    }

    public static final Migration getMIGRATION_3_4() {
        return MIGRATION_3_4;
    }

    public static final Migration getMIGRATION_4_5() {
        return MIGRATION_4_5;
    }

    private static final boolean hasTable(SupportSQLiteDatabase sqLiteDatabase, String tableName) {
        // The table name is bound as a parameter, and any returned row means the table exists.
        Cursor cursorQuery = sqLiteDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{tableName});
        boolean moveToFirst;
        try {
            // On failure closeFinally closes the cursor and the original error propagates; on
            // success the cursor is closed below before the result is returned.
            moveToFirst = cursorQuery.moveToFirst();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(cursorQuery, th);
            }
        }
        cursorQuery.close();
        return moveToFirst;
    }

    private static final boolean hasColumn(SupportSQLiteDatabase sqLiteDatabase, String tableName, String columnName) {
        // Each row of table_info describes one column, and its name field is compared with
        // columnName.
        Cursor cursorRawQuery = sqLiteDatabase.query("PRAGMA table_info(`" + tableName + "`)");
        boolean found = false;
        try {
            int nameIndex = cursorRawQuery.getColumnIndex("name");
            // Stops at the first match; an empty result, as for a missing table, leaves found
            // false.
            while (cursorRawQuery.moveToNext()) {
                if (Intrinsics.areEqual(cursorRawQuery.getString(nameIndex), columnName)) {
                    found = true;
                    break;
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(cursorRawQuery, th);
            }
        }
        cursorRawQuery.close();
        return found;
    }
}
