// Stand-in for the Google Maps SDK (play-services-maps): served, but its map is drawn by Google Play
// services, which Robolectric lacks, so no map ever arrives. This one records what the app draws.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraPosition && ((CameraPosition) other).target.equals(target) && ((CameraPosition) other).zoom == zoom;
    }

    @Override
    public int hashCode() {
        return target.hashCode() * 31 + Float.hashCode(zoom);
    }
}
