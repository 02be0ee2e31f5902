/*
 * Screens reported in screen_view events; each name is sent lower-cased.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.analytics;

public enum UxScreen {

    DASHBOARD,
    HUD,
    SPEEDOMETER_FULLSCREEN,
    MAP,
    SETTINGS,
    RESULT,
    HISTORY,
    PAYWALL,
    SPLASH,
    PERMISSIONS,
    COMPASS,
    LANGUAGE,
    THEME,
    PRIVACY
}
