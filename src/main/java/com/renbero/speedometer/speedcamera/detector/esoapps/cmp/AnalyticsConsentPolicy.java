/*
 * Parses the stored consent-mode string and decides whether analytics may run. It allows
 * collection only for a GRANTED fourth digit when both flags are also true.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.cmp;

public final class AnalyticsConsentPolicy {

    public static final AnalyticsConsentPolicy INSTANCE = new AnalyticsConsentPolicy();

    private AnalyticsConsentPolicy() {
    }

    // Expects four digits 0-4; the fourth one carries the analytics choice.
    public final AnalyticsChoice choice(String raw) {
        if (raw == null) return AnalyticsChoice.UNKNOWN;
        // Any other length, or any character outside 0-4, gives INVALID; for example, "1115" and
        // "111" both fail.
        if (raw.length() != 4 || raw.chars().anyMatch(ch -> ch < '0' || ch >= '5')) {
            return AnalyticsChoice.INVALID;
        }
        return switch (raw.charAt(3)) {
            case '0' -> AnalyticsChoice.UNKNOWN;
            case '1' -> AnalyticsChoice.GRANTED;
            case '2' -> AnalyticsChoice.DENIED;
            case '3' -> AnalyticsChoice.NOT_APPLICABLE;
            // Digit 4 falls through to NOT_CONFIGURED.
            default -> AnalyticsChoice.NOT_CONFIGURED;
        };
    }

    public final boolean allows(String raw, boolean privacyOptionsReady, boolean requestResolved) {
        return requestResolved && privacyOptionsReady && choice(raw) == AnalyticsChoice.GRANTED;
    }
}
