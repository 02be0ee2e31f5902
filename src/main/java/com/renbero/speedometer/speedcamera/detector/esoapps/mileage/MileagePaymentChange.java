/*
 * Immutable value object for one payment change: an identity, a currency, the received amount
 * before and after, the remaining amount before, and a fingerprint string. The constructor rejects
 * null references, and equals and hashCode both use all six fields. The fingerprint therefore
 * takes part in equality even though no getter exposes it.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

import kotlin.jvm.internal.Intrinsics;

public final class MileagePaymentChange {
    private final MileageIdentity identity; private final String currency; private final long receivedBefore, receivedAfter, remainingBefore; private final String financialFingerprint;
    /**
     * Only the three reference parameters are null-checked, and checkNotNullParameter throws when
     * one is null; the long amounts accept any value, including zero or negatives.
     */
    public MileagePaymentChange(MileageIdentity identity, String currency, long receivedBefore, long receivedAfter, long remainingBefore, String financialFingerprint) { Intrinsics.checkNotNullParameter(identity, "identity"); Intrinsics.checkNotNullParameter(currency, "currency"); Intrinsics.checkNotNullParameter(financialFingerprint, "financialFingerprint"); this.identity=identity; this.currency=currency; this.receivedBefore=receivedBefore; this.receivedAfter=receivedAfter; this.remainingBefore=remainingBefore; this.financialFingerprint=financialFingerprint; }
    public final String getCurrency() { return currency; } public final MileageIdentity getIdentity(){return identity;} public final long getReceivedAfter(){return receivedAfter;} public final long getReceivedBefore(){return receivedBefore;} public final long getRemainingBefore(){return remainingBefore;}
    /**
     * Each field's hash is folded in with a multiplier of 31 in declaration order, and the
     * fingerprint's hash is added after the last multiplication. Long.hashCode XORs the high and
     * low 32 bits, so a small non-negative amount such as 5 hashes to 5. Equal objects share all
     * six fields and so get equal hashes.
     */
    @Override public int hashCode() { int hash = ((((identity.hashCode() * 31 + currency.hashCode()) * 31 + Long.hashCode(receivedBefore)) * 31 + Long.hashCode(receivedAfter)) * 31 + Long.hashCode(remainingBefore)) * 31; return financialFingerprint.hashCode() + hash; }
    // The helper appends the fingerprint and the closing parenthesis, then builds the string.
    @Override public String toString() { return new StringBuilder("MileagePaymentChange(identity=").append(identity).append(", currency=").append(currency).append(", receivedBefore=").append(receivedBefore).append(", receivedAfter=").append(receivedAfter).append(", remainingBefore=").append(remainingBefore).append(", financialFingerprint=").append(financialFingerprint).append(')').toString(); }
    /**
     * Two changes are equal only when all six fields match: the amounts compared by value and the
     * references through null-safe areEqual. Because the class is final, the instanceof test
     * admits no subclass instances.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MileagePaymentChange)) return false;
        MileagePaymentChange change = (MileagePaymentChange) o;
        if (!Intrinsics.areEqual(identity, change.identity)) return false; if (!Intrinsics.areEqual(currency, change.currency)) return false;
        if (receivedBefore != change.receivedBefore) return false; if (receivedAfter != change.receivedAfter) return false; if (remainingBefore != change.remainingBefore) return false;
        return Intrinsics.areEqual(financialFingerprint, change.financialFingerprint);
    }}
