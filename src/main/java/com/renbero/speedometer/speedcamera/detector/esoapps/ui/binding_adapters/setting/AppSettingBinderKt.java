/*
 * Maps a theme choice to the drawables and colours used by views on the settings screen, through
 * static methods that a data-binding layout can call with a view and a value. Two methods read an
 * AppTheme object and pick between its selected and unselected resources. Every other method takes
 * the theme as a String, switches on its hashCode to reach a case for each listed digit, confirms
 * the match with equals, applies that case's resource and returns. A null view makes a method do
 * nothing, while a null, unmatched or colliding string drops to one fallback call at the end. The
 * methods share no state, so the order in which the layout calls them does not change the result.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.setting;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models.AppTheme;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.binding_adapters.binding_utils.DataBindingUtilsKt;

// Binding adapters for the settings screen; themeIndex "0".."9" selects the per-theme resource, anything else uses the default.
public abstract class AppSettingBinderKt {
    /**
     * Shows the check mark on a theme card only when that theme is selected. The mark is set as
     * the view's background, not its image source. appTheme is read only after the null check on
     * view and has no check of its own, so it must be non-null whenever a view is passed, or
     * getSelected() throws NullPointerException.
     */
    public static final void setThemeImgOnSetting(ImageView view, AppTheme appTheme) {
        if (view != null) {
            // The unselected branch leaves whatever background was set earlier and only hides it,
            // so each return to the selected state sets the drawable again here.
            if (appTheme.getSelected()) {
                // The view's own context is passed to the lookup, so the drawable is resolved
                // against that view's resources.
                Context context = view.getContext();
                // The drawable id comes from the AppTheme rather than a constant, so the check
                // image follows the theme object passed in by the layout.
                view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, appTheme.getIcCheckImg()));
                view.setVisibility(View.VISIBLE);
            } else {
                // The view is hidden but keeps its space in the layout, so cards do not change
                // size between the selected and unselected states.
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Sets the theme card's frame to one of two drawable ids carried by appTheme: getSelected()
     * true picks getSelectedSmallerThemeRecBackground(), false picks
     * getUnSelectedSmallerThemeRecBackground(). Visibility is left as the layout set it, so only
     * the frame differs between states. As in setThemeImgOnSetting, appTheme is dereferenced
     * without a null check once the view is non-null.
     */
    public static final void setThemeBgOnSetting(View view, AppTheme appTheme) {
        if (view != null) {
            Context context = view.getContext();
            // Both states replace the whole background, so rebinding with the other state swaps
            // the frame outright instead of layering one drawable over the other.
            view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, appTheme.getSelected() ? appTheme.getSelectedSmallerThemeRecBackground() : appTheme.getUnSelectedSmallerThemeRecBackground()));
        }
    }

    /**
     * Chooses the checked or unchecked alarm icon for the current theme and sets it as the image
     * source. isChecked picks within a pair and themeIndex picks the pair: "0", "1", "3" and "5"
     * get the white pair, "2" and "4" the black pair, and "6", "7" and "8" their own numbered
     * pairs. There is no case for "9", so "9" ends at the white fallback like null or any unknown
     * string.
     */
    public static final void setAlarmImgBg(ImageView view, boolean isChecked, String themeIndex) {
        // A null view is ignored without touching isChecked or themeIndex.
        if (view != null) {
            // A null themeIndex skips the switch, so hashCode is never called on null, and goes
            // straight to the white fallback.
            if (themeIndex != null) {
                // For a one-character string, hashCode equals that character's code, so "0" gives
                // 48 and "8" gives 56; the case labels are those codes. A longer string gives
                // another value, for example "10" gives 49*31+48 = 1567, which matches no label
                // and falls through to the fallback.
                switch (themeIndex.hashCode()) {
                    case 48:
                        // equals guards against a different string that shares hash 48; such a
                        // string breaks out of the switch to the white fallback instead of being
                        // treated as theme "0".
                        if (!themeIndex.equals("0")) {
                            break;
                        } else {
                            view.setImageResource(isChecked ? R.drawable.checked_alarm_white : R.drawable.un_checked_alarm_white);
                            // Returning here keeps the fallback call below from overwriting the
                            // icon just chosen.
                            return;
                        }
                    case 49:
                        if (!themeIndex.equals("1")) {
                            break;
                        } else {
                            view.setImageResource(isChecked ? R.drawable.checked_alarm_white : R.drawable.un_checked_alarm_white);
                            return;
                        }
                    // Theme "2", hash 50, is one of the two themes given the black pair; "4" below
                    // is the other.
                    case 50:
                        if (!themeIndex.equals("2")) {
                            break;
                        } else {
                            view.setImageResource(isChecked ? R.drawable.checked_alarm_black : R.drawable.un_checked_alarm_black);
                            return;
                        }
                    // Theme "3" takes the white pair, the same result as the fallback.
                    case 51:
                        if (!themeIndex.equals("3")) {
                            break;
                        } else {
                            view.setImageResource(isChecked ? R.drawable.checked_alarm_white : R.drawable.un_checked_alarm_white);
                            return;
                        }
                    // Theme "4", hash 52, also uses the black pair, matching the black icons other
                    // binders in this class give "4".
                    case 52:
                        if (!themeIndex.equals("4")) {
                            break;
                        } else {
                            view.setImageResource(isChecked ? R.drawable.checked_alarm_black : R.drawable.un_checked_alarm_black);
                            return;
                        }
                    case 53:
                        if (!themeIndex.equals("5")) {
                            break;
                        } else {
                            view.setImageResource(isChecked ? R.drawable.checked_alarm_white : R.drawable.un_checked_alarm_white);
                            return;
                        }
                    // From "6" to "8" each theme has a dedicated pair whose drawable names carry
                    // the digit, checked_alarm_6 and un_checked_alarm_6 for this case.
                    case 54:
                        if (!themeIndex.equals("6")) {
                            break;
                        } else {
                            view.setImageResource(isChecked ? R.drawable.checked_alarm_6 : R.drawable.un_checked_alarm_6);
                            return;
                        }
                    case 55:
                        if (!themeIndex.equals("7")) {
                            break;
                        } else {
                            view.setImageResource(isChecked ? R.drawable.checked_alarm_7 : R.drawable.un_checked_alarm_7);
                            return;
                        }
                    // "8", hash 56, is the last case; "9" would hash to 57, which has no label in
                    // this switch.
                    case 56:
                        if (!themeIndex.equals("8")) {
                            break;
                        } else {
                            view.setImageResource(isChecked ? R.drawable.checked_alarm_8 : R.drawable.un_checked_alarm_8);
                            return;
                        }
                }
            }
            // Reached on a null themeIndex, on any string other than "0" to "8" including "9", and
            // on a hash match that failed equals; every break above leads here.
            view.setImageResource(isChecked ? R.drawable.checked_alarm_white : R.drawable.un_checked_alarm_white);
        }
    }

    /**
     * Colours the alarm description text from three colour resources: colorThemeOldClock for "0",
     * "1" and "5", map_borders_colors_4 for "2" and "4", and map_borders_colors_6 for "3", "6" to
     * "9" and every other value. Each branch resolves the colour int through
     * DataBindingUtilsKt.getColorBinding with the text view's context on every bind.
     */
    public static final void setAlarmDescTvTxtColor(TextView textView, String themeIndex) {
        if (textView != null) {
            // Null themeIndex bypasses the switch and receives the default colour at the end.
            if (themeIndex != null) {
                // Same dispatch as the other string binders: the label is the hashCode of a
                // one-digit string, for example "3".hashCode() is 51, and equals then confirms the
                // exact text before the colour is applied.
                switch (themeIndex.hashCode()) {
                    case 48:
                        // The context is fetched inside each matching branch, so when a hash
                        // matches but equals fails, no lookup happens before the break.
                        if (themeIndex.equals("0")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.colorThemeOldClock));
                            return;
                        }
                        // This break, like the others in the switch, sends a failed equals to the
                        // fallback rather than into the next case.
                        break;
                    case 49:
                        if (themeIndex.equals("1")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.colorThemeOldClock));
                            return;
                        }
                        break;
                    // "2" and "4" are the only values mapped to map_borders_colors_4 here;
                    // setPremiumDescTvTxtColor gives them map_borders_colors_6, so the two
                    // description texts differ under these themes.
                    case 50:
                        if (themeIndex.equals("2")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.map_borders_colors_4));
                            return;
                        }
                        break;
                    // Theme "3" takes the same colour as "6" to "9" and the fallback, so this case
                    // and the fallback give the same result for it.
                    case 51:
                        if (themeIndex.equals("3")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.map_borders_colors_6));
                            return;
                        }
                        break;
                    case 52:
                        if (themeIndex.equals("4")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.map_borders_colors_4));
                            return;
                        }
                        break;
                    // Theme "5" joins "0" and "1" in using colorThemeOldClock.
                    case 53:
                        if (themeIndex.equals("5")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.colorThemeOldClock));
                            return;
                        }
                        break;
                    // "6" to "9" all return map_borders_colors_6, the same colour the fallback
                    // sets.
                    case 54:
                        if (themeIndex.equals("6")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.map_borders_colors_6));
                            return;
                        }
                        break;
                    case 55:
                        if (themeIndex.equals("7")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.map_borders_colors_6));
                            return;
                        }
                        break;
                    case 56:
                        if (themeIndex.equals("8")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.map_borders_colors_6));
                            return;
                        }
                        break;
                    case 57:
                        if (themeIndex.equals("9")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.map_borders_colors_6));
                            return;
                        }
                        break;
                }
            }
            // Fallback for null, unknown and colliding strings: map_borders_colors_6, shared with
            // "3" and "6" to "9".
            Context context = textView.getContext();
            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.map_borders_colors_6));
        }
    }

    /**
     * Colours the premium description text with two outcomes: colorThemeOldClock for "0", "1" and
     * "5", and map_borders_colors_6 for every other digit, for null and for any unknown string.
     * Only those three values therefore change the result; every other case returns the colour the
     * fallback would also set.
     */
    public static final void setPremiumDescTvTxtColor(TextView textView, String themeIndex) {
        if (textView != null) {
            // A null themeIndex goes directly to the map_borders_colors_6 fallback.
            if (themeIndex != null) {
                // hashCode selects the case, for example "5" gives 53, and equals confirms it; a
                // mismatch breaks to the fallback. " 5" with a leading space hashes to 32*31+53 =
                // 1045 and matches nothing.
                switch (themeIndex.hashCode()) {
                    // Theme "0", hash 48, is one of the three values that use colorThemeOldClock.
                    case 48:
                        if (themeIndex.equals("0")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.colorThemeOldClock));
                            return;
                        }
                        break;
                    case 49:
                        if (themeIndex.equals("1")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.colorThemeOldClock));
                            return;
                        }
                        break;
                    // Unlike setAlarmDescTvTxtColor, "2" and "4" get map_borders_colors_6 here
                    // rather than map_borders_colors_4.
                    case 50:
                        if (themeIndex.equals("2")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.map_borders_colors_6));
                            return;
                        }
                        break;
                    case 51:
                        if (themeIndex.equals("3")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.map_borders_colors_6));
                            return;
                        }
                        break;
                    case 52:
                        if (themeIndex.equals("4")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.map_borders_colors_6));
                            return;
                        }
                        break;
                    // Theme "5" is the last of the three colorThemeOldClock values; all later
                    // cases use the default colour.
                    case 53:
                        if (themeIndex.equals("5")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.colorThemeOldClock));
                            return;
                        }
                        break;
                    case 54:
                        if (themeIndex.equals("6")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.map_borders_colors_6));
                            return;
                        }
                        break;
                    case 55:
                        if (themeIndex.equals("7")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.map_borders_colors_6));
                            return;
                        }
                        break;
                    case 56:
                        if (themeIndex.equals("8")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.map_borders_colors_6));
                            return;
                        }
                        break;
                    // Theme "9", hash 57, has a case here, but it returns the same colour as the
                    // fallback.
                    case 57:
                        if (themeIndex.equals("9")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.map_borders_colors_6));
                            return;
                        }
                        break;
                }
            }
            // Default colour, identical to the one chosen for "2", "3", "4" and "6" to "9".
            Context context = textView.getContext();
            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.map_borders_colors_6));
        }
    }

    /**
     * Sets a rounded background drawable behind the icon group: cornered_rounded_light_gray_bg_0
     * for "0", "1", "4" and "5", bg_2 only for "2", and bg_6 for "3", "6" to "9" and all other
     * input. The drawable is resolved through DataBindingUtilsKt.getDrawableBinding and passed to
     * setBackground, which replaces the view's current background.
     */
    public static final void setAllIconsDrawableBg(View view, String themeIndex) {
        if (view != null) {
            // A null themeIndex skips straight to the bg_6 fallback.
            if (themeIndex != null) {
                // Case labels 48 to 57 are the hash codes of "0" to "9"; the equals inside each
                // case decides whether the branch applies or breaks to the fallback.
                switch (themeIndex.hashCode()) {
                    case 48:
                        // Theme "0" uses the _0 drawable, as do "1", "4" and "5".
                        if (themeIndex.equals("0")) {
                            Context context = view.getContext();
                            view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.cornered_rounded_light_gray_bg_0));
                            return;
                        }
                        break;
                    case 49:
                        if (themeIndex.equals("1")) {
                            Context context = view.getContext();
                            view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.cornered_rounded_light_gray_bg_0));
                            return;
                        }
                        break;
                    // Theme "2" is the only value mapped to the _2 drawable; "4", which pairs with
                    // "2" in the icon binders, uses _0 here.
                    case 50:
                        if (themeIndex.equals("2")) {
                            Context context = view.getContext();
                            view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.cornered_rounded_light_gray_bg_2));
                            return;
                        }
                        break;
                    // Theme "3" uses the _6 drawable, the same as the fallback.
                    case 51:
                        if (themeIndex.equals("3")) {
                            Context context = view.getContext();
                            view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.cornered_rounded_light_gray_bg_6));
                            return;
                        }
                        break;
                    // Theme "4" falls in the _0 group in this method, unlike the icon binders
                    // where it shares the black assets with "2".
                    case 52:
                        if (themeIndex.equals("4")) {
                            Context context = view.getContext();
                            view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.cornered_rounded_light_gray_bg_0));
                            return;
                        }
                        break;
                    case 53:
                        if (themeIndex.equals("5")) {
                            Context context = view.getContext();
                            view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.cornered_rounded_light_gray_bg_0));
                            return;
                        }
                        break;
                    // "6" to "9" share the _6 drawable; none of them has a numbered drawable of
                    // its own here.
                    case 54:
                        if (themeIndex.equals("6")) {
                            Context context = view.getContext();
                            view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.cornered_rounded_light_gray_bg_6));
                            return;
                        }
                        break;
                    case 55:
                        if (themeIndex.equals("7")) {
                            Context context = view.getContext();
                            view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.cornered_rounded_light_gray_bg_6));
                            return;
                        }
                        break;
                    case 56:
                        if (themeIndex.equals("8")) {
                            Context context = view.getContext();
                            view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.cornered_rounded_light_gray_bg_6));
                            return;
                        }
                        break;
                    case 57:
                        if (themeIndex.equals("9")) {
                            Context context = view.getContext();
                            view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.cornered_rounded_light_gray_bg_6));
                            return;
                        }
                        break;
                }
            }
            // Fallback: cornered_rounded_light_gray_bg_6, shared with "3" and "6" to "9".
            Context context = view.getContext();
            view.setBackground(DataBindingUtilsKt.getDrawableBinding(context, R.drawable.cornered_rounded_light_gray_bg_6));
        }
    }

    /**
     * Picks the language icon for the theme and sets it as the image source. "2" and "4" get the
     * black icon, "6" to "9" a numbered icon each, and "0", "1", "3", "5", null and any other
     * string the white icon. setDownIconColor, setPrivacyPolicyIconColor and the binders from
     * setSpeedValueIconColor to setThemeIconColor repeat this grouping, so a new theme digit needs
     * a case in each of them to get its own asset.
     */
    public static final void setLangIconColor(ImageView view, String themeIndex) {
        if (view != null) {
            // A null themeIndex skips the switch, so hashCode is never called on null, and shows
            // the white icon.
            if (themeIndex != null) {
                // "6" hashes to 54, so only a one-character string can reach these labels as a
                // digit, and equals rules out other strings that happen to share a hash.
                switch (themeIndex.hashCode()) {
                    // Theme "0" shows the white icon; "1", "3" and "5" do the same.
                    case 48:
                        if (themeIndex.equals("0")) {
                            view.setImageResource(R.drawable.lang_icon_white);
                            return;
                        }
                        break;
                    case 49:
                        if (themeIndex.equals("1")) {
                            view.setImageResource(R.drawable.lang_icon_white);
                            return;
                        }
                        break;
                    // "2" and "4" are the two themes given black assets; every other theme without
                    // a numbered drawable uses white.
                    case 50:
                        if (themeIndex.equals("2")) {
                            view.setImageResource(R.drawable.lang_icon_black);
                            return;
                        }
                        break;
                    case 51:
                        if (themeIndex.equals("3")) {
                            view.setImageResource(R.drawable.lang_icon_white);
                            return;
                        }
                        break;
                    case 52:
                        if (themeIndex.equals("4")) {
                            view.setImageResource(R.drawable.lang_icon_black);
                            return;
                        }
                        break;
                    case 53:
                        if (themeIndex.equals("5")) {
                            view.setImageResource(R.drawable.lang_icon_white);
                            return;
                        }
                        break;
                    // From "6" to "9" each digit maps to a drawable that carries the digit in its
                    // name, lang_icon_6 to lang_icon_9.
                    case 54:
                        if (themeIndex.equals("6")) {
                            view.setImageResource(R.drawable.lang_icon_6);
                            return;
                        }
                        break;
                    case 55:
                        if (themeIndex.equals("7")) {
                            view.setImageResource(R.drawable.lang_icon_7);
                            return;
                        }
                        break;
                    case 56:
                        if (themeIndex.equals("8")) {
                            view.setImageResource(R.drawable.lang_icon_8);
                            return;
                        }
                        break;
                    case 57:
                        if (themeIndex.equals("9")) {
                            view.setImageResource(R.drawable.lang_icon_9);
                            return;
                        }
                        break;
                }
            }
            // White fallback, the same icon as "0", "1", "3" and "5", so those four cases and the
            // fallback give identical results.
            view.setImageResource(R.drawable.lang_icon_white);
        }
    }

    /**
     * Sets the down-arrow icon: down_icon_black for "2" and "4", down_icon_6 to down_icon_9 for
     * those digits, and down_icon_white for everything else, null included. Only the image source
     * changes, so the view's background stays as it was.
     */
    public static final void setDownIconColor(ImageView view, String themeIndex) {
        if (view != null) {
            // Null themeIndex goes straight to down_icon_white.
            if (themeIndex != null) {
                // Labels 48 to 57 are the hash codes of "0" to "9"; because equals follows, a
                // non-digit string with one of these hashes still ends at the fallback.
                switch (themeIndex.hashCode()) {
                    case 48:
                        // Theme "0": white arrow, as for "1", "3" and "5".
                        if (themeIndex.equals("0")) {
                            view.setImageResource(R.drawable.down_icon_white);
                            return;
                        }
                        break;
                    case 49:
                        if (themeIndex.equals("1")) {
                            view.setImageResource(R.drawable.down_icon_white);
                            return;
                        }
                        break;
                    // Theme "2", hash 50, takes the black arrow; "4" at hash 52 does too.
                    case 50:
                        if (themeIndex.equals("2")) {
                            view.setImageResource(R.drawable.down_icon_black);
                            return;
                        }
                        break;
                    case 51:
                        if (themeIndex.equals("3")) {
                            view.setImageResource(R.drawable.down_icon_white);
                            return;
                        }
                        break;
                    case 52:
                        if (themeIndex.equals("4")) {
                            view.setImageResource(R.drawable.down_icon_black);
                            return;
                        }
                        break;
                    case 53:
                        if (themeIndex.equals("5")) {
                            view.setImageResource(R.drawable.down_icon_white);
                            return;
                        }
                        break;
                    // Theme "6" is the first with its own arrow drawable; "7", "8" and "9" follow
                    // the same pattern.
                    case 54:
                        if (themeIndex.equals("6")) {
                            view.setImageResource(R.drawable.down_icon_6);
                            return;
                        }
                        break;
                    case 55:
                        if (themeIndex.equals("7")) {
                            view.setImageResource(R.drawable.down_icon_7);
                            return;
                        }
                        break;
                    case 56:
                        if (themeIndex.equals("8")) {
                            view.setImageResource(R.drawable.down_icon_8);
                            return;
                        }
                        break;
                    case 57:
                        if (themeIndex.equals("9")) {
                            view.setImageResource(R.drawable.down_icon_9);
                            return;
                        }
                        break;
                }
            }
            // Any value not matched above, including a colliding hash, ends here with the white
            // arrow.
            view.setImageResource(R.drawable.down_icon_white);
        }
    }

    /**
     * Sets the privacy-policy icon with the same grouping as the language icon:
     * privacy_policy_img_black for "2" and "4", a numbered image for "6" to "9", and
     * privacy_policy_img_white for "0", "1", "3", "5", null and any other string.
     */
    public static final void setPrivacyPolicyIconColor(ImageView view, String themeIndex) {
        if (view != null) {
            // A null themeIndex never reaches hashCode and shows the white image.
            if (themeIndex != null) {
                // "2".hashCode() is 50 and "9".hashCode() is 57; a string like "12" hashes to
                // 49*31+50 = 1569, matches no label and gets the white image.
                switch (themeIndex.hashCode()) {
                    case 48:
                        // Theme "0" shares the white image with "1", "3" and "5".
                        if (themeIndex.equals("0")) {
                            view.setImageResource(R.drawable.privacy_policy_img_white);
                            return;
                        }
                        break;
                    case 49:
                        if (themeIndex.equals("1")) {
                            view.setImageResource(R.drawable.privacy_policy_img_white);
                            return;
                        }
                        break;
                    // Themes "2" and "4" are the only black-image cases in this method.
                    case 50:
                        if (themeIndex.equals("2")) {
                            view.setImageResource(R.drawable.privacy_policy_img_black);
                            return;
                        }
                        break;
                    case 51:
                        if (themeIndex.equals("3")) {
                            view.setImageResource(R.drawable.privacy_policy_img_white);
                            return;
                        }
                        break;
                    case 52:
                        if (themeIndex.equals("4")) {
                            view.setImageResource(R.drawable.privacy_policy_img_black);
                            return;
                        }
                        break;
                    case 53:
                        if (themeIndex.equals("5")) {
                            view.setImageResource(R.drawable.privacy_policy_img_white);
                            return;
                        }
                        break;
                    // "6" to "9" select privacy_policy_img_6 to privacy_policy_img_9 by digit.
                    case 54:
                        if (themeIndex.equals("6")) {
                            view.setImageResource(R.drawable.privacy_policy_img_6);
                            return;
                        }
                        break;
                    case 55:
                        if (themeIndex.equals("7")) {
                            view.setImageResource(R.drawable.privacy_policy_img_7);
                            return;
                        }
                        break;
                    case 56:
                        if (themeIndex.equals("8")) {
                            view.setImageResource(R.drawable.privacy_policy_img_8);
                            return;
                        }
                        break;
                    case 57:
                        if (themeIndex.equals("9")) {
                            view.setImageResource(R.drawable.privacy_policy_img_9);
                            return;
                        }
                        break;
                }
            }
            // Fallback white image, the same as the result for "0", "1", "3" and "5".
            view.setImageResource(R.drawable.privacy_policy_img_white);
        }
    }

    /**
     * Fills a section view with a solid colour through setBackgroundColor, so any shaped
     * background the layout gave it is replaced by the colour. circle_btn_color_0 goes to "0",
     * "1", "4" and "5", circle_btn_color_2 only to "2", and circle_btn_color_6 to "3", "6" to "9"
     * and all other input. The grouping matches setAllIconsDrawableBg, which uses the _0, _2 and
     * _6 drawables for the same sets of digits.
     */
    public static final void setPartBgColor(View view, String themeIndex) {
        if (view != null) {
            // A null themeIndex skips to the circle_btn_color_6 fallback.
            if (themeIndex != null) {
                // Each label is the hash code of one digit string, for example "4" gives 52;
                // equals confirms it before the colour is resolved.
                switch (themeIndex.hashCode()) {
                    case 48:
                        if (themeIndex.equals("0")) {
                            // The colour int is resolved with the view's context through
                            // DataBindingUtilsKt.getColorBinding before being passed to
                            // setBackgroundColor.
                            Context context = view.getContext();
                            view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context, R.color.circle_btn_color_0));
                            return;
                        }
                        break;
                    case 49:
                        if (themeIndex.equals("1")) {
                            Context context = view.getContext();
                            view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context, R.color.circle_btn_color_0));
                            return;
                        }
                        break;
                    // Theme "2" is the only value using circle_btn_color_2.
                    case 50:
                        if (themeIndex.equals("2")) {
                            Context context = view.getContext();
                            view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context, R.color.circle_btn_color_2));
                            return;
                        }
                        break;
                    // Theme "3" uses circle_btn_color_6, the same colour as the fallback.
                    case 51:
                        if (themeIndex.equals("3")) {
                            Context context = view.getContext();
                            view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context, R.color.circle_btn_color_6));
                            return;
                        }
                        break;
                    // Theme "4" joins "0", "1" and "5" in using circle_btn_color_0.
                    case 52:
                        if (themeIndex.equals("4")) {
                            Context context = view.getContext();
                            view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context, R.color.circle_btn_color_0));
                            return;
                        }
                        break;
                    case 53:
                        if (themeIndex.equals("5")) {
                            Context context = view.getContext();
                            view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context, R.color.circle_btn_color_0));
                            return;
                        }
                        break;
                    // "6" to "9" all use circle_btn_color_6; there is no per-digit colour here.
                    case 54:
                        if (themeIndex.equals("6")) {
                            Context context = view.getContext();
                            view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context, R.color.circle_btn_color_6));
                            return;
                        }
                        break;
                    case 55:
                        if (themeIndex.equals("7")) {
                            Context context = view.getContext();
                            view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context, R.color.circle_btn_color_6));
                            return;
                        }
                        break;
                    case 56:
                        if (themeIndex.equals("8")) {
                            Context context = view.getContext();
                            view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context, R.color.circle_btn_color_6));
                            return;
                        }
                        break;
                    case 57:
                        if (themeIndex.equals("9")) {
                            Context context = view.getContext();
                            view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context, R.color.circle_btn_color_6));
                            return;
                        }
                        break;
                }
            }
            // Fallback colour circle_btn_color_6, shared with "3" and "6" to "9".
            Context context = view.getContext();
            view.setBackgroundColor(DataBindingUtilsKt.getColorBinding(context, R.color.circle_btn_color_6));
        }
    }

    /**
     * Sets the drawable behind a speed option that is not selected. Theme "1" is the only one with
     * rounded_light_gray_bg_1; "0", "2", "4" and "5" use rounded_light_gray_bg_0; "3", "6" to "9"
     * and every other value use rounded_light_gray_bg_6. setBackgroundResource loads the drawable
     * by id directly, without going through DataBindingUtilsKt.
     */
    public static final void setUnSelectedSpeedBg(View view, String themeIndex) {
        if (view != null) {
            // Null themeIndex receives rounded_light_gray_bg_6 from the fallback.
            if (themeIndex != null) {
                // "1".hashCode() is 49, so the second case is the one that reaches the _1
                // drawable.
                switch (themeIndex.hashCode()) {
                    // Theme "0" uses the _0 drawable.
                    case 48:
                        if (themeIndex.equals("0")) {
                            view.setBackgroundResource(R.drawable.rounded_light_gray_bg_0);
                            return;
                        }
                        break;
                    // Theme "1" is the single value mapped to the _1 drawable in this class.
                    case 49:
                        if (themeIndex.equals("1")) {
                            view.setBackgroundResource(R.drawable.rounded_light_gray_bg_1);
                            return;
                        }
                        break;
                    // Theme "2" uses the _0 drawable here, although several other binders give "2"
                    // its own or a black resource.
                    case 50:
                        if (themeIndex.equals("2")) {
                            view.setBackgroundResource(R.drawable.rounded_light_gray_bg_0);
                            return;
                        }
                        break;
                    // Theme "3" shares the _6 drawable with the fallback.
                    case 51:
                        if (themeIndex.equals("3")) {
                            view.setBackgroundResource(R.drawable.rounded_light_gray_bg_6);
                            return;
                        }
                        break;
                    case 52:
                        if (themeIndex.equals("4")) {
                            view.setBackgroundResource(R.drawable.rounded_light_gray_bg_0);
                            return;
                        }
                        break;
                    case 53:
                        if (themeIndex.equals("5")) {
                            view.setBackgroundResource(R.drawable.rounded_light_gray_bg_0);
                            return;
                        }
                        break;
                    // "6" to "9" all map to the _6 drawable.
                    case 54:
                        if (themeIndex.equals("6")) {
                            view.setBackgroundResource(R.drawable.rounded_light_gray_bg_6);
                            return;
                        }
                        break;
                    case 55:
                        if (themeIndex.equals("7")) {
                            view.setBackgroundResource(R.drawable.rounded_light_gray_bg_6);
                            return;
                        }
                        break;
                    case 56:
                        if (themeIndex.equals("8")) {
                            view.setBackgroundResource(R.drawable.rounded_light_gray_bg_6);
                            return;
                        }
                        break;
                    case 57:
                        if (themeIndex.equals("9")) {
                            view.setBackgroundResource(R.drawable.rounded_light_gray_bg_6);
                            return;
                        }
                        break;
                }
            }
            // Fallback: rounded_light_gray_bg_6, as for "3" and "6" to "9".
            view.setBackgroundResource(R.drawable.rounded_light_gray_bg_6);
        }
    }

    /**
     * Colours the text of an unselected speed option. Every branch, including the fallback,
     * applies R.color.white, so for a non-null text view the result is white whatever themeIndex
     * holds; the switch only decides which of those identical branches runs.
     */
    public static final void setUnSelectedSpeedTxtColor(TextView textView, String themeIndex) {
        if (textView != null) {
            // A null themeIndex reaches the same white fallback as every matched case.
            if (themeIndex != null) {
                // Dispatch as elsewhere, "0" through "9" hashing to 48 through 57, though here no
                // case changes the outcome.
                switch (themeIndex.hashCode()) {
                    case 48:
                        if (themeIndex.equals("0")) {
                            // Context is needed only for the colour lookup through
                            // DataBindingUtilsKt.getColorBinding.
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 49:
                        if (themeIndex.equals("1")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 50:
                        if (themeIndex.equals("2")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 51:
                        if (themeIndex.equals("3")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 52:
                        if (themeIndex.equals("4")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 53:
                        if (themeIndex.equals("5")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 54:
                        if (themeIndex.equals("6")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 55:
                        if (themeIndex.equals("7")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 56:
                        if (themeIndex.equals("8")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 57:
                        if (themeIndex.equals("9")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                }
            }
            // White again, so null, unknown and matched values all look the same.
            Context context = textView.getContext();
            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
        }
    }

    /**
     * Sets the drawable behind the selected speed option: start_btn_bg_black for "2" and "4",
     * start_btn_bg_6 to start_btn_bg_9 for those digits, and start_btn_bg_white for "0", "1", "3",
     * "5", null and anything else. setSelectedSpeedTxtColor picks white text for exactly the two
     * themes given the black drawable here and black text for all the rest.
     */
    public static final void setSelectedSpeedBg(View view, String themeIndex) {
        if (view != null) {
            // Null themeIndex skips to the white drawable.
            if (themeIndex != null) {
                // "7".hashCode() is 55; a two-character string such as "07" hashes to 48*31+55 =
                // 1543 and falls to the white fallback.
                switch (themeIndex.hashCode()) {
                    // Theme "0" uses the white drawable, as do "1", "3" and "5".
                    case 48:
                        if (themeIndex.equals("0")) {
                            view.setBackgroundResource(R.drawable.start_btn_bg_white);
                            return;
                        }
                        break;
                    case 49:
                        if (themeIndex.equals("1")) {
                            view.setBackgroundResource(R.drawable.start_btn_bg_white);
                            return;
                        }
                        break;
                    // Theme "2" takes the black drawable; setSelectedSpeedTxtColor gives this
                    // theme white text.
                    case 50:
                        if (themeIndex.equals("2")) {
                            view.setBackgroundResource(R.drawable.start_btn_bg_black);
                            return;
                        }
                        break;
                    case 51:
                        if (themeIndex.equals("3")) {
                            view.setBackgroundResource(R.drawable.start_btn_bg_white);
                            return;
                        }
                        break;
                    // Theme "4", like "2", takes the black drawable and gets white text from the
                    // matching text binder.
                    case 52:
                        if (themeIndex.equals("4")) {
                            view.setBackgroundResource(R.drawable.start_btn_bg_black);
                            return;
                        }
                        break;
                    case 53:
                        if (themeIndex.equals("5")) {
                            view.setBackgroundResource(R.drawable.start_btn_bg_white);
                            return;
                        }
                        break;
                    // "6" to "9" each have a start_btn_bg drawable named by digit.
                    case 54:
                        if (themeIndex.equals("6")) {
                            view.setBackgroundResource(R.drawable.start_btn_bg_6);
                            return;
                        }
                        break;
                    case 55:
                        if (themeIndex.equals("7")) {
                            view.setBackgroundResource(R.drawable.start_btn_bg_7);
                            return;
                        }
                        break;
                    case 56:
                        if (themeIndex.equals("8")) {
                            view.setBackgroundResource(R.drawable.start_btn_bg_8);
                            return;
                        }
                        break;
                    case 57:
                        if (themeIndex.equals("9")) {
                            view.setBackgroundResource(R.drawable.start_btn_bg_9);
                            return;
                        }
                        break;
                }
            }
            // White drawable for every value not matched above.
            view.setBackgroundResource(R.drawable.start_btn_bg_white);
        }
    }

    /**
     * Colours the text of the selected speed option: white for "2" and "4", black for every other
     * digit, for null and for any unknown string. These are the two themes that setSelectedSpeedBg
     * gives the black drawable, so the text colour is chosen per theme alongside that background.
     */
    public static final void setSelectedSpeedTxtColor(TextView textView, String themeIndex) {
        if (textView != null) {
            // A null themeIndex gets the black fallback.
            if (themeIndex != null) {
                // Each label is a digit's hash code, e.g. "2" is 50; equals confirms the match,
                // and a failed match breaks to black.
                switch (themeIndex.hashCode()) {
                    // Theme "0" uses black text, as do "1", "3", "5" and "6" to "9".
                    case 48:
                        if (themeIndex.equals("0")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            return;
                        }
                        break;
                    case 49:
                        if (themeIndex.equals("1")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            return;
                        }
                        break;
                    // Theme "2" is one of the two white-text cases.
                    case 50:
                        if (themeIndex.equals("2")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 51:
                        if (themeIndex.equals("3")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            return;
                        }
                        break;
                    // Theme "4" is the other white-text case.
                    case 52:
                        if (themeIndex.equals("4")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.white));
                            return;
                        }
                        break;
                    case 53:
                        if (themeIndex.equals("5")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            return;
                        }
                        break;
                    // "6" to "9" return black, the same as the fallback.
                    case 54:
                        if (themeIndex.equals("6")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            return;
                        }
                        break;
                    case 55:
                        if (themeIndex.equals("7")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            return;
                        }
                        break;
                    case 56:
                        if (themeIndex.equals("8")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            return;
                        }
                        break;
                    case 57:
                        if (themeIndex.equals("9")) {
                            Context context = textView.getContext();
                            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
                            return;
                        }
                        break;
                }
            }
            // Black text for null, unknown and colliding values.
            Context context = textView.getContext();
            textView.setTextColor(DataBindingUtilsKt.getColorBinding(context, R.color.black));
        }
    }

    /**
     * Sets the speed-value icon: speed_value_icon_black for "2" and "4", speed_value_icon_6 to
     * speed_value_icon_9 for those digits, and speed_value_icon_white for "0", "1", "3", "5", null
     * and any other string.
     */
    public static final void setSpeedValueIconColor(ImageView view, String themeIndex) {
        if (view != null) {
            // Null themeIndex skips the switch and shows the white icon.
            if (themeIndex != null) {
                // Labels 48 to 57 stand for the hash codes of "0" to "9"; equals inside each case
                // rejects other strings with the same hash.
                switch (themeIndex.hashCode()) {
                    // Theme "0" shows the white icon, as do "1", "3" and "5".
                    case 48:
                        if (themeIndex.equals("0")) {
                            view.setImageResource(R.drawable.speed_value_icon_white);
                            return;
                        }
                        break;
                    case 49:
                        if (themeIndex.equals("1")) {
                            view.setImageResource(R.drawable.speed_value_icon_white);
                            return;
                        }
                        break;
                    // Theme "2" is one of two black-icon cases; "4" is the other.
                    case 50:
                        if (themeIndex.equals("2")) {
                            view.setImageResource(R.drawable.speed_value_icon_black);
                            return;
                        }
                        break;
                    case 51:
                        if (themeIndex.equals("3")) {
                            view.setImageResource(R.drawable.speed_value_icon_white);
                            return;
                        }
                        break;
                    case 52:
                        if (themeIndex.equals("4")) {
                            view.setImageResource(R.drawable.speed_value_icon_black);
                            return;
                        }
                        break;
                    case 53:
                        if (themeIndex.equals("5")) {
                            view.setImageResource(R.drawable.speed_value_icon_white);
                            return;
                        }
                        break;
                    // "6" to "9" use numbered icons.
                    case 54:
                        if (themeIndex.equals("6")) {
                            view.setImageResource(R.drawable.speed_value_icon_6);
                            return;
                        }
                        break;
                    case 55:
                        if (themeIndex.equals("7")) {
                            view.setImageResource(R.drawable.speed_value_icon_7);
                            return;
                        }
                        break;
                    case 56:
                        if (themeIndex.equals("8")) {
                            view.setImageResource(R.drawable.speed_value_icon_8);
                            return;
                        }
                        break;
                    case 57:
                        if (themeIndex.equals("9")) {
                            view.setImageResource(R.drawable.speed_value_icon_9);
                            return;
                        }
                        break;
                }
            }
            // White icon for everything unmatched, the same as "0", "1", "3" and "5".
            view.setImageResource(R.drawable.speed_value_icon_white);
        }
    }

    /**
     * Sets the speed-unit icon with the grouping shared by the other icon binders: black for "2"
     * and "4", numbered drawables for "6" to "9", white for "0", "1", "3", "5", null and unknown
     * strings.
     */
    public static final void setSpeedUnitIconColor(ImageView view, String themeIndex) {
        if (view != null) {
            // Null themeIndex goes straight to speed_unit_icon_white.
            if (themeIndex != null) {
                // "3".hashCode() is 51, so theme "3" lands on the fourth case and receives the
                // white icon.
                switch (themeIndex.hashCode()) {
                    // Theme "0": white icon.
                    case 48:
                        if (themeIndex.equals("0")) {
                            view.setImageResource(R.drawable.speed_unit_icon_white);
                            return;
                        }
                        break;
                    case 49:
                        if (themeIndex.equals("1")) {
                            view.setImageResource(R.drawable.speed_unit_icon_white);
                            return;
                        }
                        break;
                    // Theme "2": black icon, shared with "4".
                    case 50:
                        if (themeIndex.equals("2")) {
                            view.setImageResource(R.drawable.speed_unit_icon_black);
                            return;
                        }
                        break;
                    case 51:
                        if (themeIndex.equals("3")) {
                            view.setImageResource(R.drawable.speed_unit_icon_white);
                            return;
                        }
                        break;
                    case 52:
                        if (themeIndex.equals("4")) {
                            view.setImageResource(R.drawable.speed_unit_icon_black);
                            return;
                        }
                        break;
                    case 53:
                        if (themeIndex.equals("5")) {
                            view.setImageResource(R.drawable.speed_unit_icon_white);
                            return;
                        }
                        break;
                    // "6" to "9" select speed_unit_icon_6 to speed_unit_icon_9.
                    case 54:
                        if (themeIndex.equals("6")) {
                            view.setImageResource(R.drawable.speed_unit_icon_6);
                            return;
                        }
                        break;
                    case 55:
                        if (themeIndex.equals("7")) {
                            view.setImageResource(R.drawable.speed_unit_icon_7);
                            return;
                        }
                        break;
                    case 56:
                        if (themeIndex.equals("8")) {
                            view.setImageResource(R.drawable.speed_unit_icon_8);
                            return;
                        }
                        break;
                    case 57:
                        if (themeIndex.equals("9")) {
                            view.setImageResource(R.drawable.speed_unit_icon_9);
                            return;
                        }
                        break;
                }
            }
            // Fallback white icon for any value not matched above.
            view.setImageResource(R.drawable.speed_unit_icon_white);
        }
    }

    /**
     * Sets the speedometer entry icon from the speed_tracker_icon drawables: black for "2" and
     * "4", speed_tracker_icon_6 to speed_tracker_icon_9 for those digits, and white for every
     * other value including null.
     */
    public static final void setSpeedometerIconColor(ImageView view, String themeIndex) {
        if (view != null) {
            // A null themeIndex receives the white drawable.
            if (themeIndex != null) {
                // Dispatch on hashCode, "0" at 48 through "9" at 57, with equals confirming each
                // match.
                switch (themeIndex.hashCode()) {
                    // Theme "0" uses the white drawable, as do "1", "3" and "5".
                    case 48:
                        if (themeIndex.equals("0")) {
                            view.setImageResource(R.drawable.speed_tracker_icon_white);
                            return;
                        }
                        break;
                    case 49:
                        if (themeIndex.equals("1")) {
                            view.setImageResource(R.drawable.speed_tracker_icon_white);
                            return;
                        }
                        break;
                    // Theme "2" is one of two black cases; "4" is the other.
                    case 50:
                        if (themeIndex.equals("2")) {
                            view.setImageResource(R.drawable.speed_tracker_icon_black);
                            return;
                        }
                        break;
                    case 51:
                        if (themeIndex.equals("3")) {
                            view.setImageResource(R.drawable.speed_tracker_icon_white);
                            return;
                        }
                        break;
                    case 52:
                        if (themeIndex.equals("4")) {
                            view.setImageResource(R.drawable.speed_tracker_icon_black);
                            return;
                        }
                        break;
                    case 53:
                        if (themeIndex.equals("5")) {
                            view.setImageResource(R.drawable.speed_tracker_icon_white);
                            return;
                        }
                        break;
                    // "6" to "9" each map to their numbered speed_tracker_icon drawable.
                    case 54:
                        if (themeIndex.equals("6")) {
                            view.setImageResource(R.drawable.speed_tracker_icon_6);
                            return;
                        }
                        break;
                    case 55:
                        if (themeIndex.equals("7")) {
                            view.setImageResource(R.drawable.speed_tracker_icon_7);
                            return;
                        }
                        break;
                    case 56:
                        if (themeIndex.equals("8")) {
                            view.setImageResource(R.drawable.speed_tracker_icon_8);
                            return;
                        }
                        break;
                    case 57:
                        if (themeIndex.equals("9")) {
                            view.setImageResource(R.drawable.speed_tracker_icon_9);
                            return;
                        }
                        break;
                }
            }
            // White fallback, identical to the result for "0", "1", "3" and "5".
            view.setImageResource(R.drawable.speed_tracker_icon_white);
        }
    }

    /**
     * Sets the map-view icon: map_view_icon_black for "2" and "4", map_view_icon_6 to
     * map_view_icon_9 for those digits, and map_view_icon_white for the rest, null included.
     */
    public static final void setMapIconColor(ImageView view, String themeIndex) {
        if (view != null) {
            // Null themeIndex gets map_view_icon_white.
            if (themeIndex != null) {
                // A single-digit string hashes to its character code, e.g. "6" to 54, which is how
                // each label is reached.
                switch (themeIndex.hashCode()) {
                    // Theme "0" shares the white icon with "1", "3" and "5".
                    case 48:
                        if (themeIndex.equals("0")) {
                            view.setImageResource(R.drawable.map_view_icon_white);
                            return;
                        }
                        break;
                    case 49:
                        if (themeIndex.equals("1")) {
                            view.setImageResource(R.drawable.map_view_icon_white);
                            return;
                        }
                        break;
                    // Theme "2", hash 50, takes the black icon along with "4".
                    case 50:
                        if (themeIndex.equals("2")) {
                            view.setImageResource(R.drawable.map_view_icon_black);
                            return;
                        }
                        break;
                    case 51:
                        if (themeIndex.equals("3")) {
                            view.setImageResource(R.drawable.map_view_icon_white);
                            return;
                        }
                        break;
                    case 52:
                        if (themeIndex.equals("4")) {
                            view.setImageResource(R.drawable.map_view_icon_black);
                            return;
                        }
                        break;
                    case 53:
                        if (themeIndex.equals("5")) {
                            view.setImageResource(R.drawable.map_view_icon_white);
                            return;
                        }
                        break;
                    // "6" to "9" get map_view_icon drawables named by digit.
                    case 54:
                        if (themeIndex.equals("6")) {
                            view.setImageResource(R.drawable.map_view_icon_6);
                            return;
                        }
                        break;
                    case 55:
                        if (themeIndex.equals("7")) {
                            view.setImageResource(R.drawable.map_view_icon_7);
                            return;
                        }
                        break;
                    case 56:
                        if (themeIndex.equals("8")) {
                            view.setImageResource(R.drawable.map_view_icon_8);
                            return;
                        }
                        break;
                    case 57:
                        if (themeIndex.equals("9")) {
                            view.setImageResource(R.drawable.map_view_icon_9);
                            return;
                        }
                        break;
                }
            }
            // White icon for null, unknown and colliding values.
            view.setImageResource(R.drawable.map_view_icon_white);
        }
    }

    /**
     * Sets the route-finder icon: find_route_icon_black for "2" and "4", find_route_icon_6 to
     * find_route_icon_9 for those digits, and find_route_icon_white otherwise.
     */
    public static final void setRouteIconColor(ImageView view, String themeIndex) {
        if (view != null) {
            // Null themeIndex bypasses the switch and ends at the white icon.
            if (themeIndex != null) {
                // Case labels are the hash codes of "0" to "9"; equals decides between applying
                // the case and breaking to the fallback.
                switch (themeIndex.hashCode()) {
                    // Theme "0": white icon, as for "1", "3" and "5".
                    case 48:
                        if (themeIndex.equals("0")) {
                            view.setImageResource(R.drawable.find_route_icon_white);
                            return;
                        }
                        break;
                    case 49:
                        if (themeIndex.equals("1")) {
                            view.setImageResource(R.drawable.find_route_icon_white);
                            return;
                        }
                        break;
                    // Theme "2" uses the black icon; "4" does too.
                    case 50:
                        if (themeIndex.equals("2")) {
                            view.setImageResource(R.drawable.find_route_icon_black);
                            return;
                        }
                        break;
                    case 51:
                        if (themeIndex.equals("3")) {
                            view.setImageResource(R.drawable.find_route_icon_white);
                            return;
                        }
                        break;
                    case 52:
                        if (themeIndex.equals("4")) {
                            view.setImageResource(R.drawable.find_route_icon_black);
                            return;
                        }
                        break;
                    case 53:
                        if (themeIndex.equals("5")) {
                            view.setImageResource(R.drawable.find_route_icon_white);
                            return;
                        }
                        break;
                    // "6" to "9" map to find_route_icon_6 to find_route_icon_9.
                    case 54:
                        if (themeIndex.equals("6")) {
                            view.setImageResource(R.drawable.find_route_icon_6);
                            return;
                        }
                        break;
                    case 55:
                        if (themeIndex.equals("7")) {
                            view.setImageResource(R.drawable.find_route_icon_7);
                            return;
                        }
                        break;
                    case 56:
                        if (themeIndex.equals("8")) {
                            view.setImageResource(R.drawable.find_route_icon_8);
                            return;
                        }
                        break;
                    case 57:
                        if (themeIndex.equals("9")) {
                            view.setImageResource(R.drawable.find_route_icon_9);
                            return;
                        }
                        break;
                }
            }
            // Fallback white icon, shared with "0", "1", "3" and "5".
            view.setImageResource(R.drawable.find_route_icon_white);
        }
    }

    /**
     * Sets the history icon: ic_history_black for "2" and "4", ic_history_6 to ic_history_9 for
     * those digits, and ic_history_white for everything else, null included.
     */
    public static final void setHistoryIconColor(ImageView view, String themeIndex) {
        if (view != null) {
            // Null themeIndex shows ic_history_white.
            if (themeIndex != null) {
                // For example "8" hashes to 56 and passes equals, selecting ic_history_8; "88"
                // hashes to 56*31+56 = 1792 and gets the white fallback.
                switch (themeIndex.hashCode()) {
                    // Theme "0" shares the white icon with "1", "3" and "5".
                    case 48:
                        if (themeIndex.equals("0")) {
                            view.setImageResource(R.drawable.ic_history_white);
                            return;
                        }
                        break;
                    case 49:
                        if (themeIndex.equals("1")) {
                            view.setImageResource(R.drawable.ic_history_white);
                            return;
                        }
                        break;
                    // Theme "2" is one of the two black-icon cases.
                    case 50:
                        if (themeIndex.equals("2")) {
                            view.setImageResource(R.drawable.ic_history_black);
                            return;
                        }
                        break;
                    case 51:
                        if (themeIndex.equals("3")) {
                            view.setImageResource(R.drawable.ic_history_white);
                            return;
                        }
                        break;
                    case 52:
                        if (themeIndex.equals("4")) {
                            view.setImageResource(R.drawable.ic_history_black);
                            return;
                        }
                        break;
                    case 53:
                        if (themeIndex.equals("5")) {
                            view.setImageResource(R.drawable.ic_history_white);
                            return;
                        }
                        break;
                    // "6" to "9" each use their numbered history icon.
                    case 54:
                        if (themeIndex.equals("6")) {
                            view.setImageResource(R.drawable.ic_history_6);
                            return;
                        }
                        break;
                    case 55:
                        if (themeIndex.equals("7")) {
                            view.setImageResource(R.drawable.ic_history_7);
                            return;
                        }
                        break;
                    case 56:
                        if (themeIndex.equals("8")) {
                            view.setImageResource(R.drawable.ic_history_8);
                            return;
                        }
                        break;
                    case 57:
                        if (themeIndex.equals("9")) {
                            view.setImageResource(R.drawable.ic_history_9);
                            return;
                        }
                        break;
                }
            }
            // White icon for every value not matched above.
            view.setImageResource(R.drawable.ic_history_white);
        }
    }

    /**
     * Sets the compass image: compass_img_black for "2" and "4", compass_img_6 to compass_img_9
     * for those digits, and compass_img_white for "0", "1", "3", "5", null and any other string.
     */
    public static final void setCompassIconColor(ImageView view, String themeIndex) {
        if (view != null) {
            // A null themeIndex goes to compass_img_white.
            if (themeIndex != null) {
                // Each label is the hash of one digit string; equals confirms it, so a hash
                // collision still falls to white.
                switch (themeIndex.hashCode()) {
                    // Theme "0": white image.
                    case 48:
                        if (themeIndex.equals("0")) {
                            view.setImageResource(R.drawable.compass_img_white);
                            return;
                        }
                        break;
                    case 49:
                        if (themeIndex.equals("1")) {
                            view.setImageResource(R.drawable.compass_img_white);
                            return;
                        }
                        break;
                    // Theme "2" takes the black image, as does "4".
                    case 50:
                        if (themeIndex.equals("2")) {
                            view.setImageResource(R.drawable.compass_img_black);
                            return;
                        }
                        break;
                    case 51:
                        if (themeIndex.equals("3")) {
                            view.setImageResource(R.drawable.compass_img_white);
                            return;
                        }
                        break;
                    case 52:
                        if (themeIndex.equals("4")) {
                            view.setImageResource(R.drawable.compass_img_black);
                            return;
                        }
                        break;
                    case 53:
                        if (themeIndex.equals("5")) {
                            view.setImageResource(R.drawable.compass_img_white);
                            return;
                        }
                        break;
                    // "6" to "9" select the numbered compass images.
                    case 54:
                        if (themeIndex.equals("6")) {
                            view.setImageResource(R.drawable.compass_img_6);
                            return;
                        }
                        break;
                    case 55:
                        if (themeIndex.equals("7")) {
                            view.setImageResource(R.drawable.compass_img_7);
                            return;
                        }
                        break;
                    case 56:
                        if (themeIndex.equals("8")) {
                            view.setImageResource(R.drawable.compass_img_8);
                            return;
                        }
                        break;
                    case 57:
                        if (themeIndex.equals("9")) {
                            view.setImageResource(R.drawable.compass_img_9);
                            return;
                        }
                        break;
                }
            }
            // White fallback, the same as for "0", "1", "3" and "5".
            view.setImageResource(R.drawable.compass_img_white);
        }
    }

    /**
     * Sets the theme-picker icon itself: theme_icon_black for "2" and "4", theme_icon_6 to
     * theme_icon_9 for those digits, and theme_icon_white for every other value including null,
     * the same grouping as the other icon binders.
     */
    public static final void setThemeIconColor(ImageView view, String themeIndex) {
        if (view != null) {
            // Null themeIndex skips to theme_icon_white.
            if (themeIndex != null) {
                // "9" hashes to 57, the last label; anything outside "0" to "9" finds no case and
                // uses the fallback.
                switch (themeIndex.hashCode()) {
                    // Theme "0" shows the white icon, shared with "1", "3" and "5".
                    case 48:
                        if (themeIndex.equals("0")) {
                            view.setImageResource(R.drawable.theme_icon_white);
                            return;
                        }
                        break;
                    case 49:
                        if (themeIndex.equals("1")) {
                            view.setImageResource(R.drawable.theme_icon_white);
                            return;
                        }
                        break;
                    // Theme "2" is one of two black-icon cases; "4" is the other.
                    case 50:
                        if (themeIndex.equals("2")) {
                            view.setImageResource(R.drawable.theme_icon_black);
                            return;
                        }
                        break;
                    case 51:
                        if (themeIndex.equals("3")) {
                            view.setImageResource(R.drawable.theme_icon_white);
                            return;
                        }
                        break;
                    case 52:
                        if (themeIndex.equals("4")) {
                            view.setImageResource(R.drawable.theme_icon_black);
                            return;
                        }
                        break;
                    case 53:
                        if (themeIndex.equals("5")) {
                            view.setImageResource(R.drawable.theme_icon_white);
                            return;
                        }
                        break;
                    // "6" to "9" use theme_icon drawables named by digit.
                    case 54:
                        if (themeIndex.equals("6")) {
                            view.setImageResource(R.drawable.theme_icon_6);
                            return;
                        }
                        break;
                    case 55:
                        if (themeIndex.equals("7")) {
                            view.setImageResource(R.drawable.theme_icon_7);
                            return;
                        }
                        break;
                    case 56:
                        if (themeIndex.equals("8")) {
                            view.setImageResource(R.drawable.theme_icon_8);
                            return;
                        }
                        break;
                    case 57:
                        if (themeIndex.equals("9")) {
                            view.setImageResource(R.drawable.theme_icon_9);
                            return;
                        }
                        break;
                }
            }
            // White icon for null, unknown and colliding values, the same as the result for "0",
            // "1", "3" and "5".
            view.setImageResource(R.drawable.theme_icon_white);
        }
    }
}
