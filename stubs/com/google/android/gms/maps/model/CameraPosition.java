// Stand-in for com.google.android.gms.maps.model.CameraPosition (Google Maps SDK): where the camera
// looks (target, zoom, tilt, bearing).
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public final String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing + "}";
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;
        private float tilt;
        private float bearing;

        public Builder() {
        }

        public final Builder target(LatLng location) {
            this.target = location;
            return this;
        }

        public final Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public final CameraPosition build() {
            return new CameraPosition(target, zoom, tilt, bearing);
        }
    }
}
