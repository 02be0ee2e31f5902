/*
 * Holds one feedback entry as three required strings: a name, a date and a description, all fixed
 * after construction. The date is kept as text, so no parsing or ordering by time happens here.
 * Equality and hashing cover all three strings.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackItemsData {
    private final String name;
    private final String date;
    private final String description;

    /**
     * Each argument is checked first and a null throws at once, which lets hashCode call each
     * string's hashCode without a null test.
     */
    public FeedbackItemsData(String name, String date, String description) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(description, "description");
        this.name = name;
        this.date = date;
        this.description = description;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    public int hashCode() {
        // Name, date and description hashes are combined in that order with a multiplier of 31, so
        // swapping two fields' values usually changes the hash.
        return (((this.name.hashCode() * 31) + this.date.hashCode()) * 31) + this.description.hashCode();
    }

    public String toString() {
        return "FeedbackItemsData(name=" + this.name + ", date=" + this.date + ", description=" + this.description + ')';
    }

    /**
     * Strings are compared by content through Intrinsics.areEqual, not by reference, and all three
     * must match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedbackItemsData)) {
            return false;
        }
        FeedbackItemsData feedbackItemsData = (FeedbackItemsData) other;
        if (!Intrinsics.areEqual(this.name, feedbackItemsData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, feedbackItemsData.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, feedbackItemsData.description)) {
            return false;
        }
        return true;
    }
}
