/*
 * Sets the text color of a speed label from a one-character selector string, using the same table
 * as DataLayoutKt.setDataValueTvTxtColor. "2" and "4" give black, "6" to "9" give txt_theme_6 to
 * txt_theme_9, and anything else, null included, gives white. The color comes from
 * DataBindingUtilsKt.getColorBinding with the TextView's own context, and the class keeps no
 * state.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.TextView;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.binding_utils.DataBindingUtilsKt;

/**
 * Static-only holder with no fields; being abstract, it cannot be instantiated directly.
 */
public abstract class DigitalLayoutKt {
    /**
     * Does nothing for a null TextView; otherwise it always ends by setting exactly one text
     * color, either from a matching case or from the default after the switch.
     */
    public static final void setCurrentSpeedUnitAndValueTvTxtColor(TextView textView, String str) {
        if (textView != null) {
            if (str != null) {
                // A one-character string's hashCode is its character code, so the cases 48 to 57
                // stand for "0" to "9", and equals confirms the exact match.
                switch (str.hashCode()) {
                    case 48:
                        if (str.equals("0")) {
                            Context context = textView.getContext();
                            // Throws if the TextView returns a null context, so getColorBinding
                            // never receives null.
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 49:
                        if (str.equals("1")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 50:
                        if (str.equals("2")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // Example: "2" hashes to 50, equals matches, and the text becomes the
                            // color resolved from R.color.black.
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            // Returning here keeps the white default from overwriting the chosen
                            // color.
                            return;
                        }
                        break;
                    case 51:
                        if (str.equals("3")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 52:
                        if (str.equals("4")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            return;
                        }
                        break;
                    case 53:
                        if (str.equals("5")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 54:
                        if (str.equals("6")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // "6" (hash 54) selects txt_theme_6 instead of plain black or white.
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.txt_theme_6));
                            return;
                        }
                        break;
                    case 55:
                        if (str.equals("7")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.txt_theme_7));
                            return;
                        }
                        break;
                    case 56:
                        if (str.equals("8")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.txt_theme_8));
                            return;
                        }
                        break;
                    case 57:
                        if (str.equals("9")) {
                            Context context = textView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // "9" (hash 57) selects txt_theme_9, the highest handled selector.
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.txt_theme_9));
                            return;
                        }
                        // A string that hashed to 57 without equaling "9" leaves the switch here
                        // and gets the white default.
                        break;
                }
            }
            // Fallback for null, "0", "1", "3", "5" and any unmatched string; it still needs a
            // non-null context.
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
        }
    }
}
