/*
 * Builds the selectable language list from three parallel string-array resources, pairing entries
 * by position and flagging the one whose symbol matches the requested symbol. getLangTitleBySymbol
 * reuses that list to look up a display title, so both methods depend on the arrays staying
 * aligned in the same order.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.utils.setting_utils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.renbero.speedometer.speedcamera.detector.R;
import com.renbero.speedometer.speedcamera.detector.esoapps.data.models.ui_models.AppLanguage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class LangUtilKt {
    public static final List<AppLanguage> getLanguageList(Context context, String symbolToSelect) {
        List<String> symbolsArray = new ArrayList<>();
        List<String> titlesArray = new ArrayList<>();
        List<String> langTitlesArray = new ArrayList<>();
        List<AppLanguage> appLanguagesList = new ArrayList<>();

        if (context != null) {
            String[] symbols = context.getResources().getStringArray(R.array.lang_list);
            symbolsArray = CollectionsKt.listOf(Arrays.copyOf(symbols, symbols.length));
            String[] titles = context.getResources().getStringArray(R.array.lang_names_list);
            titlesArray = CollectionsKt.listOf(Arrays.copyOf(titles, titles.length));
            String[] langTitles = context.getResources().getStringArray(R.array.languageTitle);
            langTitlesArray = CollectionsKt.listOf(Arrays.copyOf(langTitles, langTitles.length));

            // The loop runs once per languageTitle entry and uses the same counter to index
            // lang_list and lang_names_list, so those arrays must be at least as long or get
            // throws IndexOutOfBoundsException.
            int index = 0;
            for (String ignored : langTitlesArray) {
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                appLanguagesList.add(
                        new AppLanguage(
                                titlesArray.get(index), langTitlesArray.get(index), symbolsArray.get(index),
                                Intrinsics.areEqual(symbolToSelect, symbolsArray.get(index))
                        )
                );
                index++;
            }
        }

        return appLanguagesList;
    }

    public static final String getLangTitleBySymbol(Context context, String symbol) {
        List<AppLanguage> langsList = new ArrayList<>();
        langsList = getLanguageList(context, symbol);
        // This default is returned for a null context, which gives an empty list, or when no
        // symbol matches; with duplicate symbols the last match wins because the loop never
        // breaks.
        String langTitle = "English";
        for (AppLanguage langItem : langsList) {
            if (Intrinsics.areEqual(langItem.getSymbol(), symbol)) {
                langTitle = langItem.getTitleToShow();
            }
        }
        return langTitle;
    }
}
