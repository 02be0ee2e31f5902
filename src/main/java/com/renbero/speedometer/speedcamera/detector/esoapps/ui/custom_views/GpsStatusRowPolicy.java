/*
 * Decides whether the status row must stack: true when the icon, signal and clock widths plus two
 * gaps exceed the available width.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.ui.custom_views;

public final class GpsStatusRowPolicy {
    public static final GpsStatusRowPolicy INSTANCE = new GpsStatusRowPolicy();

    private GpsStatusRowPolicy() {
    }

    public boolean stacked(int availableWidth, int iconWidth, int signalWidth, int timeWidth, int spacing) {
        return iconWidth + signalWidth + timeWidth + spacing * 2 > availableWidth;
    }
}
