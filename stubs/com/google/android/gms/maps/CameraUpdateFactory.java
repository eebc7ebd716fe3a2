// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Maps SDK).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    /**
     * These limits are fixed, while the real map's zoom limits vary with map type and place.
     */
    static final float MIN_ZOOM = 2.0f;
    static final float MAX_ZOOM = 21.0f;

    private CameraUpdateFactory() {
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((current, w, h, density) ->
                new CameraPosition(current.target, clampZoom(zoom)));
    }

    public static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate((current, w, h, density) ->
                new CameraPosition(current.target, clampZoom(current.zoom + amount)));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate((current, w, h, density) -> new CameraPosition(cameraPosition.target,
                clampZoom(cameraPosition.zoom)));
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((current, w, h, density) ->
                new CameraPosition(latLng, current.zoom));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, w, h, density) ->
                new CameraPosition(latLng, clampZoom(zoom)));
    }

    /**
     * Centres the box and takes the largest zoom at which it fits inside the view less the padding
     * on each side (Web Mercator, 256 dp tiles).
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        // This never fails before layout, because GoogleMap passes the screen size when the view
        // has none, whereas the real map throws IllegalStateException for this overload until the
        // map is laid out.
        return new CameraUpdate((current, w, h, density) -> {
            double west = bounds.southwest.longitude;
            double east = bounds.northeast.longitude;
            double lngSpan = east >= west ? east - west : east + 360.0 - west;
            double ySouth = mercatorY(bounds.southwest.latitude);
            double yNorth = mercatorY(bounds.northeast.latitude);
            double tile = 256.0 * density;
            double availableW = Math.max(1, w - 2 * padding);
            double availableH = Math.max(1, h - 2 * padding);
            double zoomW = lngSpan <= 0 ? MAX_ZOOM : log2(availableW * 360.0 / (tile * lngSpan));
            double zoomH = yNorth - ySouth <= 0 ? MAX_ZOOM : log2(availableH * 2.0 * Math.PI / (tile * (yNorth - ySouth)));
            float zoom = clampZoom((float) Math.min(zoomW, zoomH));
            double centerLat = Math.toDegrees(Math.atan(Math.sinh((ySouth + yNorth) / 2.0)));
            double centerLng = west + lngSpan / 2.0;
            return new CameraPosition(new LatLng(centerLat, centerLng), zoom);
        });
    }

    private static double mercatorY(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double rad = Math.toRadians(lat);
        return Math.log(Math.tan(Math.PI / 4.0 + rad / 2.0));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2.0);
    }
}
