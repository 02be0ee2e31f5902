/*
 * Builds a blank History with null, zero, empty-string and empty-list fields and -1 as its second
 * argument, creating a new object on each call.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.data.repo;

import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History;

import kotlin.collections.EmptyList;

public abstract class HistoryReservationKt {
    public static final History emptyTripReservation() {
        return new History(null, -1L, 0, 0.0d, 0L, 0L, 0L, 0, "", "", 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, null, EmptyList.INSTANCE, null, null, null);
    }
}
