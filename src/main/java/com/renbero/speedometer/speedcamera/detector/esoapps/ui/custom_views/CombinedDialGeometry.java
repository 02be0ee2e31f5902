/*
 * Computes where the dial and the number panel go inside a rectangle of a given pixel size, and
 * how tall that rectangle must be. At or above 288 units of density in width the panels sit side
 * by side: a square dial beside a full-height number panel, 16 units of density apart. Below that
 * width the dial stacks above the number panel with an 8-unit gap. minimumHeight and panels use
 * the same width threshold, so a height taken from the first leads the second to the matching
 * arrangement. Results are immutable Panel and Layout values compared by content.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pure geometry for the two arrangements of the combined dashboard dial: stacked when the row is
 * narrow, side by side when it is wide.
 */
public final class CombinedDialGeometry {

    private CombinedDialGeometry() {
    }

    public static final class Panel {
        private final float left;
        private final float top;
        private final float width;
        private final float height;

        public Panel(final float left, final float top, final float width, final float height) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }

        public final float getLeft() {
            return left;
        }

        public final float getTop() {
            return top;
        }

        public final float getWidth() {
            return width;
        }

        public final float getHeight() {
            return height;
        }

        /**
         * Float.compare treats 0.0 and -0.0 as different and NaN as equal to itself, which matches
         * Float.hashCode below, so equal panels always hash alike.
         */
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Panel)) {
                return false;
            }
            final Panel panel = (Panel) other;
            if (Float.compare(left, panel.left) != 0) {
                return false;
            }
            if (Float.compare(top, panel.top) != 0) {
                return false;
            }
            if (Float.compare(width, panel.width) != 0) {
                return false;
            }
            return Float.compare(height, panel.height) == 0;
        }

        public int hashCode() {
            return (((((Float.hashCode(left) * 31) + Float.hashCode(top)) * 31) + Float.hashCode(width))
                    * 31) + Float.hashCode(height);
        }

        @Override
        public String toString() {
            return "Panel(left=" + left + ", top=" + top + ", width=" + width + ", height=" + height + ")";
        }
    }

    public static final class Layout {
        private final Panel dial;
        private final Panel number;
        private final boolean sideBySide;

        public Layout(final Panel dial, final Panel number, final boolean sideBySide) {
            Intrinsics.checkNotNullParameter(dial, "dial");
            Intrinsics.checkNotNullParameter(number, "number");
            this.dial = dial;
            this.number = number;
            this.sideBySide = sideBySide;
        }

        public final Panel getDial() {
            return dial;
        }

        public final Panel getNumber() {
            return number;
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Layout)) {
                return false;
            }
            final Layout layout = (Layout) other;
            if (!Intrinsics.areEqual(dial, layout.dial)) {
                return false;
            }
            if (!Intrinsics.areEqual(number, layout.number)) {
                return false;
            }
            return sideBySide == layout.sideBySide;
        }

        public int hashCode() {
            return (((dial.hashCode() * 31) + number.hashCode()) * 31) + Boolean.hashCode(sideBySide);
        }

        @Override
        public String toString() {
            return "Layout(dial=" + dial + ", number=" + number + ", sideBySide=" + sideBySide + ")";
        }
    }

    public static final CombinedDialGeometry INSTANCE = new CombinedDialGeometry();

    /** Gap between the dial and the number panel when they are stacked, in dp. */
    private static final float HEADER_CLEARANCE_DP = 8.0f;

    /**
     * The smallest height at which both panels fit, in pixels. Below the side-by-side threshold the
     * panels stack, so the height is the 180dp dial plus the gap plus the number panel's height.
     */
    public final int minimumHeight(final int width, final float density, final int numberHeight) {
        // Side by side, the height only needs the taller of the 180dp dial and the number panel;
        // with density 2 and numberHeight 300 that is max(360, 300) = 360.
        if (((float) width) >= density * 288.0f) {
            return Math.max((int) (180.0f * density), numberHeight);
        }
        // Stacked example: density 2 and numberHeight 300 give 360 + 300 + 16 = 676 pixels. Each
        // dp term is truncated to int separately.
        return ((int) (180.0f * density)) + numberHeight + ((int) (density * HEADER_CLEARANCE_DP));
    }

    public final Layout panels(final int width, final int height, final float density, final int numberHeight,
            final boolean mirrored) {
        // Width, height and density must all be positive, or IllegalArgumentException is thrown; a
        // density of zero would collapse every dp-based value.
        if (!(width > 0)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(height > 0)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        boolean densityValid = true;
        if (!(density > 0.0f)) {
            densityValid = false;
        }
        if (!densityValid) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        float gap = 16.0f * density;
        // Side by side, the dial is a square as tall as the row allows, but no wider than 60% of
        // the width left after the gap. Example with density 2, width 800 and height 300: the gap
        // is 32 and 60% of 768 is 460.8, so the dial is 300 and rest is 500. The number panel then
        // starts at 332 with width 468. mirrored swaps the sides, putting the dial at 500 and the
        // number panel at 0.
        if (((float) width) >= 288.0f * density) {
            float min = Math.min((float) height, (((float) width) - gap) * 0.6f);
            float rest = ((float) width) - min;
            return new Layout(
                    new Panel(mirrored ? rest : 0.0f, (((float) height) - min) / 2.0f, min, min),
                    new Panel(mirrored ? 0.0f : min + gap, 0.0f, rest - gap, (float) height),
                    true);
        }
        // When stacked, mirrored has no effect. The dial diameter is the smaller of the width and
        // the height left after the number panel and the gap, and it is at least 1 pixel. Example
        // with density 2, width 400, height 700 and numberHeight 200: available is 484, so the
        // diameter is 400 and the dial sits at left 0. The number panel starts at 416 with height
        // 284; that height is also clamped to at least 1.
        float clearance = HEADER_CLEARANCE_DP * density;
        float available = (height - numberHeight) - clearance;
        float measuredDiameter = Math.min((float) width, available < 1.0f ? 1.0f : available);
        float diameterInclPadding = ((float) width) - measuredDiameter;
        float remaining = (height - measuredDiameter) - clearance;
        return new Layout(
                new Panel(diameterInclPadding / 2.0f, 0.0f, measuredDiameter, measuredDiameter),
                new Panel(0.0f, measuredDiameter + clearance, (float) width,
                        remaining < 1.0f ? 1.0f : remaining),
                false);
    }
}
