/*
 * Maps a theme id string ("0" to "9", plus "10" for background) to two things: whether that theme
 * counts as light, and which colour resource fills a view's background. Both methods switch on
 * String.hashCode() and then confirm with equals(), so an id must match exactly, with no trimming
 * or parsing. The background colour comes from DataBindingUtilsKt.getColorBinding with the view's
 * own context, and any id not matched falls through to the dark-blue default. The two methods
 * share no state and may be called in any order.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.binding_utils.DataBindingUtilsKt;

/**
 * Only static members are declared and no instance state is kept, so the class is used purely as a
 * holder for these helpers.
 */
public abstract class BgColorKt {
    /**
     * Returns true only for "2" and "4"; every other listed id and every unlisted string, such as
     * "10", "" or " 2", gives false.
     */
    public static final boolean isLightTheme(String theme) {
        // A null theme throws here instead of reaching the switch, unlike setLayoutBgColor, which
        // accepts null.
        Intrinsics.checkNotNullParameter(theme, "theme");
        // A one-character string's hashCode is its char code, so "0" hashes to 48 and "9" to 57;
        // the equals() in each case rejects other strings that share that hash.
        switch (theme.hashCode()) {
            case 48:
                if (theme.equals("0")) {
                    return false;
                }
                break;
            case 49:
                if (theme.equals("1")) {
                    return false;
                }
                break;
            case 50:
                if (theme.equals("2")) {
                    return true;
                }
                break;
            case 51:
                if (theme.equals("3")) {
                    return false;
                }
                break;
            case 52:
                if (theme.equals("4")) {
                    return true;
                }
                break;
            case 53:
                if (theme.equals("5")) {
                    return false;
                }
                break;
            case 54:
                if (theme.equals("6")) {
                    return false;
                }
                break;
            case 55:
                if (theme.equals("7")) {
                    return false;
                }
                break;
            case 56:
                if (theme.equals("8")) {
                    return false;
                }
                break;
            case 57:
                if (theme.equals("9")) {
                    return false;
                }
                break;
        }
        // Reached both for hashes outside 48 to 57 and for same-hash strings that fail equals(),
        // so any unknown id reads as not light.
        return false;
    }

    /**
     * Does nothing when view is null; otherwise it always sets exactly one background colour and
     * returns.
     */
    public static final void setLayoutBgColor(View view, String str) {
        if (view != null) {
            // A null id skips the switch and reaches the default at the end, so it gets the same
            // dark-blue colour as "0".
            if (str != null) {
                switch (str.hashCode()) {
                    case 48:
                        if (str.equals("0")) {
                            Context context = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context, R.color.colorThemeDarkBlue));
                            return;
                        }
                        break;
                    case 49:
                        if (str.equals("1")) {
                            Context context2 = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                            view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context2, R.color.colorThemeDarkAlice_1));
                            return;
                        }
                        break;
                    case 50:
                        if (str.equals("2")) {
                            Context context3 = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                            view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context3, R.color.white));
                            return;
                        }
                        break;
                    // "3", "7", "8" and "9" all resolve to colorThemeBlack, so changing that
                    // resource changes four ids at once.
                    case 51:
                        if (str.equals("3")) {
                            Context context4 = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                            view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context4, R.color.colorThemeBlack));
                            return;
                        }
                        break;
                    case 52:
                        if (str.equals("4")) {
                            Context context5 = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
                            view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context5, R.color.colorThemeOldClock));
                            return;
                        }
                        break;
                    case 53:
                        if (str.equals("5")) {
                            Context context6 = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context6, "getContext(...)");
                            view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context6, R.color.colorThemePurple));
                            return;
                        }
                        break;
                    case 54:
                        if (str.equals("6")) {
                            Context context7 = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context7, "getContext(...)");
                            view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context7, R.color.splash_bg));
                            return;
                        }
                        break;
                    case 55:
                        if (str.equals("7")) {
                            Context context8 = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context8, "getContext(...)");
                            view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context8, R.color.colorThemeBlack));
                            return;
                        }
                        break;
                    case 56:
                        if (str.equals("8")) {
                            Context context9 = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context9, "getContext(...)");
                            view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context9, R.color.colorThemeBlack));
                            return;
                        }
                        break;
                    case 57:
                        if (str.equals("9")) {
                            Context context10 = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context10, "getContext(...)");
                            view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context10, R.color.colorThemeBlack));
                            return;
                        }
                        break;
                    // "10" is the only two-character id; its hash is 49 * 31 + 48 = 1567, so it
                    // needs its own case. It exists only here and not in isLightTheme.
                    case 1567:
                        if (str.equals("10")) {
                            Context context11 = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context11, "getContext(...)");
                            view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context11, R.color.bg_gradient_1));
                            return;
                        }
                        break;
                }
            }
            // Fallback for null, unmatched or hash-colliding ids. For example, "11" hashes to
            // 1568, matches no case, and lands here with colorThemeDarkBlue.
            Context context12 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context12, "getContext(...)");
            view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context12, R.color.colorThemeDarkBlue));
        }
    }
}
