// Stand-in for com.google.android.gms.location.LocationRequest (Google Play services fused location):
// the update interval a fused-location request asks for (priority and fastest interval are not kept,
// as device locations come from LocationManager).
package com.google.android.gms.location;

public final class LocationRequest {

    private long interval = 3600000L;

    public LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public final LocationRequest setPriority(int priority) {
        return this;
    }

    public final LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public final long getInterval() {
        return interval;
    }

    public final LocationRequest setFastestInterval(long millis) {
        return this;
    }
}
