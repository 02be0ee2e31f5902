package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

import kotlin.jvm.functions.Function1;

/** Maps each MileageEntry of the PDF content stream. */
public final class MileageEntryStreamMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // Any element other than a MileageEntry throws ClassCastException here.
        return MileagePdfContent.mapEntry((MileageEntry) obj);
    }
}
