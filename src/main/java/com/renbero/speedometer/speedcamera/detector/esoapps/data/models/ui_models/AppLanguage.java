/*
 * Describes one language choice for display: an internal name, a title to show, a symbol and
 * whether it is selected. All three strings are required to be non-null, and equality and hashing
 * cover all four fields, so two entries that differ only in selection are not equal. Only the
 * flag, symbol and title have getters.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models;

import kotlin.jvm.internal.Intrinsics;

public final class AppLanguage {
    private String name;
    private String titleToShow;
    private String symbol;
    private boolean selected;

    /**
     * A null string throws here at once, which lets hashCode call hashCode on each string without
     * a null test.
     */
    public AppLanguage(String name, String titleToShow, String symbol, boolean selected) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(titleToShow, "titleToShow");
        Intrinsics.checkNotNullParameter(symbol, "symbol");
        this.name = name;
        this.titleToShow = titleToShow;
        this.symbol = symbol;
        this.selected = selected;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final String getSymbol() {
        return this.symbol;
    }

    public final String getTitleToShow() {
        return this.titleToShow;
    }

    public int hashCode() {
        // Fields are combined in declaration order with a multiplier of 31; flipping selected
        // changes the hash, since Boolean.hashCode differs for true and false.
        return (((((this.name.hashCode() * 31) + this.titleToShow.hashCode()) * 31) + this.symbol.hashCode()) * 31) + Boolean.hashCode(this.selected);
    }

    public String toString() {
        return "AppLanguage(name=" + this.name + ", titleToShow=" + this.titleToShow + ", symbol=" + this.symbol + ", selected=" + this.selected + ')';
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppLanguage)) {
            return false;
        }
        AppLanguage appLanguage = (AppLanguage) other;
        // Strings are compared by content; areEqual would also handle null, though the constructor
        // keeps these fields non-null.
        if (!Intrinsics.areEqual(this.name, appLanguage.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleToShow, appLanguage.titleToShow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.symbol, appLanguage.symbol)) {
            return false;
        }
        return this.selected == appLanguage.selected;
    }
}
