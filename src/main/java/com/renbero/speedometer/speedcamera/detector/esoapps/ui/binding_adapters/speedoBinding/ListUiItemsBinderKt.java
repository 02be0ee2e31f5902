/*
 * Styles a no-record image, a no-record text color and a ProgressBar's indeterminate drawable from
 * a theme string that the caller passes in, instead of reading it from preferences. Each method
 * returns silently when its view is null, and it treats a null theme like an unknown one by
 * falling back to white. The three mappings differ. The image and the text turn black for "2" and
 * "4" and switch to a gray drawable or the map_borders_colors_6 color for the higher themes. The
 * progress tint is black for "2" and "4" and white for everything else.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.speedoBinding;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.binding_utils.DataBindingUtilsKt;

/**
 * Declared abstract and holding only static methods, so it is used through the class name.
 */
public abstract class ListUiItemsBinderKt {

    /**
     * Maps the theme to ic_no_record_black for "2" and "4", to ic_no_record_gray for "6", "7" and
     * "8", and to ic_no_record_white for "0", "1", "3", "5", any other value and null. For
     * example, "7" gives gray, and "9" reaches the default branch and gives white.
     */
    public static final void setNoRecordImg(
            ImageView imageView,
            String theme) {

        // A null view makes the call a no-op instead of throwing. This differs from the
        // preference-based methods in LinearIconsBinderKt, which reject null arguments.
        if (imageView != null) {
            // The null check is needed because switching on a null String throws
            // NullPointerException. Null gets the white image.
            if (theme != null) {
                switch (theme) {
                    case "0":
                        imageView.setImageResource(R.drawable.ic_no_record_white);
                        break;
                    case "1":
                        imageView.setImageResource(R.drawable.ic_no_record_white);
                        break;
                    case "2":
                        imageView.setImageResource(R.drawable.ic_no_record_black);
                        break;
                    case "3":
                        imageView.setImageResource(R.drawable.ic_no_record_white);
                        break;
                    case "4":
                        imageView.setImageResource(R.drawable.ic_no_record_black);
                        break;
                    case "5":
                        imageView.setImageResource(R.drawable.ic_no_record_white);
                        break;
                    // Themes "6" to "8" share the gray drawable. This is the only ImageView method
                    // in this file with a third image variant.
                    case "6":
                        imageView.setImageResource(R.drawable.ic_no_record_gray);
                        break;
                    case "7":
                        imageView.setImageResource(R.drawable.ic_no_record_gray);
                        break;
                    case "8":
                        imageView.setImageResource(R.drawable.ic_no_record_gray);
                        break;
                    default:
                        imageView.setImageResource(R.drawable.ic_no_record_white);
                        break;
                }
            }else {
                imageView.setImageResource(R.drawable.ic_no_record_white);
            }
        }
    }

