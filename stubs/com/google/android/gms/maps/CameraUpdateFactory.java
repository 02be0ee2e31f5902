// Stand-in for the Google Maps SDK (play-services-maps): served, but its map is drawn by Google Play
// services, which Robolectric lacks, so no map ever arrives. This one records what the app draws.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, Float.NaN);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }

    /** Centres the bounds and takes the largest zoom at which they fit the view inside the padding (256 px tiles, Web Mercator). */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        double lngShare = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
        double latShare = (mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude)) / (2 * Math.PI);
        double zoom = Math.min(fit(width - 2 * padding, lngShare), fit(height - 2 * padding, latShare));
        return new CameraUpdate(bounds.getCenter(), (float) Math.min(zoom, MAX_ZOOM));
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double fit(int pixels, double worldShare) {
        return worldShare <= 0 ? MAX_ZOOM : Math.log(pixels / (256.0 * worldShare)) / Math.log(2);
    }
}
