/*
 * Styles the rows of a theme picker from a theme key string. The key is matched exactly against
 * "0" to "8" to pick the check-box button drawable and the text colour, while a background
 * resource and a label are applied as passed in. Every method does nothing when its view is null,
 * and each gets its resources through the view's own context via DataBindingUtilsKt. The methods
 * share no state, so they can run in any order. Keys 2 and 4 get black for both the checked box
 * and the text, which keeps the two in step.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.binding_utils.DataBindingUtilsKt;

/**
 * Holds only static methods, so callers use the class name and never need an instance.
 */
public abstract class AppThemeBinderKt {
    /**
     * Sets the check-box button drawable from the theme key and the checked flag. The unchecked
     * drawable is the same theme_6 box for every key, so only the checked look varies.
     */
    public static final void setThemeCheckBoxBg(CheckBox checkBox, String theme, boolean isChecked) {
        if (checkBox != null) {
            // A String switch compares with equals, so "10" or " 2" fall to default, while a null
            // theme throws NullPointerException here once the null view check has passed.
            switch (theme) {
                // Keys 0, 1, 3 and 5 and the default all show the white checked box; e.g. theme
                // "3" with isChecked true gives theme_checked_box_white.
                case "0": {
                    Context context = checkBox.getContext();
                    checkBox.setButtonDrawable(DataBindingUtilsKt.getDrawableBinding(context, isChecked ? R.drawable.theme_checked_box_white : R.drawable.theme_un_checked_box_theme_6));
                    return;
                }
                case "1": {
                    Context context = checkBox.getContext();
                    checkBox.setButtonDrawable(DataBindingUtilsKt.getDrawableBinding(context, isChecked ? R.drawable.theme_checked_box_white : R.drawable.theme_un_checked_box_theme_6));
                    return;
                }
                // Keys 2 and 4 use the black checked box, matching the black text that
                // setThemeTxtColor gives them.
                case "2": {
                    Context context = checkBox.getContext();
                    checkBox.setButtonDrawable(DataBindingUtilsKt.getDrawableBinding(context, isChecked ? R.drawable.theme_checked_box_black : R.drawable.theme_un_checked_box_theme_6));
                    return;
                }
                case "3": {
                    Context context = checkBox.getContext();
                    checkBox.setButtonDrawable(DataBindingUtilsKt.getDrawableBinding(context, isChecked ? R.drawable.theme_checked_box_white : R.drawable.theme_un_checked_box_theme_6));
                    return;
                }
                case "4": {
                    Context context = checkBox.getContext();
                    checkBox.setButtonDrawable(DataBindingUtilsKt.getDrawableBinding(context, isChecked ? R.drawable.theme_checked_box_black : R.drawable.theme_un_checked_box_theme_6));
                    return;
                }
                case "5": {
                    Context context = checkBox.getContext();
                    checkBox.setButtonDrawable(DataBindingUtilsKt.getDrawableBinding(context, isChecked ? R.drawable.theme_checked_box_white : R.drawable.theme_un_checked_box_theme_6));
                    return;
                }
                // Keys 6, 7 and 8 each have a checked drawable of their own, named after the key.
                case "6": {
                    Context context = checkBox.getContext();
                    checkBox.setButtonDrawable(DataBindingUtilsKt.getDrawableBinding(context, isChecked ? R.drawable.theme_checked_box_theme_6 : R.drawable.theme_un_checked_box_theme_6));
                    return;
                }
                case "7": {
                    Context context = checkBox.getContext();
                    checkBox.setButtonDrawable(DataBindingUtilsKt.getDrawableBinding(context, isChecked ? R.drawable.theme_checked_box_theme_7 : R.drawable.theme_un_checked_box_theme_6));
                    return;
                }
                case "8": {
                    Context context = checkBox.getContext();
                    checkBox.setButtonDrawable(DataBindingUtilsKt.getDrawableBinding(context, isChecked ? R.drawable.theme_checked_box_theme_8 : R.drawable.theme_un_checked_box_theme_6));
                    return;
                }
                // Any key not listed, such as "9", is styled like key 0.
                default: {
                    Context context = checkBox.getContext();
                    checkBox.setButtonDrawable(DataBindingUtilsKt.getDrawableBinding(context, isChecked ? R.drawable.theme_checked_box_white : R.drawable.theme_un_checked_box_theme_6));
                    return;
                }
            }
        }
    }

    /**
     * No theme lookup happens here: the caller supplies the drawable id directly, and it replaces
     * the whole view background.
     */
    public static final void setThemeSelectedBg(View view, int backgroundRes) {
        if (view != null) {
            Context context = view.getContext();
            view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, backgroundRes));
        }
    }

    /**
     * Writes the label as given; only a null view is skipped.
     */
    public static final void setThemeTxt(TextView textView, String themeTxt) {
        if (textView != null) {
            textView.setText(themeTxt);
        }
    }

    /**
     * Chooses the label colour for the theme key: black for keys 2 and 4, white for every other
     * key, including unknown ones.
     */
    public static final void setThemeTxtColor(TextView textView, String theme) {
        if (textView != null) {
            // Same exact-match rule as the check-box switch, so a null theme throws
            // NullPointerException rather than reaching default.
            switch (theme) {
                case "0": {
                    Context context = textView.getContext();
                    textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                    return;
                }
                case "1": {
                    Context context = textView.getContext();
                    textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                    return;
                }
                // Black text here pairs with the black checked box that setThemeCheckBoxBg gives
                // key 2; key 4 below does the same.
                case "2": {
                    Context context = textView.getContext();
                    textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                    return;
                }
                case "3": {
                    Context context = textView.getContext();
                    textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                    return;
                }
                case "4": {
                    Context context = textView.getContext();
                    textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                    return;
                }
                case "5": {
                    Context context = textView.getContext();
                    textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                    return;
                }
                case "6": {
                    Context context = textView.getContext();
                    textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                    return;
                }
                case "7": {
                    Context context = textView.getContext();
                    textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                    return;
                }
                case "8": {
                    Context context = textView.getContext();
                    textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                    return;
                }
                // Unlisted keys get white, the same as keys 0, 1, 3, 5, 6, 7 and 8.
                default: {
                    Context context = textView.getContext();
                    textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                    return;
                }
            }
        }
    }
}
