/*
 * Runs a Directions request off the main thread and delivers the outcome on the main looper.
 * execute reports the start, then a daemon worker downloads the URL from the subclass's
 * constructURL, parses it into Route objects, picks the one with the smallest distance and posts
 * success. A RouteException or runtime exception is posted as a failure instead. parse and
 * decodePolyline are package-level helpers that turn the JSON body into routes.
 */
package com.melrivia.android.utilities.route;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the Directions web API for a route on a background thread and reports to the listener on the
 * main thread: onRoutingStart, then onRoutingSuccess or onRoutingFailure.
 */
public abstract class AbstractRouting {

    /**
     * Only driving is defined; getValue gives the string sent as the mode parameter.
     */
    public enum TravelMode {
        DRIVING("driving");

        private final String value;

        TravelMode(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private final RoutingListener listener;
    /**
     * Bound to the main looper, so each callback posted through it runs on the main thread
     * whatever thread called execute.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected AbstractRouting(RoutingListener listener) {
        this.listener = listener;
    }

    /** The full request URL, query included. */
    protected abstract String constructURL() throws RouteException;

    /**
     * Starts the request. onRoutingStart is reported first (at once when called on the main
     * thread); the answer follows later.
     */
    public void execute() {
        Runnable start = () -> {
            if (listener != null) {
                listener.onRoutingStart();
            }
        };
        // Off the main thread the start callback is posted instead, but it is queued before the
        // worker starts, so it still runs before the result.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            post(start);
        }
        Thread worker = new Thread(() -> {
            try {
                final List<Route> routes = parse(download(constructURL()));
                // Index of the route with the smallest total distance; ties keep the earlier
                // route, e.g. distances 5000, 4200, 4200 give index 1.
                int shortest = 0;
                for (int i = 1; i < routes.size(); i++) {
                    if (routes.get(i).getDistanceValue() < routes.get(shortest).getDistanceValue()) {
                        shortest = i;
                    }
                }
                final int shortestIndex = shortest;
                post(() -> {
                    if (listener != null) {
                        listener.onRoutingSuccess(routes, shortestIndex);
                    }
                });
            } catch (RouteException | RuntimeException e) {
                // Runtime exceptions from building, downloading or parsing are wrapped so the
                // failure callback receives a RouteException.
                final RouteException failure = e instanceof RouteException ? (RouteException) e
                        : new RouteException("Route request failed", e);
                post(() -> {
                    if (listener != null) {
                        listener.onRoutingFailure(failure);
                    }
                });
            }
        }, "routing");
        // A daemon thread does not hold the JVM open while waiting for the answer.
        worker.setDaemon(true);
        worker.start();
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static String download(String url) throws RouteException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            // Status 400 and above reads the error stream, whose body parse can still turn into a
            // status error; a null stream becomes an "HTTP code" failure.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                throw new RouteException("HTTP " + code, connection.getResponseMessage());
            }
            // The body is closed even when reading fails; bytes are gathered first and decoded as
            // UTF-8 at the end, so characters split across 4096-byte reads stay intact.
            try (InputStream body = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = body.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new RouteException("Directions request failed", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Reads the Directions JSON: "status" must be "OK"; each of "routes" gives its
     * overview_polyline points and the sums of its legs' distance and duration.
     */
    static List<Route> parse(String json) throws RouteException {
        try {
            JSONObject answer = new JSONObject(json);
            String status = answer.optString("status");
            // Any status other than OK throws, carrying error_message when the answer has one.
            if (!"OK".equals(status)) {
                throw new RouteException(status, answer.optString("error_message"));
            }
            JSONArray jsonRoutes = answer.getJSONArray("routes");
            List<Route> routes = new ArrayList<>();
            for (int i = 0; i < jsonRoutes.length(); i++) {
                JSONObject jsonRoute = jsonRoutes.getJSONObject(i);
                List<LatLng> points = decodePolyline(jsonRoute.getJSONObject("overview_polyline").getString("points"));
                JSONArray legs = jsonRoute.getJSONArray("legs");
                // Distances and durations are summed over legs, so a route through two waypoints
                // with legs of 1200, 800 and 500 metres reports 2500.
                int distance = 0;
                int duration = 0;
                for (int j = 0; j < legs.length(); j++) {
                    JSONObject leg = legs.getJSONObject(j);
                    distance += leg.getJSONObject("distance").getInt("value");
                    duration += leg.getJSONObject("duration").getInt("value");
                }
                routes.add(new Route(points, distance, duration));
            }
            // An OK answer with an empty routes array still fails, so parse never returns an empty
            // list.
            if (routes.isEmpty()) {
                throw new RouteException("ZERO_RESULTS", "no route");
            }
            return routes;
        } catch (JSONException e) {
            throw new RouteException("Unreadable Directions answer", e);
        }
    }

    /**
     * Decodes an encoded polyline (the Directions format: 1e5 degrees, zig-zag, 5-bit chunks).
     */
    static List<LatLng> decodePolyline(String encoded) {
        List<LatLng> points = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < encoded.length()) {
            int[] value = new int[2];
            for (int k = 0; k < 2; k++) {
                int shift = 0;
                int result = 0;
                int b;
                do {
                    // After subtracting 63 each character holds 5 data bits plus the 0x20
                    // continuation flag; chunks are assembled least significant first.
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20 && index < encoded.length());
                // Undoes the zig-zag sign: odd results are negative, e.g. 3 gives -2 and 4 gives
                // 2.
                value[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            // Each pair is a delta from the previous point, so the running sums are absolute
            // coordinates in 1e-5 degrees.
            lat += value[0];
            lng += value[1];
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return points;
    }
}
