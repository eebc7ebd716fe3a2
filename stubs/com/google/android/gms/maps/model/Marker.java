// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps SDK): a marker that the stand-in
// GoogleMap keeps in memory (its position and rotation; nothing is drawn).
package com.google.android.gms.maps.model;

public final class Marker {

    private final Runnable onRemove;
    private LatLng position;
    private float rotation;

    /** Made by the stand-in GoogleMap.addMarker. */
    public Marker(MarkerOptions options, Runnable onRemove) {
        this.onRemove = onRemove;
        this.position = options.getPosition();
    }

    public final void remove() {
        onRemove.run();
    }

    public final void setPosition(LatLng latlng) {
        if (latlng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = latlng;
    }

    public final LatLng getPosition() {
        return position;
    }

    public final void setIcon(BitmapDescriptor iconDescriptor) {
    }

    public final void setSnippet(String snippet) {
    }

    public final void showInfoWindow() {
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final float getRotation() {
        return rotation;
    }
}
