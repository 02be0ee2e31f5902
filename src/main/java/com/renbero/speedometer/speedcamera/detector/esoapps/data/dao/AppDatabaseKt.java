package com.renbero.speedometer.speedcamera.detector.esoapps.data.dao;

import I5.l_2;

import P0.a_2;

import android.database.Cursor;
import android.util.Log;

public abstract class AppDatabaseKt {
    /**
     * The table is created at its version-2 shape, without endFixConfirmed. MIGRATION_2_3 adds
     * that column without checking, and SQLite rejects ADD COLUMN for a column that already
     * exists.
     */
    private static final a_2 MIGRATION_1_2 = new a_2(1, 2) {
        @Override
        public void migrate(V0.a_2 database) {
            l_2.e(database, "database");
            Log.d("MIGRATION_1_2", "MIGRATION_1_2");
            if (AppDatabaseKt.hasTable(database, "history_table")) {
                // Guarded because the table may already have highestSpeed.
                if (!AppDatabaseKt.hasColumn(database, "history_table", "highestSpeed")) {
                    database.G("ALTER TABLE `history_table` ADD COLUMN `highestSpeed` TEXT");
                    return;
                }
                return;
            }
            database.G("\n    CREATE TABLE IF NOT EXISTS `history_table` (\n        `id` INTEGER PRIMARY KEY AUTOINCREMENT,\n        `currentSystemTime` INTEGER NOT NULL,\n        `maxSpeed` INTEGER NOT NULL,\n        `avSpeed` REAL NOT NULL,\n        `duration` INTEGER NOT NULL,\n        `startTime` INTEGER NOT NULL,\n        `endTime` INTEGER NOT NULL,\n        `startTimeInSeconds` INTEGER NOT NULL,\n        `startPlace` TEXT NOT NULL,\n        `endPlace` TEXT NOT NULL,\n        `startLatitude` REAL NOT NULL,\n        `startLongitude` REAL NOT NULL,\n        `endLatitude` REAL NOT NULL,\n        `endLongitude` REAL NOT NULL,\n        `totalDistance` REAL NOT NULL,\n        `highestSpeed` TEXT,\n        `allLoc` TEXT NOT NULL\n    )\n");
        }
    };
    private static final a_2 MIGRATION_2_3 = new a_2(2, 3) {
        @Override
        public void migrate(V0.a_2 database) {
            l_2.e(database, "database");
            // Assumes the column is absent; there is no existence check.
            database.G("ALTER TABLE `history_table` ADD COLUMN `endFixConfirmed` INTEGER");
        }
    };
    private static final a_2 MIGRATION_3_4 = new a_2(3, 4) {
        @Override
        public void migrate(V0.a_2 database) {
            l_2.e(database, "database");
            // IF NOT EXISTS keeps an existing table unchanged, even if its columns differ.
            // onValidateSchema would then reject it.
            database.G("\n    CREATE TABLE IF NOT EXISTS `mileage_metadata` (\n        `historyId` INTEGER NOT NULL PRIMARY KEY,\n        `tripStartTime` INTEGER NOT NULL,\n        `classification` TEXT NOT NULL,\n        `purpose` TEXT NOT NULL,\n        `travelDate` TEXT,\n        `rateAmount` TEXT,\n        `rateCurrency` TEXT,\n        `rateUnit` TEXT,\n        `rateBasis` TEXT,\n        `reimbursedMinor` INTEGER NOT NULL\n    )\n");
        }
    };
    private static final a_2 MIGRATION_4_5 = new a_2(4, 5) {
        @Override
        public void migrate(V0.a_2 database) {
            l_2.e(database, "database");
            database.G("ALTER TABLE `history_table` ADD COLUMN `startTravelDate` TEXT");
            database.G("ALTER TABLE `history_table` ADD COLUMN `startTimeZone` TEXT");
            // SQLite requires a non-null DEFAULT when ADD COLUMN declares NOT NULL. Existing rows
            // get 0 here and 'PENDING' below.
            database.G("ALTER TABLE `mileage_metadata` ADD COLUMN `tollsMinor` INTEGER NOT NULL DEFAULT 0");
            database.G("ALTER TABLE `mileage_metadata` ADD COLUMN `parkingMinor` INTEGER NOT NULL DEFAULT 0");
            database.G("ALTER TABLE `mileage_metadata` ADD COLUMN `expenseCurrency` TEXT");
            database.G("ALTER TABLE `mileage_metadata` ADD COLUMN `odometerStart` TEXT");
            database.G("ALTER TABLE `mileage_metadata` ADD COLUMN `odometerEnd` TEXT");
            database.G("ALTER TABLE `mileage_metadata` ADD COLUMN `odometerUnit` TEXT");
            database.G("ALTER TABLE `mileage_metadata` ADD COLUMN `reimbursementStatus` TEXT NOT NULL DEFAULT 'PENDING'");
        }
    };

    public static final a_2 getMIGRATION_1_2() {
        return MIGRATION_1_2;
    }

    public static final a_2 getMIGRATION_2_3() {
        return MIGRATION_2_3;
    }

    public static final a_2 getMIGRATION_3_4() {
        return MIGRATION_3_4;
    }

    public static final a_2 getMIGRATION_4_5() {
        return MIGRATION_4_5;
    }

    private static final boolean hasTable(V0.a_2 sqLiteDatabase, String tableName) {
        Cursor cursorQuery = sqLiteDatabase.K(new String[]{tableName});
        boolean moveToFirst;
        try {
            // True when the cursor has at least one row.
            moveToFirst = cursorQuery.moveToFirst();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                U2.a_2.k(cursorQuery, th);
            }
        }
        // Closed here only on success. On a throw the cursor goes to the handler in finally and
        // the throw propagates.
        cursorQuery.close();
        return moveToFirst;
    }

    private static final boolean hasColumn(V0.a_2 sqLiteDatabase, String tableName, String columnName) {
        Cursor cursorRawQuery = sqLiteDatabase.V("PRAGMA table_info(`" + tableName + "`)");
        boolean found = false;
        try {
            int nameIndex = cursorRawQuery.getColumnIndex("name");
            while (cursorRawQuery.moveToNext()) {
                if (l_2.a(cursorRawQuery.getString(nameIndex), columnName)) {
                    found = true;
                    break;
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                U2.a_2.k(cursorRawQuery, th);
            }
        }
        // Closed here only on success. A throw goes through the handler in finally and propagates.
        cursorRawQuery.close();
        return found;
    }
}
