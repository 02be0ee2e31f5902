/*
 * Identifies a trip by its start time and start coordinates, plus an optional end time and end
 * coordinates, and tests whether a stored History row is the saved record of that trip. An
 * identity comes either from a History row, where all six values are present, or from a start Trip
 * and an optional end Trip, where a missing end Trip leaves the three end values null.
 * matchesSaved then needs every value to be exactly equal and the row to have a current system
 * time other than -1.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.data.repo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.History;
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.Trip;

public final class TripHistoryIdentity {
    public static final Companion Companion = new Companion(null);
    private final Double endLatitude;
    private final Double endLongitude;
    /**
     * Null, along with both end coordinates, when the identity was built without an end Trip.
     */
    private final Long endTime;
    private final double startLatitude;
    private final double startLongitude;
    private final long startTime;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final TripHistoryIdentity from(History row) {
            Intrinsics.checkNotNullParameter(row, "row");
            // The row's end values are boxed, so an identity taken from a row always has non-null
            // end fields.
            return new TripHistoryIdentity(row.getStartTime(), row.getStartLatitude(), row.getStartLongitude(), Long.valueOf(row.getEndTime()), Double.valueOf(row.getEndLatitude()), Double.valueOf(row.getEndLongitude()));
        }

        private Companion() {
        }

        public final TripHistoryIdentity from(Trip start, Trip trip) {
            Intrinsics.checkNotNullParameter(start, "start");
            // With trip null, all three end fields become null, and matchesSaved then returns
            // false for every row.
            return new TripHistoryIdentity(start.getTimeNow(), start.getLatitude(), start.getLongitude(), trip != null ? Long.valueOf(trip.getTimeNow()) : null, trip != null ? Double.valueOf(trip.getLatitude()) : null, trip != null ? Double.valueOf(trip.getLongitude()) : null);
        }
    }

    public static TripHistoryIdentity from(History row) {
        return Companion.from(row);
    }

    public static TripHistoryIdentity from(Trip start, Trip trip) {
        return Companion.from(start, trip);
    }

    public TripHistoryIdentity(long startTime, double startLatitude, double startLongitude, Long endTime, Double endLatitude, Double endLongitude) {
        this.startTime = startTime;
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
        this.endTime = endTime;
        this.endLatitude = endLatitude;
        this.endLongitude = endLongitude;
    }

    public final Double getEndLatitude() {
        return this.endLatitude;
    }

    public final Double getEndLongitude() {
        return this.endLongitude;
    }

    public final Long getEndTime() {
        return this.endTime;
    }

    public final double getStartLatitude() {
        return this.startLatitude;
    }

    public final double getStartLongitude() {
        return this.startLongitude;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final boolean matchesSaved(History row) {
        Intrinsics.checkNotNullParameter(row, "row");
        // Coordinates are compared with ==, so they must be exactly the doubles the row stored,
        // and NaN never matches. Example: a start latitude of 10.5 against a row holding 10.500001
        // fails at this test, and so does any row still marked -1.
        if (row.getCurrentSystemTime() != -1 && this.endTime != null && row.getStartTime() == this.startTime && row.getStartLatitude() == this.startLatitude && row.getStartLongitude() == this.startLongitude) {
            long endTime = row.getEndTime();
            Long savedEndTime = this.endTime;
            // Each boxed end value is unboxed only after its own null test, so a partly filled
            // identity returns false instead of throwing.
            if (savedEndTime != null && endTime == savedEndTime.longValue()) {
                double endLatitude = row.getEndLatitude();
                Double savedEndLatitude = this.endLatitude;
                if (savedEndLatitude != null && endLatitude == savedEndLatitude.doubleValue()) {
                    double endLongitude = row.getEndLongitude();
                    Double savedEndLongitude = this.endLongitude;
                    if (savedEndLongitude != null && endLongitude == savedEndLongitude.doubleValue()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripHistoryIdentity)) {
            return false;
        }
        TripHistoryIdentity tripHistoryIdentity = (TripHistoryIdentity) obj;
        // Unlike matchesSaved, start coordinates are compared with Double.compare, so NaN equals
        // NaN and 0.0 differs from -0.0. The boxed end values use Double.equals, which behaves the
        // same way.
        return this.startTime == tripHistoryIdentity.startTime && Double.compare(this.startLatitude, tripHistoryIdentity.startLatitude) == 0 && Double.compare(this.startLongitude, tripHistoryIdentity.startLongitude) == 0 && Intrinsics.areEqual(this.endTime, tripHistoryIdentity.endTime) && Intrinsics.areEqual(this.endLatitude, tripHistoryIdentity.endLatitude) && Intrinsics.areEqual(this.endLongitude, tripHistoryIdentity.endLongitude);
    }

    public int hashCode() {
        // Folds the fields in declaration order with the usual multiply-by-31 scheme; each null
        // end field adds 0 before the next multiplication.
        int hash = (Double.hashCode(this.startLongitude) + ((Double.hashCode(this.startLatitude) + (Long.hashCode(this.startTime) * 31)) * 31)) * 31;
        Long endTime = this.endTime;
        int hash2 = (hash + (endTime == null ? 0 : endTime.hashCode())) * 31;
        Double endLatitude = this.endLatitude;
        int hash3 = (hash2 + (endLatitude == null ? 0 : endLatitude.hashCode())) * 31;
        Double endLongitude = this.endLongitude;
        return hash3 + (endLongitude != null ? endLongitude.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("TripHistoryIdentity(startTime=");
        builder.append(this.startTime);
        builder.append(", startLatitude=");
        builder.append(this.startLatitude);
        builder.append(", startLongitude=");
        builder.append(this.startLongitude);
        builder.append(", endTime=");
        builder.append(this.endTime);
        builder.append(", endLatitude=");
        builder.append(this.endLatitude);
        builder.append(", endLongitude=");
        builder.append(this.endLongitude);
        builder.append(')');
        return builder.toString();
    }
}
