/*
 * Checks whether the history row linked to a trip checkpoint is still temporary, already saved for
 * this trip, or belongs to another trip. read opens the app_db database read-only, loads
 * currentSystemTime and startTime for the checkpoint's history id, and passes them to classify. A
 * missing id, file or row gives UNKNOWN, and any failure while reading gives READ_ERROR.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.tracking;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;

public final class TripHistoryCheckpointGuard {

    public static final TripHistoryCheckpointGuard INSTANCE = new TripHistoryCheckpointGuard();

    private TripHistoryCheckpointGuard() {
    }

    public enum State {
        UNKNOWN,
        TEMPORARY,
        SAVED,
        DIFFERENT_TRIP,
        READ_ERROR
    }

    /**
     * A currentSystemTime of -1 marks a temporary row. Otherwise the row counts as SAVED only when
     * its start equals the checkpoint start; for example, start 1000 against an expected 1000
     * gives SAVED, and 999 gives DIFFERENT_TRIP.
     */
    public State classify(Long currentSystemTime, Long savedStart, long expectedStartTimestampMs) {
        if (currentSystemTime == null) {
            return State.UNKNOWN;
        }
        if (currentSystemTime == -1L) {
            return State.TEMPORARY;
        }
        boolean sameTrip = savedStart != null && savedStart == expectedStartTimestampMs;
        return sameTrip ? State.SAVED : State.DIFFERENT_TRIP;
    }

    public State read(Context context, TripCheckpoint checkpoint) {
        Long historyId = checkpoint.getHistoryId();
        if (historyId == null) {
            return State.UNKNOWN;
        }
        // A file check comes first, so that a missing database gives UNKNOWN instead of an open
        // failure.
        File databaseFile = context.getDatabasePath("app_db");
        if (!databaseFile.isFile()) {
            return State.UNKNOWN;
        }
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(
                databaseFile.getPath(),
                null,
                SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS
        );
             Cursor cursor = database.rawQuery(
                     "SELECT currentSystemTime, startTime FROM history_table WHERE id = ?",
                     new String[]{String.valueOf(historyId)}
             )) {
            // No row for the id gives UNKNOWN; columns 0 and 1 follow the order in the SELECT.
            return cursor.moveToFirst()
                    ? classify(cursor.getLong(0), cursor.getLong(1), checkpoint.getStart().getTimeMs())
                    : State.UNKNOWN;
        } catch (Exception e) {
            // Any exception, including a failed open or query, gives READ_ERROR, which the log
            // message says keeps the checkpoint.
            Log.w("TripRecovery", "History state could not be checked; retaining checkpoint");
            return State.READ_ERROR;
        }
    }

}
