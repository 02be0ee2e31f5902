/*
 * Tie-breaker in a comparator chain over DashboardColumnPolicy.Candidate: the wrapped comparator
 * decides first, and only on a tie are candidates ordered by the larger of their two overflows,
 * smaller first.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CandidateOverflowMaxComparator<T> implements Comparator {
  final Comparator previous;

  public CandidateOverflowMaxComparator(Comparator previous) {
    this.previous = previous;
  }

  @Override
  public final int compare(Object a, Object b) {
    int result = this.previous.compare(a, b);
    if (result != 0) {
      return result;
    } else {
      DashboardColumnPolicy.Candidate first = (DashboardColumnPolicy.Candidate) a;
      // Negative overflows count as 0, so a candidate with overflows -5 and 12 scores 12 and ranks
      // ahead of one with 8 and 13, which scores 13.
      int firstPrimary = first.getPrimaryOverflow() < 0 ? 0 : first.getPrimaryOverflow();
      int firstSecondary = first.getSecondaryOverflow() < 0 ? 0 : first.getSecondaryOverflow();
      Integer firstMax = Math.max(firstPrimary, firstSecondary);
      DashboardColumnPolicy.Candidate second = (DashboardColumnPolicy.Candidate) b;
      int secondPrimary = second.getPrimaryOverflow() < 0 ? 0 : second.getPrimaryOverflow();
      int secondSecondary = second.getSecondaryOverflow() < 0 ? 0 : second.getSecondaryOverflow();
      return ComparisonsKt.compareValues(firstMax, Math.max(secondPrimary, secondSecondary));
    }
  }
}
