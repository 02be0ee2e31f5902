/*
 * Bundles a trip's summary figures: average speed, maximum speed, start time in seconds and
 * distance, all fixed after construction. It passes between Android components as a Parcelable,
 * and the componentN accessors return the fields in constructor order so code can unpack them by
 * position. Equality and hashing use every field, comparing the floating-point values through
 * Double.compare and Float.compare, so NaN equals NaN.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.data.models;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class TripData implements Parcelable {
    /**
     * Android finds this static field by name when restoring TripData from a Parcel.
     */
    public static final Parcelable.Creator<TripData> CREATOR = new Creator();
    private final double averageSpeed;
    private final float maxSpeed;
    /**
     * Held as an int, so start times above Integer.MAX_VALUE seconds cannot be stored.
     */
    private final int startTimeInSeconds;
    private final double distance;

    public TripData(double averageSpeed, float maxSpeed, int startTimeInSeconds, double distance) {
        this.averageSpeed = averageSpeed;
        this.maxSpeed = maxSpeed;
        this.startTimeInSeconds = startTimeInSeconds;
        this.distance = distance;
    }

    /**
     * The accessors are positional: 1 is averageSpeed, 2 maxSpeed, 3 startTimeInSeconds and 4
     * distance, matching the constructor.
     */
    public final double component1() {
        return this.averageSpeed;
    }

    public final float component2() {
        return this.maxSpeed;
    }

    public final int component3() {
        return this.startTimeInSeconds;
    }

    public final double component4() {
        return this.distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TripData)) {
            return false;
        }
        TripData tripData = (TripData) other;
        if (Double.compare(this.averageSpeed, tripData.averageSpeed) != 0) {
            return false;
        }
        if (Float.compare(this.maxSpeed, tripData.maxSpeed) != 0) {
            return false;
        }
        if (this.startTimeInSeconds != tripData.startTimeInSeconds) {
            return false;
        }
        return Double.compare(this.distance, tripData.distance) == 0;
    }

    public int hashCode() {
        // Each field's hash is folded in declaration order with a multiplier of 31; the int start
        // time is used as is.
        return (((((Double.hashCode(this.averageSpeed) * 31) + Float.hashCode(this.maxSpeed)) * 31) + this.startTimeInSeconds) * 31) + Double.hashCode(this.distance);
    }

    public String toString() {
        return "TripData(averageSpeed=" + this.averageSpeed + ", maxSpeed=" + this.maxSpeed + ", startTimeInSeconds=" + this.startTimeInSeconds + ", distance=" + this.distance + ')';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Write order is double, float, int, double; Creator must read in exactly this order or
        // the values come back wrong.
        dest.writeDouble(this.averageSpeed);
        dest.writeFloat(this.maxSpeed);
        dest.writeInt(this.startTimeInSeconds);
        dest.writeDouble(this.distance);
    }

    public static final class Creator implements Parcelable.Creator<TripData> {
        @Override
        public final TripData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            double readDouble = parcel.readDouble();
            float readFloat = parcel.readFloat();
            int readInt = parcel.readInt();
            // The last double is read inside the constructor call, after the int, so the reads
            // still follow the write order.
            return new TripData(readDouble, readFloat, readInt, parcel.readDouble());
        }

        @Override
        public final TripData[] newArray(int size) {
            return new TripData[size];
        }
    }
}
