/*
 * Tracks which date a picker is filling, either a trip's travel date or the start or end of an
 * open date range, and keeps the picked values. begin sets the target, and accept parses the
 * picked date, stores it in the field that target names, then clears the target; cancelPicker
 * clears the target without storing anything. A picked trip date waits with its trip identity
 * until consumeTripDate hands it to that same trip. closeRange drops range state and
 * discardTripDate drops trip state.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

import java.time.LocalDate;

public final class MileageDateState {
    private String pendingTripDate;
    private MileageIdentity pendingTrip;
    private String target;
    private MileageIdentity targetTrip;
    private boolean rangeOpen;
    private String from = "";
    private String through = "";

    /**
     * Returns true only when the date was stored; on false the target and target trip stay as they
     * were, so the picker is still pending.
     */
    public final boolean accept(String isoDate) {
        // LocalDate.parse throws on text that is not an ISO-8601 date, and it runs before the
        // target check, so bad input fails even with no picker open; toString gives back the
        // canonical form.
        String iso = LocalDate.parse(isoDate).toString();
        if (target == null) return false;
        boolean ok;
        switch (target) {
            case "TRIP":
                // A trip date needs the trip recorded by begin; it is saved with that trip so
                // consumeTripDate can match it later.
                ok = targetTrip != null;
                if (ok) {
                    pendingTripDate = iso;
                    pendingTrip = targetTrip;
                }
                break;
            case "FROM":
                // Range edits are refused while the range is closed, for example after closeRange.
                ok = rangeOpen;
                if (ok) from = iso;
                break;
            case "THROUGH":
                ok = rangeOpen;
                if (ok) through = iso;
                break;
            default:
                ok = false;
                break;
        }
        if (ok) {
            target = null;
            targetTrip = null;
        }
        return ok;
    }

    /**
     * Requires one of the three targets and, for TRIP, a non-null identity; anything else throws
     * IllegalArgumentException.
     */
    public final void begin(String target, MileageIdentity identity) {
        if (!java.util.Arrays.asList("TRIP", "FROM", "THROUGH").contains(target)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (target.equals("TRIP") && identity == null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Starting a trip pick for trip B while a date for trip A is pending drops A's date, so
        // one trip's date never reaches another.
        if (target.equals("TRIP") && !java.util.Objects.equals(pendingTrip, identity)) {
            discardTripDate();
        }
        this.target = target;
        targetTrip = target.equals("TRIP") ? identity : null;
    }

    public final void cancelPicker() {
        target = null;
        targetTrip = null;
    }

    /**
     * Leaves the from and through values as they are; it only stops further range edits and any
     * range pick in progress.
     */
    public final void closeRange() {
        rangeOpen = false;
        if (java.util.Objects.equals(target, "FROM") || java.util.Objects.equals(target, "THROUGH")) {
            target = null;
        }
    }

    /**
     * Returns the pending date only when it belongs to trip, else null; the pending date is
     * cleared in both cases, so asking with the wrong trip loses it.
     */
    public final String consumeTripDate(MileageIdentity trip) {
        String value = pendingTripDate;
        String date = java.util.Objects.equals(pendingTrip, trip) ? value : null;
        pendingTripDate = null;
        pendingTrip = null;
        return date;
    }

    public final void discardTripDate() {
        pendingTripDate = null;
        pendingTrip = null;
        targetTrip = null;
        if (java.util.Objects.equals(target, "TRIP")) target = null;
    }

    public final String getFrom() {
        return from;
    }

    public final void setFrom(String from) {
        this.from = from;
    }

    public final MileageIdentity getPendingTrip() {
        return pendingTrip;
    }

    public final void setPendingTrip(MileageIdentity pendingTrip) {
        this.pendingTrip = pendingTrip;
    }

    public final String getPendingTripDate() {
        return pendingTripDate;
    }

    public final void setPendingTripDate(String pendingTripDate) {
        this.pendingTripDate = pendingTripDate;
    }

    public final boolean getRangeOpen() {
        return rangeOpen;
    }

    public final void setRangeOpen(boolean rangeOpen) {
        this.rangeOpen = rangeOpen;
    }

    public final String getTarget() {
        return target;
    }

    public final void setTarget(String target) {
        this.target = target;
    }

    public final MileageIdentity getTargetTrip() {
        return targetTrip;
    }

    public final void setTargetTrip(MileageIdentity targetTrip) {
        this.targetTrip = targetTrip;
    }

    public final String getThrough() {
        return through;
    }

    public final void setThrough(String through) {
        this.through = through;
    }
}
