/*
 * Sets a back button's icon and background from a string code. Each code picks a white or black
 * arrow and one of two circle background drawables. A null or unrecognised code falls back to the
 * white arrow on bg_6, and a null button is left untouched. Codes 0, 1 and 5 give white on bg_0,
 * codes 2 and 4 give black on bg_0, and codes 3 and 6 through 9 give white on bg_6, the same as
 * the fallback.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.general;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.ImageButton;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.binding_utils.DataBindingUtilsKt;

public abstract class ToolBarBindingKt {
    public static final void setToolBarImg(ImageButton imageButton, String value) {
        if (imageButton != null) {
            if (value != null) {
                // A string switch compares with equals, so only exact single-digit codes match;
                // "10", " 1" or "01" all go to the default.
                switch (value) {
                    case "0": {
                        imageButton.setImageResource(R.drawable.back_btn_white);
                        Context context = imageButton.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        // The background is resolved through the button's own context, so that
                        // context's theme applies to the drawable.
                        imageButton.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.back_btn_circle_bg_0));
                        return;
                    }
                    case "1": {
                        imageButton.setImageResource(R.drawable.back_btn_white);
                        Context context = imageButton.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        imageButton.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.back_btn_circle_bg_0));
                        return;
                    }
                    case "2": {
                        // Code 2 is the first code to use the black arrow; only codes 2 and 4 do.
                        imageButton.setImageResource(R.drawable.back_btn_black);
                        Context context = imageButton.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        imageButton.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.back_btn_circle_bg_0));
                        return;
                    }
                    case "3": {
                        imageButton.setImageResource(R.drawable.back_btn_white);
                        Context context = imageButton.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        // Code 3 keeps the white arrow but moves to the bg_6 background.
                        imageButton.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.back_btn_circle_bg_6));
                        return;
                    }
                    case "4": {
                        // Code 4 gives exactly the same result as code 2.
                        imageButton.setImageResource(R.drawable.back_btn_black);
                        Context context = imageButton.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        imageButton.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.back_btn_circle_bg_0));
                        return;
                    }
                    case "5": {
                        // Code 5 gives exactly the same result as codes 0 and 1.
                        imageButton.setImageResource(R.drawable.back_btn_white);
                        Context context = imageButton.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        imageButton.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.back_btn_circle_bg_0));
                        return;
                    }
                    case "6": {
                        // Codes 6 through 9 give the same result as the fallback below, so
                        // removing these cases would not change the output.
                        imageButton.setImageResource(R.drawable.back_btn_white);
                        Context context = imageButton.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        imageButton.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.back_btn_circle_bg_6));
                        return;
                    }
                    case "7": {
                        imageButton.setImageResource(R.drawable.back_btn_white);
                        Context context = imageButton.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        imageButton.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.back_btn_circle_bg_6));
                        return;
                    }
                    case "8": {
                        imageButton.setImageResource(R.drawable.back_btn_white);
                        Context context = imageButton.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        imageButton.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.back_btn_circle_bg_6));
                        return;
                    }
                    case "9": {
                        imageButton.setImageResource(R.drawable.back_btn_white);
                        Context context = imageButton.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        imageButton.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.back_btn_circle_bg_6));
                        return;
                    }
                    // Breaking out here, instead of returning, sends unrecognised codes on to the
                    // shared fallback.
                    default:
                        break;
                }
            }
            // Reached for a null value and for any code without its own case.
            imageButton.setImageResource(R.drawable.back_btn_white);
            Context context = imageButton.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            imageButton.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.back_btn_circle_bg_6));
        }
    }
}
