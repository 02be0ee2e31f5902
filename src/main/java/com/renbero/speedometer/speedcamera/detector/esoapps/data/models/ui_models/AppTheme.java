/*
 * Describes one selectable theme: an id, an optional title, four int values for backgrounds and a
 * check image, and a selected flag. selected is the only field with a setter, so a list of themes
 * can mark a choice in place. Because selected is part of equals and hashCode, changing it changes
 * both, so an instance should not be toggled while it sits in a hash-based set or serves as a map
 * key. The second constructor fills in defaults for the id, the title and the flag.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppTheme {
    private int id;
    private String title;
    private int unSelectedSmallerThemeRecBackground;
    private int selectedSmallerThemeRecBackground;
    private int icCheckImg;
    private int themeBackground;
    private boolean selected;

    // Bits in defaultsMask mark parameters that take their default value
    public /* synthetic */ AppTheme(int id, String title, int unSelectedSmallerThemeRecBackground, int selectedSmallerThemeRecBackground, int icCheckImg, int themeBackground, boolean selected, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bits 1, 2 and 64 are tested: bit 1 gives id 0, bit 2 gives a null title and bit 64
        // gives selected false, while the four int values always pass through. Example: a mask of
        // 65 yields id 0 and selected false but keeps the given title.
        this((defaultsMask & 1) != 0 ? 0 : id, (defaultsMask & 2) != 0 ? null : title, unSelectedSmallerThemeRecBackground, selectedSmallerThemeRecBackground, icCheckImg, themeBackground, (defaultsMask & 64) != 0 ? false : selected);
    }

    /**
     * title may be null; unlike the constructors of the other models here, no argument is checked.
     */
    public AppTheme(int id, String title, int unSelectedSmallerThemeRecBackground, int selectedSmallerThemeRecBackground, int icCheckImg, int themeBackground, boolean selected) {
        this.id = id;
        this.title = title;
        this.unSelectedSmallerThemeRecBackground = unSelectedSmallerThemeRecBackground;
        this.selectedSmallerThemeRecBackground = selectedSmallerThemeRecBackground;
        this.icCheckImg = icCheckImg;
        this.themeBackground = themeBackground;
        this.selected = selected;
    }

    public final int getIcCheckImg() {
        return this.icCheckImg;
    }

    public final int getId() {
        return this.id;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final int getSelectedSmallerThemeRecBackground() {
        return this.selectedSmallerThemeRecBackground;
    }

    public final int getThemeBackground() {
        return this.themeBackground;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getUnSelectedSmallerThemeRecBackground() {
        return this.unSelectedSmallerThemeRecBackground;
    }

    public int hashCode() {
        // Seven fields are folded in declaration order with a multiplier of 31, and a null title
        // adds 0.
        return (((((((((((Integer.hashCode(this.id) * 31) + (this.title == null ? 0 : this.title.hashCode())) * 31) + Integer.hashCode(this.unSelectedSmallerThemeRecBackground)) * 31) + Integer.hashCode(this.selectedSmallerThemeRecBackground)) * 31) + Integer.hashCode(this.icCheckImg)) * 31) + Integer.hashCode(this.themeBackground)) * 31) + Boolean.hashCode(this.selected);
    }

    /**
     * Toggling this changes what equals and hashCode return for the instance.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String toString() {
        return "AppTheme(id=" + this.id + ", title=" + this.title + ", unSelectedSmallerThemeRecBackground=" + this.unSelectedSmallerThemeRecBackground + ", selectedSmallerThemeRecBackground=" + this.selectedSmallerThemeRecBackground + ", icCheckImg=" + this.icCheckImg + ", themeBackground=" + this.themeBackground + ", selected=" + this.selected + ')';
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppTheme)) {
            return false;
        }
        AppTheme appTheme = (AppTheme) other;
        if (this.id != appTheme.id) {
            return false;
        }
        // areEqual treats two null titles as equal and a null title as different from any string.
        if (!Intrinsics.areEqual(this.title, appTheme.title)) {
            return false;
        }
        if (this.unSelectedSmallerThemeRecBackground != appTheme.unSelectedSmallerThemeRecBackground) {
            return false;
        }
        if (this.selectedSmallerThemeRecBackground != appTheme.selectedSmallerThemeRecBackground) {
            return false;
        }
        if (this.icCheckImg != appTheme.icCheckImg) {
            return false;
        }
        if (this.themeBackground != appTheme.themeBackground) {
            return false;
        }
        return this.selected == appTheme.selected;
    }
}
