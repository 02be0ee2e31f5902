/*
 * Immutable record of one trip's mileage details: trip identity, classification, purpose, travel
 * date, rate, extra amounts, odometer readings and a reimbursement status. The reimbursed, tolls
 * and parking amounts are long integers, while the rate and odometer values are text. hashCode and
 * equals dereference classification, purpose and reimbursementStatus directly, so these must be
 * non-null. The other reference fields may be null and are compared in a null-aware way.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

public final class MileageMetadata {
    /**
     * Together with tripStartTime, this is the same pair of values a MileageIdentity holds, but
     * here the two are kept as separate fields.
     */
    private final long historyId;
    private final long tripStartTime;
    private final String classification;
    private final String purpose;
    /**
     * Kept as text; nothing here parses it, so any format passes through unchanged.
     */
    private final String travelDate;
    /**
     * Rate parts are nullable strings, so none, some or all of them may be set.
     */
    private final String rateAmount;
    private final String rateCurrency;
    private final String rateUnit;
    private final String rateBasis;
    /**
     * Integer amounts compared with == in equals, so the comparison is exact, unlike a text value
     * that would need parsing.
     */
    private final long reimbursedMinor;
    private final long tollsMinor;
    private final long parkingMinor;
    /**
     * Nullable and separate from rateCurrency, so the rate and these amounts can carry different
     * currency strings.
     */
    private final String expenseCurrency;
    private final String odometerStart;
    private final String odometerEnd;
    private final String odometerUnit;
    private final String reimbursementStatus;

    /**
     * Stores every argument unchanged with no checks, so a null in a required field only shows up
     * later in hashCode or equals.
     */
    public MileageMetadata(long historyId, long tripStartTime, String classification, String purpose,
                    String travelDate, String rateAmount, String rateCurrency, String rateUnit,
                    String rateBasis, long reimbursedMinor, long tollsMinor, long parkingMinor,
                    String expenseCurrency, String odometerStart, String odometerEnd,
                    String odometerUnit, String reimbursementStatus) {
        this.historyId = historyId;
        this.tripStartTime = tripStartTime;
        this.classification = classification;
        this.purpose = purpose;
        this.travelDate = travelDate;
        this.rateAmount = rateAmount;
        this.rateCurrency = rateCurrency;
        this.rateUnit = rateUnit;
        this.rateBasis = rateBasis;
        this.reimbursedMinor = reimbursedMinor;
        this.tollsMinor = tollsMinor;
        this.parkingMinor = parkingMinor;
        this.expenseCurrency = expenseCurrency;
        this.odometerStart = odometerStart;
        this.odometerEnd = odometerEnd;
        this.odometerUnit = odometerUnit;
        this.reimbursementStatus = reimbursementStatus;
    }

    public final String getClassification() { return classification; }
    public final String getExpenseCurrency() { return expenseCurrency; }
    public final long getHistoryId() { return historyId; }
    public final String getOdometerEnd() { return odometerEnd; }
    public final String getOdometerStart() { return odometerStart; }
    public final String getOdometerUnit() { return odometerUnit; }
    public final long getParkingMinor() { return parkingMinor; }
    public final String getPurpose() { return purpose; }
    public final String getRateAmount() { return rateAmount; }
    public final String getRateBasis() { return rateBasis; }
    public final String getRateCurrency() { return rateCurrency; }
    public final String getRateUnit() { return rateUnit; }
    public final long getReimbursedMinor() { return reimbursedMinor; }
    public final String getReimbursementStatus() { return reimbursementStatus; }
    public final long getTollsMinor() { return tollsMinor; }
    public final String getTravelDate() { return travelDate; }
    public final long getTripStartTime() { return tripStartTime; }

    @Override
    public int hashCode() {
        // The longs go through Long.hashCode, and a null in a nullable field adds 0; for example,
        // a null travelDate turns that step into result*31 + 0.
        int result = Long.hashCode(historyId);
        result = result * 31 + Long.hashCode(tripStartTime);
        // Called without a null check, so classification and purpose must be non-null.
        result = result * 31 + classification.hashCode();
        result = result * 31 + purpose.hashCode();
        result = result * 31 + (travelDate != null ? travelDate.hashCode() : 0);
        result = result * 31 + (rateAmount != null ? rateAmount.hashCode() : 0);
        result = result * 31 + (rateCurrency != null ? rateCurrency.hashCode() : 0);
        result = result * 31 + (rateUnit != null ? rateUnit.hashCode() : 0);
        result = result * 31 + (rateBasis != null ? rateBasis.hashCode() : 0);
        result = result * 31 + Long.hashCode(reimbursedMinor);
        result = result * 31 + Long.hashCode(tollsMinor);
        result = result * 31 + Long.hashCode(parkingMinor);
        result = result * 31 + (expenseCurrency != null ? expenseCurrency.hashCode() : 0);
        result = result * 31 + (odometerStart != null ? odometerStart.hashCode() : 0);
        result = result * 31 + (odometerEnd != null ? odometerEnd.hashCode() : 0);
        result = result * 31 + (odometerUnit != null ? odometerUnit.hashCode() : 0);
        // reimbursementStatus is likewise dereferenced, so it must be non-null.
        result = result * 31 + reimbursementStatus.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints each field in declaration order; nulls appear as the word null.
        return "MileageMetadata(" +
                "historyId=" + historyId +
                ", tripStartTime=" + tripStartTime +
                ", classification=" + classification +
                ", purpose=" + purpose +
                ", travelDate=" + travelDate +
                ", rateAmount=" + rateAmount +
                ", rateCurrency=" + rateCurrency +
                ", rateUnit=" + rateUnit +
                ", rateBasis=" + rateBasis +
                ", reimbursedMinor=" + reimbursedMinor +
                ", tollsMinor=" + tollsMinor +
                ", parkingMinor=" + parkingMinor +
                ", expenseCurrency=" + expenseCurrency +
                ", odometerStart=" + odometerStart +
                ", odometerEnd=" + odometerEnd +
                ", odometerUnit=" + odometerUnit +
                ", reimbursementStatus=" + reimbursementStatus +
                ")";
    }

    @Override
    public boolean equals(Object other) {
        // Same-instance shortcut; otherwise the other object must be a MileageMetadata.
        if (this == other) return true;
        if (!(other instanceof MileageMetadata)) return false;
        MileageMetadata that = (MileageMetadata) other;
        // The long fields are compared with ==, and the && chain stops at the first mismatch.
        // Nullable fields count two nulls as equal and a null against a value as different, which
        // matches hashCode treating a null as 0.
        return historyId == that.historyId &&
                tripStartTime == that.tripStartTime &&
                classification.equals(that.classification) &&
                purpose.equals(that.purpose) &&
                (travelDate == null ? that.travelDate == null : travelDate.equals(that.travelDate)) &&
                (rateAmount == null ? that.rateAmount == null : rateAmount.equals(that.rateAmount)) &&
                (rateCurrency == null ? that.rateCurrency == null : rateCurrency.equals(that.rateCurrency)) &&
                (rateUnit == null ? that.rateUnit == null : rateUnit.equals(that.rateUnit)) &&
                (rateBasis == null ? that.rateBasis == null : rateBasis.equals(that.rateBasis)) &&
                reimbursedMinor == that.reimbursedMinor &&
                tollsMinor == that.tollsMinor &&
                parkingMinor == that.parkingMinor &&
                (expenseCurrency == null ? that.expenseCurrency == null : expenseCurrency.equals(that.expenseCurrency)) &&
                (odometerStart == null ? that.odometerStart == null : odometerStart.equals(that.odometerStart)) &&
                (odometerEnd == null ? that.odometerEnd == null : odometerEnd.equals(that.odometerEnd)) &&
                (odometerUnit == null ? that.odometerUnit == null : odometerUnit.equals(that.odometerUnit)) &&
                reimbursementStatus.equals(that.reimbursementStatus);
    }
}
