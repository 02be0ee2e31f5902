/*
 * Immutable value holder for the figures of a mileage summary. It keeps estimated, reimbursed and
 * expense amounts, trip counts, an optional balance and a business distance. Equality, hashing and
 * toString cover all seven fields. A second constructor fills the four trailing fields with
 * defaults chosen by a bit mask.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

import java.math.BigDecimal;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MileageTotals {
    private final long estimatedMinor;
    private final long reimbursedMinor;
    private final int estimatedTrips;
    private final long expensesMinor;
    /** Null when no balance is available. */
    private final Long balanceMinor;
    private final int unknownMileageTrips;
    /**
     * Must not be null, or hashCode and equals throw NullPointerException; the masked constructor
     * substitutes BigDecimal.ZERO when bit 64 is set.
     */
    private final BigDecimal businessDistanceKm;

    public MileageTotals(final long estimatedMinor, final long reimbursedMinor,
                         final int estimatedTrips, final long expensesMinor,
                         final Long balanceMinor, final int unknownMileageTrips,
                         final BigDecimal businessDistanceKm) {
        this.businessDistanceKm = businessDistanceKm;
        this.estimatedMinor = estimatedMinor;
        this.reimbursedMinor = reimbursedMinor;
        this.estimatedTrips = estimatedTrips;
        this.expensesMinor = expensesMinor;
        this.balanceMinor = balanceMinor;
        this.unknownMileageTrips = unknownMileageTrips;
    }

    public final Long getBalanceMinor() {
        return balanceMinor;
    }

    public final BigDecimal getBusinessDistanceKm() {
        return businessDistanceKm;
    }

    public final long getEstimatedMinor() {
        return estimatedMinor;
    }

    public final int getEstimatedTrips() {
        return estimatedTrips;
    }

    public final long getExpensesMinor() {
        return expensesMinor;
    }

    public final long getReimbursedMinor() {
        return reimbursedMinor;
    }

    public final int getUnknownMileageTrips() {
        return unknownMileageTrips;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31, so equal totals always
        // hash alike.
        int result = (Long.hashCode(this.estimatedMinor) * 31 + Long.hashCode(this.reimbursedMinor)) * 31;
        result = (result + Integer.hashCode(this.estimatedTrips)) * 31;
        result = (result + Long.hashCode(this.expensesMinor)) * 31;
        // A null balance contributes 0 to the hash.
        result = (result + (this.balanceMinor == null ? 0 : this.balanceMinor.hashCode())) * 31;
        result = (result + Integer.hashCode(this.unknownMileageTrips)) * 31;
        return this.businessDistanceKm.hashCode() + result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MileageTotals)) {
            return false;
        }
        MileageTotals mileageTotals = (MileageTotals) obj;
        if (this.estimatedMinor != mileageTotals.estimatedMinor) {
            return false;
        }
        if (this.reimbursedMinor != mileageTotals.reimbursedMinor) {
            return false;
        }
        if (this.estimatedTrips != mileageTotals.estimatedTrips) {
            return false;
        }
        if (this.expensesMinor != mileageTotals.expensesMinor) {
            return false;
        }
        // Objects.equals makes two null balances equal, and a null balance unequal to any number.
        if (!Objects.equals(this.balanceMinor, mileageTotals.balanceMinor)) {
            return false;
        }
        if (this.unknownMileageTrips != mileageTotals.unknownMileageTrips) {
            return false;
        }
        // BigDecimal.equals also compares scale, so 1.0 and 1.00 km make two totals unequal;
        // BigDecimal.hashCode agrees with that.
        if (!this.businessDistanceKm.equals(mileageTotals.businessDistanceKm)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        long estimated = this.estimatedMinor;
        long reimbursed = this.reimbursedMinor;
        int trips = this.estimatedTrips;
        long expenses = this.expensesMinor;
        Long balance = this.balanceMinor;
        int unknownTrips = this.unknownMileageTrips;
        BigDecimal distance = this.businessDistanceKm;
        StringBuilder sb = new StringBuilder("MileageTotals(estimatedMinor=");
        sb.append(estimated);
        sb.append(", reimbursedMinor=");
        sb.append(reimbursed);
        sb.append(", estimatedTrips=");
        sb.append(trips);
        sb.append(", expensesMinor=");
        sb.append(expenses);
        sb.append(", balanceMinor=");
        // A null balance is printed as the text null.
        sb.append(balance);
        sb.append(", unknownMileageTrips=");
        sb.append(unknownTrips);
        sb.append(", businessDistanceKm=");
        sb.append(distance);
        sb.append(")");
        return sb.toString();
    }

    /** Uses default values for the trailing parameters whose bits are set in {@code mask}. */
    public MileageTotals(long estimatedMinor, long reimbursedMinor, int estimatedTrips, long expensesMinor, Long balanceMinor, int unknownMileageTrips, BigDecimal businessDistanceKm, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 are never checked, so the first three arguments are always used.
        // Example: mask 80 (16 + 64) keeps the given expenses and unknown-trip count but sets the
        // balance to null and the distance to zero.
        this(estimatedMinor, reimbursedMinor, estimatedTrips, (mask & 8) != 0 ? 0L : expensesMinor, (mask & 16) != 0 ? null : balanceMinor, (mask & 32) != 0 ? 0 : unknownMileageTrips, (mask & 64) != 0 ? BigDecimal.ZERO : businessDistanceKm);
    }
}
