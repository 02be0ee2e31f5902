/*
 * Database callback that holds a string key and a list and, applied to a SQLiteConnection, runs
 * one of three MileageDao_Impl queries selected by kind. It passes key, list and connection and
 * returns the query method's result.
 */
package mileage.listeners;

import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageDao_Impl;

import java.util.List;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class MileageListFunction implements Function1 {
    public final int kind;
    public final String key;
    public final List items;

    @Override
    public final Object invoke(Object object) {
        // Kind 0 runs runSelected, kind 1 runs runSnapshot, and any other value runs
        // runSnapshotWithPlaces.
        switch (kind) {
            case 0:
                List list = items;
                // The argument must be a SQLiteConnection. Anything else throws ClassCastException before
                // any query runs.
                SQLiteConnection c = (SQLiteConnection) object;
                return MileageDao_Impl.runSelected(key, list, c);
            case 1:
                List list2 = items;
                SQLiteConnection c2 = (SQLiteConnection) object;
                return MileageDao_Impl.runSnapshot(key, list2, c2);
            default:
                List list3 = items;
                SQLiteConnection c3 = (SQLiteConnection) object;
                return MileageDao_Impl.runSnapshotWithPlaces(key, list3, c3);
        }
    }

    /**
     * Parameter order is kind, list, key, unlike the field order. The same List object is kept, so
     * changes made to it before invoke are seen by the query.
     */
    public MileageListFunction(int n, List list, String string) {
        this.kind = n;
        this.key = string;
        this.items = list;
    }
}
