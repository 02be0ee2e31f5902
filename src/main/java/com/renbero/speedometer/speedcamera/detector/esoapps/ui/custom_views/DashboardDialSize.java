/*
 * Computes the size of the dashboard dial inside the scroll viewport. presentation picks a minimum
 * height, either from the compact rule or from CombinedDialGeometry, and returns the full usable
 * width with a height that fills what is left of the viewport but never drops below that minimum.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views;

public final class DashboardDialSize {
  public static final DashboardDialSize INSTANCE = new DashboardDialSize();

  private DashboardDialSize() {
  }

  public final DashboardDialSize.Presentation presentation(int availableWidth, int availableHeight, int usedHeight, float density, float densityFactor, int numericMinimumHeight) {
    int width = availableWidth < 0 ? 0 : availableWidth;
    // A wide but short viewport only needs room for the numeric readout.
    boolean compact = (float) width >= 320.0F * density && (float) availableHeight <= 216.0F * density;
    // With density 2, width 700 and availableHeight 400 the viewport is compact (700 >= 640, 400
    // <= 432), so the minimum is the larger of 320 and numericMinimumHeight; with usedHeight 150
    // the free 250 is raised to at least 320.
    int minimumHeight = compact ? Math.max((int) (density * 160.0F), numericMinimumHeight) : CombinedDialGeometry.INSTANCE.minimumHeight(width, density, numericMinimumHeight);
    // The returned Presentation carries numeric false in every case.
    return new DashboardDialSize.Presentation(width, Math.max(minimumHeight, availableHeight - usedHeight), false);
  }

  /**
   * Value record for a computed dial size, compared by all three fields.
   */
  public static final class Presentation {
    private final int width;
    private final int height;
    private final boolean numeric;

    public Presentation(int width, int height, boolean numeric) {

      this.width = width;
      this.height = height;
      this.numeric = numeric;
    }

    public final int getWidth() {
      return this.width;
    }

    public final int getHeight() {
      return this.height;
    }

    public final boolean getNumeric() {
      return this.numeric;
    }

    @Override
    public int hashCode() {
      int result = Integer.hashCode(width) * 31;
      int combined = (result + Integer.hashCode(height)) * 31;
      return Boolean.hashCode(numeric) + combined;
    }

    @Override
    public String toString() {
      return new StringBuilder("Presentation(width=").append(width).append(", height=").append(height)
          .append(", numeric=").append(numeric).append(')').toString();
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Presentation)) {
        return false;
      }
      Presentation presentation = (Presentation) other;
      if (width != presentation.width) {
        return false;
      }
      if (height != presentation.height) {
        return false;
      }
      return numeric == presentation.numeric;
    }
  }
}
