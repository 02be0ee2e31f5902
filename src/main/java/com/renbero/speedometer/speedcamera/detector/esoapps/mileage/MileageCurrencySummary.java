/*
 * Immutable per-currency totals: trip counts, four money amounts held as BigInteger, and the
 * business distance as BigDecimal. The no-argument constructor gives an all-zero summary that can
 * serve as a starting value. Every field is stored as given: balanceMinor is not computed from the
 * estimated, expense or received amounts here, so callers must keep them consistent.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

import java.math.BigDecimal;
import java.math.BigInteger;

import kotlin.jvm.internal.Intrinsics;

public final class MileageCurrencySummary {
    private final long tripCount;
    private final long estimatedTrips;
    private final long unknownMileageTrips;
    private final BigInteger estimatedMinor;
    private final BigInteger expensesMinor;
    private final BigInteger receivedMinor;
    private final BigInteger balanceMinor;
    private final BigDecimal businessDistanceKm;

    public MileageCurrencySummary(
            long tripCount,
            long estimatedTrips,
            long unknownMileageTrips,
            BigInteger estimatedMinor,
            BigInteger expensesMinor,
            BigInteger receivedMinor,
            BigInteger balanceMinor,
            BigDecimal businessDistanceKm
    ) {
        this.tripCount = tripCount;
        this.estimatedTrips = estimatedTrips;
        this.unknownMileageTrips = unknownMileageTrips;
        this.estimatedMinor = estimatedMinor;
        this.expensesMinor = expensesMinor;
        this.receivedMinor = receivedMinor;
        this.balanceMinor = balanceMinor;
        this.businessDistanceKm = businessDistanceKm;
    }

    /**
     * Counts are 0, amounts are BigInteger.ZERO and the distance is BigDecimal.ZERO at scale 0, so
     * a summary built with a distance of 0.00 is not equal to this one.
     */
    public MileageCurrencySummary() {
        this(0L, 0L, 0L, BigInteger.ZERO, BigInteger.ZERO, BigInteger.ZERO, BigInteger.ZERO, BigDecimal.ZERO);
    }

    public final long getTripCount() {
        return tripCount;
    }

    public final long getEstimatedTrips() {
        return estimatedTrips;
    }

    public final long getUnknownMileageTrips() {
        return unknownMileageTrips;
    }

    public final BigInteger getEstimatedMinor() {
        return estimatedMinor;
    }

    public final BigInteger getExpensesMinor() {
        return expensesMinor;
    }

    public final BigInteger getReceivedMinor() {
        return receivedMinor;
    }

    public final BigInteger getBalanceMinor() {
        return balanceMinor;
    }

    public final BigDecimal getBusinessDistanceKm() {
        return businessDistanceKm;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MileageCurrencySummary)) return false;
        MileageCurrencySummary summary = (MileageCurrencySummary) o;
        // Amounts compare by BigInteger value, which has no scale, while the distance compares as
        // a BigDecimal including its scale.
        return tripCount == summary.tripCount
                && estimatedTrips == summary.estimatedTrips
                && unknownMileageTrips == summary.unknownMileageTrips
                && Intrinsics.areEqual(estimatedMinor, summary.estimatedMinor)
                && Intrinsics.areEqual(expensesMinor, summary.expensesMinor)
                && Intrinsics.areEqual(receivedMinor, summary.receivedMinor)
                && Intrinsics.areEqual(balanceMinor, summary.balanceMinor)
                && Intrinsics.areEqual(businessDistanceKm, summary.businessDistanceKm);
    }

    @Override
    public int hashCode() {
        // Only balanceMinor may be null here. The other three amounts and businessDistanceKm are
        // dereferenced, so they must be non-null before hashing, even though equals accepts nulls.
        int result = Long.hashCode(tripCount);
        result = result * 31 + Long.hashCode(estimatedTrips);
        result = result * 31 + Long.hashCode(unknownMileageTrips);
        result = result * 31 + estimatedMinor.hashCode();
        result = result * 31 + expensesMinor.hashCode();
        result = result * 31 + receivedMinor.hashCode();
        result = result * 31 + (balanceMinor == null ? 0 : balanceMinor.hashCode());
        result = result * 31 + businessDistanceKm.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MileageCurrencySummary(tripCount=" + tripCount + ", estimatedTrips=" + estimatedTrips
                + ", unknownMileageTrips=" + unknownMileageTrips + ", estimatedMinor=" + estimatedMinor
                + ", expensesMinor=" + expensesMinor + ", receivedMinor=" + receivedMinor + ", balanceMinor="
                + balanceMinor + ", businessDistanceKm=" + businessDistanceKm + ")";
    }
}
