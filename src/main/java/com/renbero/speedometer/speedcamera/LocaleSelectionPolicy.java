/*
 * Picks a locale: a non-blank preferred value is returned untrimmed, otherwise the supplier's
 * value, which is only called then, falling back to "en" when null or empty.
 */
package com.renbero.speedometer.speedcamera;

import java.util.function.Supplier;

public abstract class LocaleSelectionPolicy {

    public static String choose(String preferredLocale, Supplier<String> defaultLocaleSupplier) {
        if (preferredLocale != null && !preferredLocale.trim().isEmpty()) {
            return preferredLocale;
        }
        String defaultLocale = defaultLocaleSupplier.get();
        if (defaultLocale == null || defaultLocale.isEmpty()) {
            return "en";
        }
        return defaultLocale;
    }
}
