/*
 * Root of the candidate comparator chain: any positive primary overflow maps to 1 and zero or
 * negative to 0, so candidates that fit sort first and the rest tie.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CandidatePrimaryOverflowComparator<T> implements Comparator {
  @Override
  public final int compare(Object a, Object b) {
    return ComparisonsKt.compareValues(((DashboardColumnPolicy.Candidate) a).getPrimaryOverflow() <= 0 ? 0 : 1, ((DashboardColumnPolicy.Candidate) b).getPrimaryOverflow() <= 0 ? 0 : 1);
  }
}