    /**
     * Resolves a color resource through DataBindingUtilsKt.getColorBinding and sets it as the text
     * color. The color is black for "2" and "4", map_borders_colors_6 for "6" to "9", and white
     * for "0", "1", "3", "5", other values and null.
     */
    public static final void setNoRecordTvColor(
            TextView tvView,
            String theme) {

        if (tvView != null) {
            if (theme != null) {
                switch (theme) {
                    case "0":
                        // Each case fetches the context into its own local variable.
                        // checkNotNullExpressionValue throws if getContext returns null, before
                        // any color is looked up.
                        Context context = tvView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        tvView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                        break;
                    case "1":
                        Context context1 = tvView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context1, "getContext(...)");
                        tvView.setTextColor(DataBindingUtilsKt.getColorBinding(context1, R.color.white));
                        break;

                    case "2":
                        Context context2 = tvView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                        tvView.setTextColor(DataBindingUtilsKt.getColorBinding(context2, R.color.black));
                        break;

                    case "3":
                        Context context3 = tvView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                        tvView.setTextColor(DataBindingUtilsKt.getColorBinding(context3, R.color.white));
                        break;

                    case "4":

                        Context context4 = tvView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                        tvView.setTextColor(DataBindingUtilsKt.getColorBinding(context4, R.color.black));
                        break;

                    case "5":
                        Context context5 = tvView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
                        tvView.setTextColor(DataBindingUtilsKt.getColorBinding(context5, R.color.white));
                        break;

                    case "6":
                        Context context6 = tvView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context6, "getContext(...)");
                        tvView.setTextColor(DataBindingUtilsKt.getColorBinding(context6, R.color.map_borders_colors_6));
                        break;

                    case "7":
                        Context context7 = tvView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context7, "getContext(...)");
                        tvView.setTextColor(DataBindingUtilsKt.getColorBinding(context7, R.color.map_borders_colors_6));
                        break;

                    case "8":
                        Context context8 = tvView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context8, "getContext(...)");
                        tvView.setTextColor(DataBindingUtilsKt.getColorBinding(context8, R.color.map_borders_colors_6));
                        break;
                    // This is the only case for "9" in this file. setNoRecordImg and
                    // setProgressColor both send "9" to their white defaults, so theme "9" pairs a
                    // white image with this text color.
                    case "9":
                        Context context9 = tvView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context9, "getContext(...)");
                        tvView.setTextColor(DataBindingUtilsKt.getColorBinding(context9, R.color.map_borders_colors_6));
                        break;
                    default:
                        Context defaultContext = tvView.getContext();
                        Intrinsics.checkNotNullExpressionValue(defaultContext, "getContext(...)");
                        tvView.setTextColor(DataBindingUtilsKt.getColorBinding(defaultContext, R.color.white));
                        break;
                }
            } else {
                // A null theme takes the same white color as the default case.
                Context context1 = tvView.getContext();
                Intrinsics.checkNotNullExpressionValue(context1, "getContext(...)");
                tvView.setTextColor(DataBindingUtilsKt.getColorBinding(context1, R.color.white));
            }
        }
    }

    /**
     * Tints the indeterminate drawable with PorterDuff SRC_IN, which keeps the drawable's shape
     * and alpha but replaces its color with the given one. The tint is black for "2" and "4" and
     * white otherwise, including "6" to "8", where the other two methods pick gray or
     * map_borders_colors_6.
     */
    public static final void setProgressColor(
            ProgressBar slider,
            String theme) {

        // A null bar makes the call a no-op, matching the other two methods in this file.
        if (slider != null) {
            if (theme != null) {
                switch (theme) {
                    case "0":
                        // Only the drawable returned by getIndeterminateDrawable is changed.
                        // ContextCompat.getColor turns the resource id into a color int using the
                        // bar's own context.
                        slider.getIndeterminateDrawable().setColorFilter(
                                ContextCompat.getColor(slider.getContext(), R.color.white),
                                PorterDuff.Mode.SRC_IN);

                        break;
                    case "1":
                        slider.getIndeterminateDrawable().setColorFilter(
                                ContextCompat.getColor(slider.getContext(), R.color.white),
                                PorterDuff.Mode.SRC_IN);
                        break;

                    case "2":
                        slider.getIndeterminateDrawable().setColorFilter(
                                ContextCompat.getColor(slider.getContext(), R.color.black),
                                PorterDuff.Mode.SRC_IN);

                        break;

                    case "3":
                        slider.getIndeterminateDrawable().setColorFilter(
                                ContextCompat.getColor(slider.getContext(), R.color.white),
                                PorterDuff.Mode.SRC_IN);

                        break;

                    case "4":
                        slider.getIndeterminateDrawable().setColorFilter(
                                ContextCompat.getColor(slider.getContext(), R.color.black),
                                PorterDuff.Mode.SRC_IN);

                        break;

                    case "5":
                        slider.getIndeterminateDrawable().setColorFilter(
                                ContextCompat.getColor(slider.getContext(), R.color.white),
                                PorterDuff.Mode.SRC_IN);

                        break;

                    case "6":
                        slider.getIndeterminateDrawable().setColorFilter(
                                ContextCompat.getColor(slider.getContext(), R.color.white),
                                PorterDuff.Mode.SRC_IN);

                        break;

                    case "7":
                        slider.getIndeterminateDrawable().setColorFilter(
                                ContextCompat.getColor(slider.getContext(), R.color.white),
                                PorterDuff.Mode.SRC_IN);

                        break;

                    case "8":
                        slider.getIndeterminateDrawable().setColorFilter(
                                ContextCompat.getColor(slider.getContext(), R.color.white),
                                PorterDuff.Mode.SRC_IN);

                        break;

                    default:
                        slider.getIndeterminateDrawable().setColorFilter(
                                ContextCompat.getColor(slider.getContext(), R.color.white),
                                PorterDuff.Mode.SRC_IN);

                        break;

                }
            } else {
                // A null theme gets the same white tint as the default case.
                slider.getIndeterminateDrawable().setColorFilter(
                        ContextCompat.getColor(slider.getContext(), R.color.white),
                        PorterDuff.Mode.SRC_IN);
            }
        }
    }

}
