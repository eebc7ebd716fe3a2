package com.melrivia.android.utilities.route;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * One route of a Directions answer: its path (decoded from the overview polyline) and its total
 * distance and duration over all legs.
 */
public class Route {

    private final List<LatLng> points;
    private final int distanceValue;
    private final int durationValue;

    public Route(List<LatLng> points, int distanceValue, int durationValue) {
        this.points = new ArrayList<>(points);
        this.distanceValue = distanceValue;
        this.durationValue = durationValue;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    /** Metres. */
    public int getDistanceValue() {
        return distanceValue;
    }

    /** Seconds. */
    public int getDurationValue() {
        return durationValue;
    }
}
