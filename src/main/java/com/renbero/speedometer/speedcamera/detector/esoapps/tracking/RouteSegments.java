package com.renbero.speedometer.speedcamera.detector.esoapps.tracking;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Framework-free route segmentation helpers. */
public final class RouteSegments {
    public static final RouteSegments INSTANCE = new RouteSegments();

    private RouteSegments() {}

    /**
     * Splits the points into segments. The first point and every point for
     * which {@code startsSegment} returns true begin a new segment.
     */
    public final <T> List<List<T>> split(List<? extends T> points, Function1<? super T, Boolean> startsSegment) {
        Intrinsics.checkNotNullParameter(points, "points");
        Intrinsics.checkNotNullParameter(startsSegment, "startsSegment");
        List<List<T>> segments = new ArrayList<>();
        for (T point : points) {
            if (segments.isEmpty() || startsSegment.invoke(point)) segments.add(new ArrayList<>());
            CollectionsKt.last(segments).add(point);
        }
        return segments;
    }
}
