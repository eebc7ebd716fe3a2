// Stand-in for com.google.android.gms.maps.model.Polyline (Google Maps SDK): a line that the stand-in
// GoogleMap keeps in memory.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final String id;
    private final Runnable onRemove;
    private List<LatLng> points;
    private int color;

    /** Made by the stand-in GoogleMap.addPolyline. */
    public Polyline(String id, PolylineOptions options, Runnable onRemove) {
        this.id = id;
        this.onRemove = onRemove;
        this.points = new ArrayList<>(options.getPoints());
        this.color = options.getColor();
    }

    public final void remove() {
        onRemove.run();
    }

    public final void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public final List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public final int getColor() {
        return color;
    }
}
