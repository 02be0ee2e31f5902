/*
 * Immutable holder for one rate as four strings: amount, currency code, distance unit and the
 * basis it came from, as irsSnapshot builds it with USD, MILE and IRS. Two snapshots are equal
 * only when all four strings are equal.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

/** A mileage rate: amount, currency, distance unit and the basis it came from. */
public final class MileageRateSnapshot {
    private final String amount;
    private final String currency;
    private final String unit;
    private final String basis;

    public MileageRateSnapshot(String amount, String currency, String unit, String basis) {
        this.amount = amount;
        this.currency = currency;
        this.unit = unit;
        this.basis = basis;
    }

    public String getAmount() {
        return amount;
    }

    public String getBasis() {
        return basis;
    }

    public String getCurrency() {
        return currency;
    }

    public String getUnit() {
        return unit;
    }

    @Override
    public int hashCode() {
        // Combines all four fields by multiplying by 31 at each step, matching equals, so equal
        // snapshots hash alike.
        int result = amount.hashCode();
        result = result * 31 + currency.hashCode();
        result = result * 31 + unit.hashCode();
        return result * 31 + basis.hashCode();
    }

    @Override
    public String toString() {
        return "MileageRateSnapshot(amount=" + amount + ", currency=" + currency
                + ", unit=" + unit + ", basis=" + basis + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rules out null, and because the class is final, no subclass can break
        // symmetry.
        if (!(o instanceof MileageRateSnapshot)) {
            return false;
        }
        MileageRateSnapshot snapshot = (MileageRateSnapshot) o;
        if (!amount.equals(snapshot.amount)) {
            return false;
        }
        if (!currency.equals(snapshot.currency)) {
            return false;
        }
        if (!unit.equals(snapshot.unit)) {
            return false;
        }
        if (!basis.equals(snapshot.basis)) {
            return false;
        }
        return true;
    }
}
