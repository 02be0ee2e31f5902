/*
 * Places speed values on the compact dial's arc and chooses which of them get labels. point maps a
 * value in 0..max onto a 260-degree sweep around the dial's centre. labels tries strides of 10,
 * 20, 30 and so on, and tests every pair of the resulting points against the label's diagonal plus
 * spacing. labelRadius gives the radius at which those points should be computed. All three are
 * pure functions of their arguments.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views;

import kotlin.ranges.RangesKt;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import kotlin.internal.ProgressionUtilKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

/**
 * Decides whether the dial's speed labels fit around the scale.
 */
public final class CompactDialGeometry {

    private CompactDialGeometry() {
    }

    public static final class Point {
        private final float x;
        private final float y;

        public Point(final float x, final float y) {
            this.x = x;
            this.y = y;
        }

        public final float getX() {
            return x;
        }

        public final float getY() {
            return y;
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Point)) {
                return false;
            }
            final Point point = (Point) other;
            if (Float.compare(x, point.x) != 0) {
                return false;
            }
            return Float.compare(y, point.y) == 0;
        }

        public int hashCode() {
            return (Float.hashCode(x) * 31) + Float.hashCode(y);
        }

        @Override
        public String toString() {
            return "Point(x=" + x + ", y=" + y + ")";
        }
    }

    public static final CompactDialGeometry INSTANCE = new CompactDialGeometry();

    /**
     * Both the first stride tried and the amount each retry adds.
     */
    private static final int LABEL_STEP_KPH = 10;

    /**
     * The angle starts at 220 degrees for 0 and falls by 260 * value / max, ending at -40 degrees
     * for max. y is negated so that positive angles point up on a screen whose y axis grows
     * downward. Example: value = max / 2 gives 90 degrees, the point (0, -radius) at the top. With
     * max 0 the angle is not a finite number.
     */
    public final Point point(final int value, final int max, final float radius) {
        double radians = Math.toRadians((220.0f - ((value * 260.0f) / ((float) max))));
        return new Point((float) (Math.cos(radians) * ((double) radius)), (float) (Math.sin(radians) * (-((double) radius))));
    }

    /**
     * Picks the smallest stride, in steps of 10, whose label points all keep at least the label's
     * diagonal plus {@code spacing} apart. Falls back to labelling just both ends.
     */
    public final List<Integer> labels(final int max, final float radius, final float labelWidth,
            final float labelHeight, final float spacing) {
        if (!(max > 0)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        final float minGap = ((float) Math.hypot((double) labelWidth, (double) labelHeight)) + spacing;
        // For max of 10 or more, lastStride is the largest multiple of 10 not above max, for
        // example 20 for max 25. For max below 10 it equals max, the test below fails, and the
        // result is just 0 and max.
        final int lastStride = ProgressionUtilKt.getProgressionLastElement(LABEL_STEP_KPH, max, LABEL_STEP_KPH);
        if (LABEL_STEP_KPH <= lastStride) {
            // Example with max 240, radius 100 and minGap 30: at stride 10, neighbours are 10.83
            // degrees apart, a chord of about 18.9, so they overlap. At stride 20 the chord is
            // about 37.6 and the two ends are about 153 apart, so the 13 labels 0, 20, ... 240 are
            // returned.
            int stride = LABEL_STEP_KPH;
            search:
            while (true) {
                // Values 0, stride, 2 * stride and so on up to max; max itself is included only
                // when it is a multiple of the stride.
                final List<Integer> labels =
                        CollectionsKt.toList(CollectionsKt.take(RangesKt.step(new IntRange(0, max), stride), max));
                final ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(labels, 10));
                Iterator it = labels.iterator();
                while (it.hasNext()) {
                    arrayList.add(INSTANCE.point(((Number) it.next()).intValue(), max, radius));
                }
                IntProgression indices = new IntRange(0, arrayList.size() - 1);
                if ((indices instanceof Collection) && ((Collection<?>) indices).isEmpty()) {
                    return labels;
                }
                // Every pair is compared, not just neighbours, because the two ends of the arc are
                // only 100 degrees apart across the gap.
                Iterator<Integer> iterator2 = ((Iterable<Integer>) indices).iterator();
                while (iterator2.hasNext()) {
                    final int first = ((IntIterator) iterator2).nextInt();
                    IntProgression until = RangesKt.until(first + 1, arrayList.size());
                    if (!(until instanceof Collection) || !((Collection<?>) until).isEmpty()) {
                        Iterator<Integer> iterator3 = ((Iterable<Integer>) until).iterator();
                        while (iterator3.hasNext()) {
                            final int second = ((IntIterator) iterator3).nextInt();
                            float hypot = (float) Math.hypot(
                                    (double) (((Point) arrayList.get(first)).getX() - ((Point) arrayList.get(second)).getX()),
                                    (double) (((Point) arrayList.get(first)).getY() - ((Point) arrayList.get(second)).getY()));
                            if (hypot >= minGap) {
                                continue;
                            }
                            // Two labels overlap: retry with the next stride, or give up after the last one.
                            if (stride != lastStride) {
                                stride += LABEL_STEP_KPH;
                                continue search;
                            }
                            // When even the last stride overlaps, leaving the labelled loop
                            // reaches the fallback that labels only 0 and max.
                            break search;
                        }
                    }
                }
                return labels;
            }
        }
        return CollectionsKt.listOf(0, max);
    }

    /**
     * Radius at which the label centres sit: inset from the dial's edge by 12 units of
     * {@code density} and half the label's larger side, never negative.
     */
    public final float labelRadius(final float size, final float density, final float labelWidth, final float labelHeight) {
        // Example: size 500, density 2 and a 40 by 20 label give 210 - 24 - 20 = 166.
        float result = ((0.42f * size) - (12.0f * density)) - (Math.max(labelWidth, labelHeight) / 2.0f);
        return result < 0.0f ? 0.0f : result;
    }
}
