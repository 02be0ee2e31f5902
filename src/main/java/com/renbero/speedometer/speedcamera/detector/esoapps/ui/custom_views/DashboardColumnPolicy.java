/*
 * Picks a split width for two dashboard columns. widths turns an available width into a short list
 * of trial primary widths, and choose takes Candidate records, each a primary width with a primary
 * and a secondary overflow, and returns the best one under a chain of four comparators. The object
 * holds no state, so the two methods can be called in any order.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class DashboardColumnPolicy {
  public static final DashboardColumnPolicy INSTANCE = new DashboardColumnPolicy();

  private DashboardColumnPolicy() {
  }

  // The preferred width followed by 40..60 % of the available width, each kept within 1..availableWidth - 1.
  public final List<Integer> widths(int availableWidth, int preferredWidth) {
    // A width of 1 or less leaves no room for a split, so one entry is returned, with a negative
    // width reported as 0.
    if (availableWidth <= 1) {
      return CollectionsKt.listOf(availableWidth < 0 ? 0 : availableWidth);
    }
    List preferred = CollectionsKt.listOf(preferredWidth);
    Iterable percentages = ArraysKt.asList(new Integer[]{40, 45, 50, 55, 60});
    ArrayList fractions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(percentages, 10));

    for (Number percentage : (Iterable<Number>) percentages) {
      // Integer division truncates: for availableWidth 333, 45 percent gives 14985 / 100 = 149.
      fractions.add(Integer.valueOf(percentage.intValue() * availableWidth / 100));
    }

    List combined = CollectionsKt.plus(preferred, fractions);
    ArrayList clamped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(combined, 10));

    for (Object value : combined) {
      // Clamping keeps both sides at least 1 wide; for availableWidth 500 and preferredWidth 600
      // the result is [499, 200, 225, 250, 275, 300]. Duplicates are kept, so preferredWidth 250
      // appears twice.
      clamped.add(Integer.valueOf(RangesKt.coerceIn(((Number) value).intValue(), 1, availableWidth - 1)));
    }

    return CollectionsKt.toList(clamped);
  }

  // Prefers no primary overflow, then the smallest single overflow, then the smallest total overflow,
  // then the primary width closest to the preferred one.
  public final DashboardColumnPolicy.Candidate choose(List<DashboardColumnPolicy.Candidate> candidates, int preferredWidth) {
    // Nesting runs inside out: the primary-overflow check is the most significant key and the
    // preferred-width distance is the last tie-breaker.
    Comparator comparator = new CandidatePreferredWidthComparator(
        new CandidateOverflowSumComparator(
            new CandidateOverflowMaxComparator(new CandidatePrimaryOverflowComparator())),
        preferredWidth);

    Iterator<DashboardColumnPolicy.Candidate> iterator = candidates.iterator();
    DashboardColumnPolicy.Candidate best;
    if (!iterator.hasNext()) {
      best = null;
    } else {
      best = iterator.next();
      while (iterator.hasNext()) {
        DashboardColumnPolicy.Candidate next = iterator.next();
        // Only a strictly better candidate replaces the current one, so among equal candidates the
        // earliest in the list wins.
        if (comparator.compare(best, next) > 0) {
          best = next;
        }
      }
    }

    // An empty list leaves best null and fails here instead of returning null.
    if (best == null) {
      throw new IllegalStateException("At least one measured candidate is required");
    } else {
      return best;
    }
  }

  /**
   * Immutable measurement record compared by value over all three fields; overflows may be
   * negative, which the comparators treat as 0.
   */
  public static final class Candidate {
    private final int primaryWidth;
    private final int primaryOverflow;
    private final int secondaryOverflow;

    public Candidate(int primaryWidth, int primaryOverflow, int secondaryOverflow) {

      this.primaryWidth = primaryWidth;
      this.primaryOverflow = primaryOverflow;
      this.secondaryOverflow = secondaryOverflow;
    }

    public final int getPrimaryWidth() {
      return this.primaryWidth;
    }

    public final int getPrimaryOverflow() {
      return this.primaryOverflow;
    }

    public final int getSecondaryOverflow() {
      return this.secondaryOverflow;
    }

    @Override
    public int hashCode() {
      int result = Integer.hashCode(primaryWidth) * 31;
      int combined = (result + Integer.hashCode(primaryOverflow)) * 31;
      return Integer.hashCode(secondaryOverflow) + combined;
    }

    @Override
    public String toString() {
      return new StringBuilder("Candidate(primaryWidth=").append(primaryWidth)
          .append(", primaryOverflow=").append(primaryOverflow).append(", secondaryOverflow=")
          .append(secondaryOverflow).append(')').toString();
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Candidate)) {
        return false;
      }
      Candidate candidate = (Candidate) other;
      if (primaryWidth != candidate.primaryWidth) {
        return false;
      }
      if (primaryOverflow != candidate.primaryOverflow) {
        return false;
      }
      return secondaryOverflow == candidate.secondaryOverflow;
    }
  }
}
