package com.renbero.speedometer.speedcamera;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies the language stored under "language" (for example "en" or "zh_TW") to a context.
 */
public class LocaleManager {

    private final SharedPreferences prefs;

    public LocaleManager(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    // With nothing stored, the device language is used.
    public String getLanguage() {
        return LocaleSelectionPolicy.choose(prefs.getString("language", null), () -> Locale.getDefault().getLanguage());
    }

    public Context setLocale(Context context) {
        Locale locale = localeForLanguage(getLanguage());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    // "zh_TW" and "zh-TW" both give language "zh", country "TW".
    public static Locale localeForLanguage(String language) {
        String[] parts = language.split("[_-]");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(language);
    }
}
