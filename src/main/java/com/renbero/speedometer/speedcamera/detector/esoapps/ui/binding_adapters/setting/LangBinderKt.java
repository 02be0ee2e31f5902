/*
 * Styles the rows of a language picker to match the current theme key. One string key, matched
 * exactly against "0" to "9", picks the check-box drawable, the row background and the text
 * colour, while the label is set as passed in. Each method skips a null view and gets its
 * resources through the view's context via DataBindingUtilsKt. No state is shared, so calls may
 * come in any order, but the same key should reach all three theme-driven setters for a row to
 * look consistent. Key 9 is handled by the check box and the background but not by the text
 * colour, which treats it as the default.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.binding_utils.DataBindingUtilsKt;

/**
 * Static helpers only; nothing is stored between calls, so each call restyles its view from its
 * arguments alone.
 */
public abstract class LangBinderKt {
    /**
     * Both drawables depend on the key here. The unchecked drawable is
     * lang_un_checked_box_old_clock for keys 0, 1 and 5, and lang_un_checked_box_theme_6 for every
     * other key, including unknown ones.
     */
    public static final void setLangCheckBoxBg(CheckBox checkBox, String theme, boolean isChecked) {
        if (checkBox != null) {
            // Matching is on exact strings, so "07" or "" go to default, and a null key throws
            // NullPointerException once the null-view check has passed.
            switch (theme) {
                // Keys 0 and 1 pair the white checked box with the old_clock unchecked box; e.g.
                // key "1" with isChecked false gives lang_un_checked_box_old_clock.
                case "0": {
                    Context context = checkBox.getContext();
                    checkBox.setButtonDrawable(DataBindingUtilsKt.getDrawableBinding(context, isChecked ? R.drawable.lang_checked_box_white : R.drawable.lang_un_checked_box_old_clock));
                    return;
                }
                case "1": {
                    Context context = checkBox.getContext();
                    checkBox.setButtonDrawable(DataBindingUtilsKt.getDrawableBinding(context, isChecked ? R.drawable.lang_checked_box_white : R.drawable.lang_un_checked_box_old_clock));
                    return;
                }
                // Keys 2 and 4 use the black checked box, in line with the black text that
                // setLangTxtColor gives those keys.
                case "2": {
                    Context context = checkBox.getContext();
                    checkBox.setButtonDrawable(DataBindingUtilsKt.getDrawableBinding(context, isChecked ? R.drawable.lang_checked_box_black : R.drawable.lang_un_checked_box_theme_6));
                    return;
                }
                // Key 3 uses the white checked box like keys 0 and 1 but the theme_6 unchecked
                // box, so its unchecked look differs from theirs.
                case "3": {
                    Context context = checkBox.getContext();
                    checkBox.setButtonDrawable(DataBindingUtilsKt.getDrawableBinding(context, isChecked ? R.drawable.lang_checked_box_white : R.drawable.lang_un_checked_box_theme_6));
                    return;
                }
                case "4": {
                    Context context = checkBox.getContext();
                    checkBox.setButtonDrawable(DataBindingUtilsKt.getDrawableBinding(context, isChecked ? R.drawable.lang_checked_box_black : R.drawable.lang_un_checked_box_theme_6));
                    return;
                }
                // Key 5 repeats keys 0 and 1 exactly.
                case "5": {
                    Context context = checkBox.getContext();
                    checkBox.setButtonDrawable(DataBindingUtilsKt.getDrawableBinding(context, isChecked ? R.drawable.lang_checked_box_white : R.drawable.lang_un_checked_box_old_clock));
                    return;
                }
                // Keys 6 through 9 each have a checked drawable named after the key, all with the
                // theme_6 unchecked box.
                case "6": {
                    Context context = checkBox.getContext();
                    checkBox.setButtonDrawable(DataBindingUtilsKt.getDrawableBinding(context, isChecked ? R.drawable.lang_checked_box_theme_6 : R.drawable.lang_un_checked_box_theme_6));
                    return;
                }
                case "7": {
                    Context context = checkBox.getContext();
                    checkBox.setButtonDrawable(DataBindingUtilsKt.getDrawableBinding(context, isChecked ? R.drawable.lang_checked_box_theme_7 : R.drawable.lang_un_checked_box_theme_6));
                    return;
                }
                case "8": {
                    Context context = checkBox.getContext();
                    checkBox.setButtonDrawable(DataBindingUtilsKt.getDrawableBinding(context, isChecked ? R.drawable.lang_checked_box_theme_8 : R.drawable.lang_un_checked_box_theme_6));
                    return;
                }
                case "9": {
                    Context context = checkBox.getContext();
                    checkBox.setButtonDrawable(DataBindingUtilsKt.getDrawableBinding(context, isChecked ? R.drawable.lang_checked_box_theme_9 : R.drawable.lang_un_checked_box_theme_6));
                    return;
                }
                // Unknown keys match key 3, not key 0: white when checked, theme_6 when unchecked.
                default: {
                    Context context = checkBox.getContext();
                    checkBox.setButtonDrawable(DataBindingUtilsKt.getDrawableBinding(context, isChecked ? R.drawable.lang_checked_box_white : R.drawable.lang_un_checked_box_theme_6));
                    return;
                }
            }
        }
    }

