// Stand-in for com.google.android.gms.maps.model.Polyline (Google Maps SDK): a line on the stand-in
// GoogleMap, which draws nothing, so the line keeps nothing.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {

    /** Made by the stand-in GoogleMap.addPolyline. */
    public Polyline() {
    }

    public final void remove() {
    }

    public final void setPoints(List<LatLng> points) {
    }
}
