/*
 * Immutable roll-up of a set of trips: trip counts by category, the business distance in
 * kilometres and a per-currency breakdown keyed by string. It only stores and compares what it is
 * given. No count or total is derived or cross-checked here, so totalTrips need not equal the sum
 * of the other counts. Equality, hashing and toString cover all seven fields.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

import java.math.BigDecimal;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MileageConsumerSummary {
    private final long totalTrips;
    private final long businessTrips;
    private final long unclassifiedTrips;
    private final long noCurrencyTrips;
    private final long unknownMileageTrips;
    /**
     * BigDecimal keeps its scale, so 12.5 and 12.50 are different values here.
     */
    private final BigDecimal businessDistanceKm;
    /**
     * The map is stored as passed. Equality compares its entries, so two summaries with the same
     * keys and equal MileageCurrencySummary values are equal whatever the map implementation.
     */
    private final Map<String, MileageCurrencySummary> currencyTotals;

    public MileageConsumerSummary(
            long totalTrips,
            long businessTrips,
            long unclassifiedTrips,
            long noCurrencyTrips,
            long unknownMileageTrips,
            BigDecimal businessDistanceKm,
            Map<String, MileageCurrencySummary> currencyTotals
    ) {
        this.totalTrips = totalTrips;
        this.businessTrips = businessTrips;
        this.unclassifiedTrips = unclassifiedTrips;
        this.noCurrencyTrips = noCurrencyTrips;
        this.unknownMileageTrips = unknownMileageTrips;
        this.businessDistanceKm = businessDistanceKm;
        this.currencyTotals = currencyTotals;
    }

    public final long getTotalTrips() {
        return totalTrips;
    }

    public final long getBusinessTrips() {
        return businessTrips;
    }

    public final long getUnclassifiedTrips() {
        return unclassifiedTrips;
    }

    public final long getNoCurrencyTrips() {
        return noCurrencyTrips;
    }

    public final long getUnknownMileageTrips() {
        return unknownMileageTrips;
    }

    public final BigDecimal getBusinessDistanceKm() {
        return businessDistanceKm;
    }

    public final Map<String, MileageCurrencySummary> getCurrencyTotals() {
        return currencyTotals;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MileageConsumerSummary)) return false;
        MileageConsumerSummary summary = (MileageConsumerSummary) o;
        // The distance and the map go through Intrinsics.areEqual, which accepts null but
        // otherwise uses equals, so a distance of 1.0 does not equal 1.00.
        return totalTrips == summary.totalTrips
                && businessTrips == summary.businessTrips
                && unclassifiedTrips == summary.unclassifiedTrips
                && noCurrencyTrips == summary.noCurrencyTrips
                && unknownMileageTrips == summary.unknownMileageTrips
                && Intrinsics.areEqual(businessDistanceKm, summary.businessDistanceKm)
                && Intrinsics.areEqual(currencyTotals, summary.currencyTotals);
    }

    @Override
    public int hashCode() {
        // Unlike equals, this calls hashCode on businessDistanceKm and currencyTotals directly, so
        // both must be non-null before hashing. Long.hashCode folds the high and low 32 bits, so
        // small non-negative counts hash to themselves.
        int result = Long.hashCode(totalTrips);
        result = result * 31 + Long.hashCode(businessTrips);
        result = result * 31 + Long.hashCode(unclassifiedTrips);
        result = result * 31 + Long.hashCode(noCurrencyTrips);
        result = result * 31 + Long.hashCode(unknownMileageTrips);
        result = result * 31 + businessDistanceKm.hashCode();
        result = result * 31 + currencyTotals.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MileageConsumerSummary(totalTrips=" + totalTrips + ", businessTrips=" + businessTrips
                + ", unclassifiedTrips=" + unclassifiedTrips + ", noCurrencyTrips=" + noCurrencyTrips
                + ", unknownMileageTrips=" + unknownMileageTrips + ", businessDistanceKm=" + businessDistanceKm
                + ", currencyTotals=" + currencyTotals + ")";
    }
}
