/*
 * Carries a list of payment changes together with a map of BigInteger totals keyed by currency
 * string, and reports how many changes it holds. The object only stores and compares these values.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

public final class MileageMarkPaidPreview {
    private final List<MileagePaymentChange> changes;
    private final Map<String, BigInteger> currencyTotals;

    public MileageMarkPaidPreview(List<MileagePaymentChange> changes, Map<String, ? extends BigInteger> currencyTotals) {
        this.changes = changes;
        // The unchecked cast lets a map of any BigInteger subtype be kept under the declared type;
        // the same map object is stored, not copied.
        this.currencyTotals = (Map<String, BigInteger>) currencyTotals;
    }

    public final List<MileagePaymentChange> getChanges() { return changes; }

    public final Map<String, BigInteger> getCurrencyTotals() { return currencyTotals; }

    /**
     * Counted from the list on each call, so it follows the list's current size.
     */
    public final int getSelectedCount() { return changes.size(); }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MileageMarkPaidPreview)) return false;
        MileageMarkPaidPreview that = (MileageMarkPaidPreview) other;
        return java.util.Objects.equals(changes, that.changes) &&
                java.util.Objects.equals(currencyTotals, that.currencyTotals);
    }

    @Override
    public int hashCode() {
        // Relies on the List and Map hash contracts, so equal contents give equal hashes whatever
        // the implementation class.
        int result = changes.hashCode();
        result = result * 31 + currencyTotals.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MileageMarkPaidPreview(" +
                "changes=" + changes +
                ", currencyTotals=" + currencyTotals +
                ")";
    }
}
