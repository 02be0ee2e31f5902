/*
 * Holds one recorded point: latitude, longitude and a breakBefore flag. It travels as JSON through
 * Gson, where the annotation fixes the key for the flag, and between Android components as a
 * Parcelable, where writeToParcel and Creator must use the same field order. Coordinates are
 * compared with Double.compare, so NaN equals NaN while 0.0 and -0.0 differ.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.data.models;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public final class Loc implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild Loc instances from a Parcel.
     */
    public static final Parcelable.Creator<Loc> CREATOR = new Creator();

    private double latitude;

    private double longitude;

    /**
     * Keeps the JSON key fixed even if the field itself is renamed.
     */
    @SerializedName("breakBefore")
    private boolean breakBefore;

    public Loc(double latitude, double longitude, boolean breakBefore) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.breakBefore = breakBefore;
    }

    public final boolean getBreakBefore() {
        return this.breakBefore;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public String toString() {
        return "Loc(latitude=" + this.latitude + ", longitude=" + this.longitude + ", breakBefore=" + this.breakBefore + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Loc)) {
            return false;
        }
        Loc loc = (Loc) other;
        // Double.compare is used rather than == so that equality agrees with Double.hashCode.
        if (Double.compare(this.latitude, loc.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, loc.longitude) != 0) {
            return false;
        }
        return this.breakBefore == loc.breakBefore;
    }

    @Override
    public int hashCode() {
        int result = Double.hashCode(this.latitude);
        return (((result * 31) + Double.hashCode(this.longitude)) * 31) + Boolean.hashCode(this.breakBefore);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        // The boolean goes out as an int, 1 for true and 0 for false, because Creator reads it
        // back with readInt.
        dest.writeInt(this.breakBefore ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<Loc> {
        @Override
        public final Loc createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads must follow the write order: latitude, then longitude, then the flag as an
            // int, where any nonzero value becomes true.
            double readDouble = parcel.readDouble();
            double readDouble2 = parcel.readDouble();
            return new Loc(readDouble, readDouble2, parcel.readInt() != 0);
        }

        @Override
        public final Loc[] newArray(int size) {
            // Used by Android to size arrays of Loc from a Parcel; the slots start as null.
            return new Loc[size];
        }
    }
}