    /**
     * Sets the row background from the chosen flag and the theme key. Unchosen rows always get
     * rounded_un_chosen_lang_bg, so the key only decides the chosen look.
     */
    public static final void setLangSelectedBg(View view, boolean isChosen, String theme) {
        if (view != null) {
            // This is also a String switch, so a null theme throws NullPointerException and any
            // unlisted key ends in default.
            switch (theme) {
                // Keys 0, 1, 3 and 5 highlight a chosen row in white, the same colour as their
                // checked box.
                case "0": {
                    Context context = view.getContext();
                    view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, isChosen ? R.drawable.rounded_chosen_lang_bg_white : R.drawable.rounded_un_chosen_lang_bg));
                    return;
                }
                case "1": {
                    Context context = view.getContext();
                    view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, isChosen ? R.drawable.rounded_chosen_lang_bg_white : R.drawable.rounded_un_chosen_lang_bg));
                    return;
                }
                // Keys 2 and 4 highlight a chosen row in black, matching their black checked box.
                case "2": {
                    Context context = view.getContext();
                    view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, isChosen ? R.drawable.rounded_chosen_lang_bg_black : R.drawable.rounded_un_chosen_lang_bg));
                    return;
                }
                case "3": {
                    Context context = view.getContext();
                    view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, isChosen ? R.drawable.rounded_chosen_lang_bg_white : R.drawable.rounded_un_chosen_lang_bg));
                    return;
                }
                case "4": {
                    Context context = view.getContext();
                    view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, isChosen ? R.drawable.rounded_chosen_lang_bg_black : R.drawable.rounded_un_chosen_lang_bg));
                    return;
                }
                case "5": {
                    Context context = view.getContext();
                    view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, isChosen ? R.drawable.rounded_chosen_lang_bg_white : R.drawable.rounded_un_chosen_lang_bg));
                    return;
                }
                // Keys 6 to 9 use a chosen background named after the key; e.g. key "7" with
                // isChosen true gives rounded_chosen_lang_bg_theme_7.
                case "6": {
                    Context context = view.getContext();
                    view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, isChosen ? R.drawable.rounded_chosen_lang_bg_theme_6 : R.drawable.rounded_un_chosen_lang_bg));
                    return;
                }
                case "7": {
                    Context context = view.getContext();
                    view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, isChosen ? R.drawable.rounded_chosen_lang_bg_theme_7 : R.drawable.rounded_un_chosen_lang_bg));
                    return;
                }
                case "8": {
                    Context context = view.getContext();
                    view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, isChosen ? R.drawable.rounded_chosen_lang_bg_theme_8 : R.drawable.rounded_un_chosen_lang_bg));
                    return;
                }
                case "9": {
                    Context context = view.getContext();
                    view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, isChosen ? R.drawable.rounded_chosen_lang_bg_theme_9 : R.drawable.rounded_un_chosen_lang_bg));
                    return;
                }
                // Unknown keys fall back to the white chosen background.
                default: {
                    Context context = view.getContext();
                    view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, isChosen ? R.drawable.rounded_chosen_lang_bg_white : R.drawable.rounded_un_chosen_lang_bg));
                    return;
                }
            }
        }
    }

    /**
     * Writes the label unchanged; only a null view is guarded against.
     */
    public static final void setLangTxt(TextView textView, String langTxt) {
        if (textView != null) {
            textView.setText(langTxt);
        }
    }

    /**
     * Picks the label colour: black for keys 2 and 4, white for the rest. Key 9 has no case here
     * and reaches default, which is also white.
     */
    public static final void setLangTxtColor(TextView textView, String theme) {
        if (textView != null) {
            // A null theme throws NullPointerException here, as in the other switches.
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
                // Black text pairs with the black checked box and black chosen background that
                // this key gets above; key 4 below matches.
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
                // Covers "9" and every other unlisted key with white.
                default: {
                    Context context = textView.getContext();
                    textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                    return;
                }
            }
        }
    }
}
