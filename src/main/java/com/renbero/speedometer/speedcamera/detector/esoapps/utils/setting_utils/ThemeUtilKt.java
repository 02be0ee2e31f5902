/*
 * Builds the fixed, ordered catalogue of ten app themes, each with a numeric id, a localized name
 * and the drawables used to display it. Ids run from 0 to 9 in insertion order, so each id also
 * equals its index in the returned list. Every call builds a fresh list, and every entry starts
 * with its final flag set to false.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.utils.setting_utils;

import android.content.Context;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models.AppTheme;

import java.util.ArrayList;
import java.util.List;

public abstract class ThemeUtilKt {
    /**
     * context must not be null, because getString is called on it directly for each entry; a null
     * context throws NullPointerException before any list is returned.
     */
    public static final List<AppTheme> getAppThemesList(Context context) {
        List<AppTheme> themeList = new ArrayList<>();

        // Arguments for each entry, in order: id, localized name, the not-selected and selected
        // rectangle drawables, the check icon, the circle drawable, and a flag passed as false.
        themeList.add(
            new AppTheme(
                0,
               context.getString(R.string.themeWhiteOnDarkBlue),
                R.drawable.not_selected_rec_theme_1_navy,
                R.drawable.selected_rec_theme_1_navy,
                R.drawable.ic_check_white,
                R.drawable.circle_theme_1_navy,
                false
                )
            );
        themeList.add(
            new AppTheme(
                1,
              context.getString(R.string.themeWhiteOnDarkestAlice),
                R.drawable.not_selected_rec_theme_2_alice,
                R.drawable.selected_rec_theme_2_alice,
                R.drawable.ic_check_white,
                R.drawable.circle_theme_2_alice,
                false
            )
        );
        // Ids 2, 4, 8 and 9 use the black check icon, while the other six entries use the white
        // one.
        themeList.add(
            new AppTheme(
                2,
                context.getString(R.string.themeBlackOnWhite),
                R.drawable.not_selected_rec_theme_3_white,
                R.drawable.selected_rec_theme_3_white,
                R.drawable.ic_check_black,
                R.drawable.circle_theme_3_white,
                false
            )
        );
        themeList.add(
            new AppTheme(
                3,
                context.getString(R.string.themeWhiteOnBlack),
                R.drawable.not_selected_rec_theme_4_black,
                R.drawable.selected_rec_theme_4_black,
                R.drawable.ic_check_white,
                R.drawable.circle_theme_4_black,
                false
            )
        );
        themeList.add(
            new AppTheme(
                4,
                context.getString(R.string.themeOldClock),
                R.drawable.not_selected_rec_theme_5_old_clock,
                R.drawable.selected_rec_theme_5_old_clock,
                R.drawable.ic_check_black,
                R.drawable.circle_theme_5_old_clock,
                false
            )
        );
        themeList.add(
            new AppTheme(
                5,
               context.getString(R.string.themeYellowOnPurple),
                R.drawable.not_selected_rec_theme_6_purple,
                R.drawable.selected_rec_theme_6_purple,
                R.drawable.ic_check_white,
                R.drawable.circle_theme_6_purple,
                false
            )
        );
        themeList.add(
            new AppTheme(
                6,
              context.getString(R.string.themeCyanOnBlack),
                R.drawable.not_selected_rec_theme_7_cyan,
                R.drawable.selected_rec_theme_7_cyan,
                R.drawable.ic_check_white,
                R.drawable.circle_theme_7_cyan,
                false
            )
        );
        themeList.add(
            new AppTheme(
                7,
                context.getString(R.string.themeDarkPinkOnBlack),
                R.drawable.not_selected_rec_theme_8_pink,
                R.drawable.selected_rec_theme_8_pink,
                R.drawable.ic_check_white,
                R.drawable.circle_theme_8_pink,
                false
            )
        );
        themeList.add(
            new AppTheme(
                8,
               context.getString(R.string.themeYellowOnBlack),
                R.drawable.not_selected_rec_theme_9_yellow,
                R.drawable.selected_rec_theme_9_yellow,
                R.drawable.ic_check_black,
                R.drawable.circle_theme_9_yellow,
                false
            )
        );
        themeList.add(
            new AppTheme(
                9,
                context.getString(R.string.themeGreenOnBlack),
                R.drawable.not_selected_rec_theme_10_green,
                R.drawable.selected_rec_theme_10_green,
                R.drawable.ic_check_black,
                R.drawable.circle_theme_10_green,
                false
            )
        );

        // The caller receives a new mutable ArrayList, so changes to it never reach later calls,
        // which build their own list.
        return themeList;
    }
}
