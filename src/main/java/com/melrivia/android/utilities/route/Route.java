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
    private final String distanceText;
    private final String durationText;

    public Route(List<LatLng> points, int distanceValue, String distanceText, int durationValue, String durationText) {
        this.points = new ArrayList<>(points);
        this.distanceValue = distanceValue;
        this.distanceText = distanceText;
        this.durationValue = durationValue;
        this.durationText = durationText;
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

    public String getDistanceText() {
        return distanceText;
    }

    public String getDurationText() {
        return durationText;
    }
}
