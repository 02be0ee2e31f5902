package com.renbero.speedometer.speedcamera.detector.esoapps.data.dao;

import L0.G_2;

import com.renbero.speedometer.speedcamera.detector.esoapps.mileage.MileageDao;

/**
 * Exposes the two DAOs; AppDatabase_Impl supplies them.
 */
public abstract class AppDatabase extends G_2 {
    public abstract AppDao getAppDao();

    public abstract MileageDao getMileageDao();
}
