// Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Maps SDK): the settings a marker
// is added with; only the position is kept, as nothing is drawn.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng position;

    public MarkerOptions() {
    }

    public final MarkerOptions position(LatLng latlng) {
        if (latlng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = latlng;
        return this;
    }

    public final MarkerOptions icon(BitmapDescriptor iconDescriptor) {
        return this;
    }

    public final MarkerOptions snippet(String snippet) {
        return this;
    }

    public final MarkerOptions anchor(float u, float v) {
        return this;
    }

    public final LatLng getPosition() {
        return position;
    }
}
