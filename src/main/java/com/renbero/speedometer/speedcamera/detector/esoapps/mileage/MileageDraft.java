/*
 * Holds the editable values of one mileage entry as text, alongside the entry it was built from.
 * Every value field apart from entry can be replaced through its setter, so a draft can be changed
 * field by field and then compared with another draft by value. equals compares all fifteen fields
 * with Objects.equals. hashCode calls hashCode on each field directly, so every field must be
 * non-null before a draft is hashed.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

public final class MileageDraft {
    /**
     * The only final field: setters change the other values, but the draft always stays tied to
     * the entry it was made for.
     */
    private final MileageEntry entry;
    /**
     * Amounts, odometer readings and statuses are kept as strings exactly as given, with no
     * parsing or checking in this class.
     */
    private String classification;
    private String purpose;
    private String date;
    private String rate;
    private String currency;
    private String unit;
    private String basis;
    private String reimbursed;
    private String tolls;
    private String parking;
    private String odometerStart;
    private String odometerEnd;
    private String odometerUnit;
    private String paymentStatus;

    /**
     * Stores each argument as given; nothing is trimmed, parsed or checked for null.
     */
    public MileageDraft(MileageEntry entry, String classification, String purpose, String date, String rate,
                 String currency, String unit, String basis, String reimbursed, String tolls,
                 String parking, String odometerStart, String odometerEnd, String odometerUnit,
                 String paymentStatus) {
        this.entry = entry;
        this.classification = classification;
        this.purpose = purpose;
        this.date = date;
        this.rate = rate;
        this.currency = currency;
        this.unit = unit;
        this.basis = basis;
        this.reimbursed = reimbursed;
        this.tolls = tolls;
        this.parking = parking;
        this.odometerStart = odometerStart;
        this.odometerEnd = odometerEnd;
        this.odometerUnit = odometerUnit;
        this.paymentStatus = paymentStatus;
    }

    public final MileageEntry getEntry() { return entry; }
    public final String getBasis() { return basis; }
    /**
     * Each setter replaces one value and so changes the results of equals and hashCode; a draft
     * used as a key in a hash-based collection must not be changed while it is stored there.
     */
    public final void setBasis(String basis) { this.basis = basis; }
    public final String getClassification() { return classification; }
    public final void setClassification(String classification) { this.classification = classification; }
    public final String getCurrency() { return currency; }
    public final void setCurrency(String currency) { this.currency = currency; }
    public final String getDate() { return date; }
    public final void setDate(String date) { this.date = date; }
    public final String getOdometerEnd() { return odometerEnd; }
    public final void setOdometerEnd(String odometerEnd) { this.odometerEnd = odometerEnd; }
    public final String getOdometerStart() { return odometerStart; }
    public final void setOdometerStart(String odometerStart) { this.odometerStart = odometerStart; }
    public final String getOdometerUnit() { return odometerUnit; }
    public final void setOdometerUnit(String odometerUnit) { this.odometerUnit = odometerUnit; }
    public final String getParking() { return parking; }
    public final void setParking(String parking) { this.parking = parking; }
    public final String getPaymentStatus() { return paymentStatus; }
    public final void setPaymentStatus(String paymentStatus) { this.paymentStatus = paymentStatus; }
    public final String getPurpose() { return purpose; }
    public final void setPurpose(String purpose) { this.purpose = purpose; }
    public final String getRate() { return rate; }
    public final void setRate(String rate) { this.rate = rate; }
    public final String getReimbursed() { return reimbursed; }
    public final void setReimbursed(String reimbursed) { this.reimbursed = reimbursed; }
    public final String getTolls() { return tolls; }
    public final void setTolls(String tolls) { this.tolls = tolls; }
    public final String getUnit() { return unit; }
    public final void setUnit(String unit) { this.unit = unit; }

    @Override
    public int hashCode() {
        // Folds the fields in a fixed order, multiplying by 31 before each add. For example, an
        // entry hash of 2 and a classification hash of 5 give 2*31+5 = 67 after the first step,
        // and int overflow wraps silently. Each field is dereferenced here, so all must be
        // non-null.
        int result = entry.hashCode();
        result = result * 31 + classification.hashCode();
        result = result * 31 + purpose.hashCode();
        result = result * 31 + date.hashCode();
        result = result * 31 + rate.hashCode();
        result = result * 31 + currency.hashCode();
        result = result * 31 + unit.hashCode();
        result = result * 31 + basis.hashCode();
        result = result * 31 + reimbursed.hashCode();
        result = result * 31 + tolls.hashCode();
        result = result * 31 + parking.hashCode();
        result = result * 31 + odometerStart.hashCode();
        result = result * 31 + odometerEnd.hashCode();
        result = result * 31 + odometerUnit.hashCode();
        result = result * 31 + paymentStatus.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Lists every field as name=value in declaration order; null values print as the word
        // null.
        return "MileageDraft(" +
                "entry=" + entry +
                ", classification=" + classification +
                ", purpose=" + purpose +
                ", date=" + date +
                ", rate=" + rate +
                ", currency=" + currency +
                ", unit=" + unit +
                ", basis=" + basis +
                ", reimbursed=" + reimbursed +
                ", tolls=" + tolls +
                ", parking=" + parking +
                ", odometerStart=" + odometerStart +
                ", odometerEnd=" + odometerEnd +
                ", odometerUnit=" + odometerUnit +
                ", paymentStatus=" + paymentStatus +
                ")";
    }

    @Override
    public boolean equals(Object other) {
        // Same-instance shortcut; otherwise the other object must be a MileageDraft.
        if (this == other) return true;
        if (!(other instanceof MileageDraft)) return false;
        MileageDraft that = (MileageDraft) other;
        // Objects.equals counts two nulls as equal and a null against a value as different; entry
        // is compared through its own equals.
        return java.util.Objects.equals(entry, that.entry) &&
                java.util.Objects.equals(classification, that.classification) &&
                java.util.Objects.equals(purpose, that.purpose) &&
                java.util.Objects.equals(date, that.date) &&
                java.util.Objects.equals(rate, that.rate) &&
                java.util.Objects.equals(currency, that.currency) &&
                java.util.Objects.equals(unit, that.unit) &&
                java.util.Objects.equals(basis, that.basis) &&
                java.util.Objects.equals(reimbursed, that.reimbursed) &&
                java.util.Objects.equals(tolls, that.tolls) &&
                java.util.Objects.equals(parking, that.parking) &&
                java.util.Objects.equals(odometerStart, that.odometerStart) &&
                java.util.Objects.equals(odometerEnd, that.odometerEnd) &&
                java.util.Objects.equals(odometerUnit, that.odometerUnit) &&
                java.util.Objects.equals(paymentStatus, that.paymentStatus);
    }
}
