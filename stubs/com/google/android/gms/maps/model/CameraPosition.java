// Stand-in for com.google.android.gms.maps.model.CameraPosition (Google Maps SDK): where the camera
// looks (target, zoom).
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    /**
     * Unlike the real class, this accepts a null target and has no tilt or bearing.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;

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
            return new CameraPosition(target, zoom);
        }
    }
}
