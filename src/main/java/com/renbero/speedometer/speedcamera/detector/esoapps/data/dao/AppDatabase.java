/*
 * Room database declaration with abstract accessors for the AppDao and MileageDao data access
 * objects.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.data.dao;

import androidx.room.RoomDatabase;

import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract AppDao getAppDao();

    public abstract MileageDao getMileageDao();
}
