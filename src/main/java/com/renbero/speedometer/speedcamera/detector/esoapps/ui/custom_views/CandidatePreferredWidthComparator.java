/*
 * Tie-breaker in a comparator chain over DashboardColumnPolicy.Candidate that, after the wrapped
 * comparator ties, prefers the primary width nearest a fixed preferred width.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CandidatePreferredWidthComparator<T> implements Comparator {
  final Comparator previous;
  final int preferredWidth;

  public CandidatePreferredWidthComparator(Comparator previous, int preferredWidth) {
    this.previous = previous;
    this.preferredWidth = preferredWidth;
  }

  @Override
  public final int compare(Object a, Object b) {
    int result = this.previous.compare(a, b);
    if (result != 0) {
      return result;
    } else {
      // With preferredWidth 200, widths 190 and 215 give distances 10 and 15, so the first ranks
      // ahead; equal distances stay a tie.
      int firstDistance = Math.abs(((DashboardColumnPolicy.Candidate) a).getPrimaryWidth() - this.preferredWidth);
      int secondDistance = Math.abs(((DashboardColumnPolicy.Candidate) b).getPrimaryWidth() - this.preferredWidth);
      return ComparisonsKt.compareValues(firstDistance, secondDistance);
    }
  }
}
