/*
 * Applies theme-dependent colours, backgrounds and icons to the views of a history row. Every
 * method follows the same path: it requires non-null preferences, reads the current theme key with
 * ThemeUtilsKt.getCurrentTheme, and, only when the view is non-null, switches on that key to pick
 * a colour or drawable resource. The resource is resolved against the view's own Context through
 * DataBindingUtilsKt and applied at once. The methods share no state and have no required call
 * order, so each can run alone whenever the theme or the row changes.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.history;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.binding_utils.DataBindingUtilsKt;
import com.renbero.speedometer.speedcamera.detector.esoapps.utils.prefs_utils.ThemeUtilsKt;

/**
 * Holds only static methods with a view as first argument and the preferences as second, the shape
 * a binding adapter uses; every lookup is driven by the string keys "0" to "8", and any other key
 * falls to the default branch.
 */
public abstract class ThemingHistoryRowKt {
    /**
     * Colours the address description text. Keys "0", "1" and "5" get colorThemeOldClock, "2" and
     * "4" get black, and every other key, including unknown ones, gets map_borders_colors_6. For
     * example, key "7" is matched next to "8" and lands on map_borders_colors_6.
     */
    public static final void setAddressesDescTvTxtColor(TextView view, SharedPreferences sharedPrefs) {
        Context context;
        // The preferences are checked before the view, so a null preferences object throws from
        // the Kotlin runtime even when the view is null.
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        // The theme is read before the view null-check, so preferences are consulted on every
        // call, including calls that then do nothing.
        String currentTheme = ThemeUtilsKt.getCurrentTheme(sharedPrefs);
        // A null view makes the call a silent no-op; no resource is resolved and nothing is
        // thrown.
        if (view != null) {
            // String switch compares by equals, so a key must match exactly, such as "5"; a value
            // like " 5" or "05" falls to the default branch.
            switch (currentTheme) {
                case "0":
                case "1":
                case "5":
                    context = view.getContext();
                    // Resolving against the view's Context keeps the colour consistent with that
                    // view's configuration; the check throws if getContext returns null.
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.colorThemeOldClock));
                    return;
                case "7":
                case "8":
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.map_borders_colors_6));
                    return;
                case "2":
                case "4":
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                    return;
                case "3":
                case "6":
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.map_borders_colors_6));
                    return;
                default:
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.map_borders_colors_6));
                    return;
            }
        }
    }

    /**
     * Sets the button background drawable: "0", "1", "4" and "5" use btn_bg_0, "2" uses btn_bg_2,
     * and "3", "6", "7", "8" and any unknown key use btn_bg_6.
     */
    public static final void setAllBtnsDrawableBg(View view, SharedPreferences sharedPrefs) {
        Context context;
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        String currentTheme = ThemeUtilsKt.getCurrentTheme(sharedPrefs);
        if (view != null) {
            // Key "4" differs here from the text colour method: it shares btn_bg_0 with the
            // old-clock keys, while its address text is black like key "2".
            switch (currentTheme) {
                case "0":
                case "1":
                case "4":
                case "5":
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.btn_bg_0));
                    return;
                case "2":
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.btn_bg_2));
                    return;
                case "3":
                case "6":
                case "7":
                case "8":
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.btn_bg_6));
                    return;
                // Unknown keys get the same drawable as "3", "6", "7" and "8".
                default:
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.btn_bg_6));
                    return;
            }
        }
    }

    /**
     * Colours the date value text: black only for key "2", white for every other key including
     * unknown ones.
     */
    public static final void setFromToDateValueTxtColor(TextView view, SharedPreferences sharedPrefs) {
        Context context;
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        String currentTheme = ThemeUtilsKt.getCurrentTheme(sharedPrefs);
        if (view != null) {
            // Eight of the nine known keys share one branch; only "2" is split out below.
            switch (currentTheme) {
                case "0":
                case "1":
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                case "8":
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                    return;
                case "2":
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                    return;
                // Gives the same white as the eight-key branch above, so only "2" changes the
                // result.
                default:
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                    return;
            }
        }
    }

    /**
     * Colours the from/to label text. All branches, known keys and the default alike, set white,
     * so the theme key is read but never changes the outcome.
     */
    public static final void setFromToTxtColor(TextView view, SharedPreferences sharedPrefs) {
        Context context;
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        String currentTheme = ThemeUtilsKt.getCurrentTheme(sharedPrefs);
        if (view != null) {
            // Every key from "0" to "8" is listed, yet the default does the same; moving one key
            // to its own branch is the way to give that theme another colour.
            switch (currentTheme) {
                case "0":
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                case "8":
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                    return;
                default:
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                    return;
            }
        }
    }

    /**
     * Paints the history row background as a plain colour, not a drawable, so any earlier
     * background drawable is replaced.
     */
    public static final void setHistoryItemBg(View view, SharedPreferences sharedPrefs) {
        Context context;
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        String currentTheme = ThemeUtilsKt.getCurrentTheme(sharedPrefs);
        if (view != null) {
            switch (currentTheme) {
                case "0":
                case "1":
                case "5":
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context, R.color.circle_btn_color_0));
                    return;
                // Key "2" is the only one that gets circle_btn_color_2_dark.
                case "2":
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context, R.color.circle_btn_color_2_dark));
                    return;
                case "3":
                case "6":
                case "7":
                case "8":
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context, R.color.circle_btn_color_6));
                    return;
                // Key "4" has its own colour here even though it shares btn_bg_0 with "0", "1" and
                // "5" in the button method; for key "4" a row gets btn_bg_0 buttons on a
                // circle_btn_color_4 row.
                case "4":
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context, R.color.circle_btn_color_4));
                    return;
                // Unknown keys reuse circle_btn_color_6, matching "3", "6", "7" and "8".
                default:
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context, R.color.circle_btn_color_6));
                    return;
            }
        }
    }

    /**
     * Sets both the arrow icon and its background drawable, in that order, in each branch, so the
     * icon and its backing always come from the same theme group.
     */
    public static final void setViewMoreImgColor(ImageView view, SharedPreferences sharedPrefs) {
        Context context;
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        String currentTheme = ThemeUtilsKt.getCurrentTheme(sharedPrefs);
        if (view != null) {
            switch (currentTheme) {
                // Keys "0" and "5" use the old-clock icon and background.
                case "0":
                case "5":
                    view.setImageResource(R.drawable.ic_next_theme_old_clock);
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.view_more_bg_theme_old_clock));
                    return;
                // Key "1" gets exactly the same pair as "0" and "5", through its own branch.
                case "1":
                    view.setImageResource(R.drawable.ic_next_theme_old_clock);
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.view_more_bg_theme_old_clock));
                    return;
                // Keys "2" and "4" get the black icon and black background, matching the black
                // text from setViewMoreTxtColor for the same keys.
                case "2":
                case "4":
                    view.setImageResource(R.drawable.ic_next_black);
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.view_more_bg_black));
                    return;
                // The gray pair covers "3", "6", "7" and "8".
                case "3":
                case "6":
                case "7":
                case "8":
                    view.setImageResource(R.drawable.ic_next_gray);
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.view_more_bg_gray));
                    return;
                // Only keys outside "0" to "8" reach the white icon and white background; no
                // listed key selects them.
                default:
                    view.setImageResource(R.drawable.ic_next_white);
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.view_more_bg_white));
                    return;
            }
        }
    }

    /**
     * Colours the view-more label: black for "2" and "4", white otherwise, so it pairs with the
     * black icon that setViewMoreImgColor gives those two keys.
     */
    public static final void setViewMoreTxtColor(TextView view, SharedPreferences sharedPrefs) {
        Context context;
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        String currentTheme = ThemeUtilsKt.getCurrentTheme(sharedPrefs);
        if (view != null) {
            switch (currentTheme) {
                case "0":
                case "1":
                case "3":
                case "5":
                case "6":
                case "7":
                case "8":
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                    return;
                // Same two keys as the black branch in setAddressesDescTvTxtColor and
                // setViewMoreImgColor, so those three views switch together.
                case "2":
                case "4":
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                    return;
                // Unknown keys read as white here, while setViewMoreImgColor gives them a white
                // icon on a white background.
                default:
                    context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    view.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                    return;
            }
        }
    }
}
