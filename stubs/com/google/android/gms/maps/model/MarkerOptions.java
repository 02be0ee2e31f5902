// Stand-in for the Google Maps SDK (play-services-maps): served, but its map is drawn by Google Play
// services, which Robolectric lacks, so no map ever arrives. This one records what the app draws.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
