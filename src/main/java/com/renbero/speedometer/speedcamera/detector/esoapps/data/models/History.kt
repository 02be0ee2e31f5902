/*
 * Defines the stored summary of one recorded trip, which is also passed between Android components
 * as a Parcelable. writeToParcel writes every constructor field in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so both lists must change together.
 * Nullable values are preceded by a presence flag. The Loc list is written as a count followed by
 * each Loc's own parcel data. mileageTravelDate, declared in the class body, is not written to the
 * parcel.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because id defaults to null and is autoGenerate, Room assigns the key when the row is inserted.
 */
@Entity(tableName = "history_table")
data class History(

    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,

    val currentSystemTime: Long,

    val maxSpeed: Int,

    val avSpeed: Double,

    val duration: Long,

    val startTime: Long,

    val endTime: Long,

    val startTimeInSeconds: Int,

    var startPlace: String,

    var endPlace: String,

    val startLatitude: Double,

    val startLongitude: Double,

    val endLatitude: Double,

    val endLongitude: Double,

    val totalDistance: Double,

    val highestSpeed: String? = "0.0",

    val allLoc: List<Loc>,

    @ColumnInfo(defaultValue = "0")
    val endFixConfirmed: Boolean? = null,

    @ColumnInfo(name = "startTravelDate")
    val startTravelDate: String? = null,

    @ColumnInfo(name = "startTimeZone")
    val startTimeZone: String? = null,
) : Parcelable  {

    // Not part of equals, hashCode, toString or copy
    @ColumnInfo(defaultValue = "VALUE")
    var mileageTravelDate: String? = null

    // Parcelable implementation
    override fun describeContents(): Int = 0

    /**
     * Each write here is matched by one read in createFromParcel at the same position, so
     * reordering, adding or removing a line here requires the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading flag marks whether the nullable id follows
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeLong(currentSystemTime)
        dest.writeInt(maxSpeed)
        dest.writeDouble(avSpeed)
        dest.writeLong(duration)
        dest.writeLong(startTime)
        dest.writeLong(endTime)
        dest.writeInt(startTimeInSeconds)
        dest.writeString(startPlace)
        dest.writeString(endPlace)
        dest.writeDouble(startLatitude)
        dest.writeDouble(startLongitude)
        dest.writeDouble(endLatitude)
        dest.writeDouble(endLongitude)
        dest.writeDouble(totalDistance)
        dest.writeString(highestSpeed)
        // The count goes first so the reader knows how many Loc records follow. For example, three
        // points are written as the int 3 followed by three Loc records.
        dest.writeInt(allLoc.size)
        for (loc in allLoc) {
            // Each Loc writes its own fields, and reading relies on Loc.CREATOR consuming exactly
            // those fields.
            loc.writeToParcel(dest, flags)
        }
        // A Boolean? takes one or two ints: null becomes 0, true becomes 1,1, and false becomes
        // 1,0.
        if (endFixConfirmed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (endFixConfirmed) 1 else 0)
        }
        // writeString accepts null, so these nullable strings need no presence flag.
        dest.writeString(startTravelDate)
        dest.writeString(startTimeZone)
    }

    class Creator : Parcelable.Creator<History> {
        /**
         * Named arguments are evaluated in the order written, so each read consumes the parcel in
         * the same sequence writeToParcel used. The !! on the place strings assumes non-null
         * values were written.
         */
        override fun createFromParcel(parcel: Parcel): History {
            return History(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                currentSystemTime = parcel.readLong(),
                maxSpeed = parcel.readInt(),
                avSpeed = parcel.readDouble(),
                duration = parcel.readLong(),
                startTime = parcel.readLong(),
                endTime = parcel.readLong(),
                startTimeInSeconds = parcel.readInt(),
                startPlace = parcel.readString()!!,
                endPlace = parcel.readString()!!,
                startLatitude = parcel.readDouble(),
                startLongitude = parcel.readDouble(),
                endLatitude = parcel.readDouble(),
                endLongitude = parcel.readDouble(),
                totalDistance = parcel.readDouble(),
                highestSpeed = parcel.readString(),
                allLoc = run {
                    // A count of zero produces an empty list without reading any Loc.
                    val count = parcel.readInt()
                    val list = ArrayList<Loc>(count)
                    var index = 0
                    while (index != count) {
                        list.add(Loc.CREATOR.createFromParcel(parcel))
                        index++
                    }
                    list
                },
                endFixConfirmed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                startTravelDate = parcel.readString(),
                startTimeZone = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<History?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<History> = Creator()
    }
}
