// Stand-in for com.google.android.gms.maps.model.PolylineOptions (Google Maps SDK): nothing is drawn,
// so the settings are not kept.
package com.google.android.gms.maps.model;

public final class PolylineOptions {

    public PolylineOptions() {
    }

    public final PolylineOptions add(LatLng point) {
        return this;
    }

    public final PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public final PolylineOptions width(float width) {
        return this;
    }

    public final PolylineOptions color(int color) {
        return this;
    }
}
