// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps SDK): a marker that the stand-in
// GoogleMap keeps in memory.
package com.google.android.gms.maps.model;

public final class Marker {

    private final String id;
    private final Runnable onRemove;
    private LatLng position;
    private BitmapDescriptor icon;
    private String snippet;
    private float rotation;
    private boolean infoWindowShown;

    /** Made by the stand-in GoogleMap.addMarker. */
    public Marker(String id, MarkerOptions options, Runnable onRemove) {
        this.id = id;
        this.onRemove = onRemove;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.snippet = options.getSnippet();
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
        this.icon = iconDescriptor;
    }

    public final void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public final String getSnippet() {
        return snippet;
    }

    public final void showInfoWindow() {
        infoWindowShown = true;
    }

    public final boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final float getRotation() {
        return rotation;
    }
}
