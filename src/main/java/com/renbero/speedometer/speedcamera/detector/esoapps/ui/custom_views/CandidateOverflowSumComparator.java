/*
 * Tie-breaker in a comparator chain over DashboardColumnPolicy.Candidate: once the wrapped
 * comparator ties, candidates are ordered by the sum of both overflows, smaller first.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CandidateOverflowSumComparator<T> implements Comparator {
  final Comparator previous;

  public CandidateOverflowSumComparator(Comparator previous) {
    this.previous = previous;
  }

  @Override
  public final int compare(Object a, Object b) {
    int result = this.previous.compare(a, b);
    if (result != 0) {
      return result;
    } else {
      DashboardColumnPolicy.Candidate first = (DashboardColumnPolicy.Candidate) a;
      // The primary part is widened to long so the sum of two large ints cannot wrap, and
      // negatives count as 0, so overflows 7 and -3 sum to 7.
      long firstPrimary = first.getPrimaryOverflow() < 0 ? 0 : first.getPrimaryOverflow();
      int firstSecondary = first.getSecondaryOverflow() < 0 ? 0 : first.getSecondaryOverflow();
      Long firstSum = firstPrimary + firstSecondary;
      DashboardColumnPolicy.Candidate second = (DashboardColumnPolicy.Candidate) b;
      long secondPrimary = second.getPrimaryOverflow() < 0 ? 0 : second.getPrimaryOverflow();
      int secondSecondary = second.getSecondaryOverflow() < 0 ? 0 : second.getSecondaryOverflow();
      return ComparisonsKt.compareValues(firstSum, secondPrimary + secondSecondary);
    }
  }
}
