// Stand-in for com.google.android.gms.location.LocationRequest (Google Play services fused location):
// the priority and intervals a fused-location request asks for.
package com.google.android.gms.location;

public final class LocationRequest {

    /** PRIORITY_BALANCED_POWER_ACCURACY until set. */
    private int priority = 102;
    private long interval = 3600000L;
    private long fastestInterval = 600000L;

    public LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public final LocationRequest setPriority(int priority) {
        this.priority = priority;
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
        this.fastestInterval = millis;
        return this;
    }
}
