/*
 * Immutable value holding one bulk change for mileage records: a classification, a default rate
 * snapshot, a replaceExistingRate flag and a reimbursement status. Equality, hashing and toString
 * cover all four fields, so two edits with the same values can stand in for each other as map keys
 * or set members.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

import kotlin.jvm.internal.Intrinsics;

public final class MileageBulkEdit {
    private final String classification;
    private final MileageRateSnapshot defaultRate;
    private final boolean replaceExistingRate;
    private final String reimbursementStatus;

    public MileageBulkEdit(
            String classification,
            MileageRateSnapshot defaultRate,
            boolean replaceExistingRate,
            String reimbursementStatus
    ) {
        this.classification = classification;
        this.defaultRate = defaultRate;
        this.replaceExistingRate = replaceExistingRate;
        this.reimbursementStatus = reimbursementStatus;
    }

    public final String getClassification() {
        return classification;
    }

    public final MileageRateSnapshot getDefaultRate() {
        return defaultRate;
    }

    public final boolean getReplaceExistingRate() {
        return replaceExistingRate;
    }

    public final String getReimbursementStatus() {
        return reimbursementStatus;
    }

    /**
     * Compares the three reference fields with Intrinsics.areEqual, so null matches null and other
     * values are compared with each field's own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MileageBulkEdit)) return false;
        MileageBulkEdit edit = (MileageBulkEdit) o;
        return Intrinsics.areEqual(classification, edit.classification)
                && Intrinsics.areEqual(defaultRate, edit.defaultRate)
                && replaceExistingRate == edit.replaceExistingRate
                && Intrinsics.areEqual(reimbursementStatus, edit.reimbursementStatus);
    }

    @Override
    public int hashCode() {
        // A null field adds 0 and the boolean adds 1231 or 1237, matching equals so that equal
        // edits hash alike.
        int result = classification == null ? 0 : classification.hashCode();
        result = result * 31 + (defaultRate == null ? 0 : defaultRate.hashCode());
        result = result * 31 + Boolean.hashCode(replaceExistingRate);
        result = result * 31 + (reimbursementStatus == null ? 0 : reimbursementStatus.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MileageBulkEdit(classification=" + classification + ", defaultRate=" + defaultRate
                + ", replaceExistingRate=" + replaceExistingRate + ", reimbursementStatus="
                + reimbursementStatus + ")";
    }
}
