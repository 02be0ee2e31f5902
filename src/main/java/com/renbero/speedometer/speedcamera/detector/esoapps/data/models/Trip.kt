/*
 * Defines one timestamped location row and makes it Parcelable. writeToParcel writes the fields in
 * declaration order, and Creator reads them back positionally in the same order. Because
 * endFixConfirmed is nullable, it is preceded by a presence flag.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * timeNow is the primary key, so two points sharing one timestamp map to the same row.
 */
@Entity(tableName = "trip_table")
data class Trip(
    val latitude: Double,
    val longitude: Double,
    @PrimaryKey
    val timeNow: Long,
    @ColumnInfo(defaultValue = "0")
    val endFixConfirmed: Boolean? = null,
    @ColumnInfo(name = "startTravelDate")
    val startTravelDate: String? = null,
    @ColumnInfo(name = "startTimeZone")
    val startTimeZone: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order here must match the positional reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeLong(timeNow)
        // A leading flag marks whether the nullable value follows
        if (endFixConfirmed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, true is written as 1,1, false as 1,0, and null as the single int 0.
            dest.writeInt(if (endFixConfirmed) 1 else 0)
        }

        dest.writeString(startTravelDate)
        dest.writeString(startTimeZone)
    }

    class Creator : Parcelable.Creator<Trip> {
        override fun createFromParcel(parcel: Parcel): Trip {
            // These positional arguments follow the constructor order: latitude, longitude,
            // timeNow, endFixConfirmed, startTravelDate, startTimeZone.
            return Trip(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
                ,parcel.readString(),parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Trip?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Trip> = Creator()
    }
}
