/*
 * Turns a Builder's settings into the request URL that AbstractRouting downloads. The Builder
 * collects travel mode, listener, waypoints and key; build hands them to a Routing, and
 * constructURL, called on the worker thread, places the end points as origin and destination and
 * joins the middle ones.
 */
package com.melrivia.android.utilities.route;

import com.google.android.gms.maps.model.LatLng;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * A route request to the Directions web API through the given waypoints: the first is the origin,
 * the last the destination, and any in between are passed as waypoints. The endpoint is the system
 * property "melrivia.directionsUrl" when set, otherwise Google's Directions endpoint.
 */
public class Routing extends AbstractRouting {

    public static final String DIRECTIONS_URL_PROPERTY = "melrivia.directionsUrl";
    public static final String DEFAULT_DIRECTIONS_URL = "https://maps.googleapis.com/maps/api/directions/json";

    private final TravelMode travelMode;
    private final List<LatLng> waypoints;
    private final String key;

    private Routing(Builder builder) {
        super(builder.listener);
        this.travelMode = builder.travelMode;
        this.waypoints = builder.waypoints;
        this.key = builder.key;
    }

    @Override
    protected String constructURL() throws RouteException {
        // Fewer than two points fails here, so the listener gets onRoutingFailure with
        // INVALID_REQUEST and no request is sent.
        if (waypoints == null || waypoints.size() < 2) {
            throw new RouteException("INVALID_REQUEST", "a route needs an origin and a destination");
        }
        // Reading the property on each call lets it change between requests.
        StringBuilder url = new StringBuilder(System.getProperty(DIRECTIONS_URL_PROPERTY, DEFAULT_DIRECTIONS_URL));
        url.append("?origin=").append(point(waypoints.get(0)));
        url.append("&destination=").append(point(waypoints.get(waypoints.size() - 1)));
        if (waypoints.size() > 2) {
            StringBuilder via = new StringBuilder();
            // Middle points are joined with '|' and the whole list is URL-encoded, e.g. two stops
            // give 10.000000,20.000000|11.000000,21.000000, whose separators encode to %7C and
            // %2C.
            for (int i = 1; i < waypoints.size() - 1; i++) {
                if (via.length() > 0) {
                    via.append('|');
                }
                via.append(point(waypoints.get(i)));
            }
            url.append("&waypoints=").append(encode(via.toString()));
        }
        url.append("&mode=").append(travelMode.getValue());
        if (key != null) {
            url.append("&key=").append(encode(key));
        }
        return url.toString();
    }

    private static String point(LatLng latLng) {
        // Locale.US keeps the decimal point a dot; a comma decimal would break the comma-separated
        // pair.
        return String.format(Locale.US, "%.6f,%.6f", latLng.latitude, latLng.longitude);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        private TravelMode travelMode = TravelMode.DRIVING;
        private RoutingListener listener;
        /**
         * Defaults to an empty list, so a Builder with no waypoints set builds a request that
         * fails in constructURL.
         */
        private List<LatLng> waypoints = new ArrayList<>();
        private String key;

        public Builder travelMode(TravelMode travelMode) {
            this.travelMode = travelMode;
            return this;
        }

        public Builder withListener(RoutingListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Both overloads copy into a new list, so later changes to the caller's array or list do
         * not reach the request.
         */
        public Builder waypoints(LatLng... points) {
            this.waypoints = new ArrayList<>(Arrays.asList(points));
            return this;
        }

        public Builder waypoints(List<LatLng> points) {
            this.waypoints = new ArrayList<>(points);
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Routing build() {
            return new Routing(this);
        }
    }
}
