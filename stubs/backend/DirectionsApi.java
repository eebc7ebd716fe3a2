package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in replacement for the Google Directions web API, which the app's Routing class calls
 * (GET {base}?origin=lat,lng&destination=lat,lng[&waypoints=lat,lng|lat,lng]&mode=driving&key=...;
 * the app takes its base URL from the system property "melrivia.directionsUrl").
 *
 * The route is computed from the request: straight segments from the origin through the waypoints to
 * the destination, each segment one leg. A leg's distance is the great-circle (haversine) distance and
 * its duration that distance at an assumed driving speed of 50 km/h. The answer holds what the app
 * reads, in the Directions JSON shape: "status" and "routes" with "legs" (distance and duration
 * values) and "overview_polyline" (encoded polyline of the path, each segment split into points about
 * 250 m apart). Errors follow the service's statuses, with "error_message": REQUEST_DENIED without a
 * key, INVALID_REQUEST without origin or destination, NOT_FOUND when a point is not "lat,lng".
 */
public final class DirectionsApi {

    /** The path the app calls, as on the live service. */
    public static final String PATH = "/maps/api/directions/json";

    private static final double EARTH_RADIUS_M = 6371008.8;
    private static final double POINT_SPACING_M = 250.0;
    private static final int MAX_POINTS_PER_LEG = 200;
    private static final double SPEED_KMH = 50.0;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();

    private DirectionsApi() {
    }

    public static void register(HttpServer server) {
        server.createContext(PATH, DirectionsApi::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        byte[] body = GSON.toJson(route(query(exchange.getRequestURI().getRawQuery()))).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Computes the answer for the given query parameters. */
    static JsonObject route(Map<String, String> params) {
        String key = params.get("key");
        if (key == null || key.trim().isEmpty()) {
            return error("REQUEST_DENIED", "You must use an API key to authenticate each request to Google Maps Platform APIs.");
        }
        String origin = params.get("origin");
        String destination = params.get("destination");
        if (origin == null || origin.isEmpty() || destination == null || destination.isEmpty()) {
            return error("INVALID_REQUEST", "Invalid request. Missing the 'origin' or 'destination' parameter.");
        }
        List<String> texts = new ArrayList<>();
        texts.add(origin);
        String waypoints = params.get("waypoints");
        if (waypoints != null && !waypoints.isEmpty()) {
            texts.addAll(Arrays.asList(waypoints.split("\\|")));
        }
        texts.add(destination);

        List<double[]> points = new ArrayList<>();
        for (String text : texts) {
            double[] point = parsePoint(text);
            if (point == null) {
                return error("NOT_FOUND", "At least one of the locations could not be geocoded.");
            }
            points.add(point);
        }

        JsonArray legs = new JsonArray();
        List<double[]> path = new ArrayList<>();
        path.add(points.get(0));
        for (int i = 0; i + 1 < points.size(); i++) {
            double[] from = points.get(i);
            double[] to = points.get(i + 1);
            double meters = haversine(from, to);
            int pieces = (int) Math.max(1, Math.min(MAX_POINTS_PER_LEG, Math.ceil(meters / POINT_SPACING_M)));
            for (int k = 1; k <= pieces; k++) {
                double f = (double) k / pieces;
                path.add(new double[]{from[0] + (to[0] - from[0]) * f, from[1] + (to[1] - from[1]) * f});
            }
            JsonObject leg = new JsonObject();
            leg.add("distance", value(Math.round(meters)));
            leg.add("duration", value(Math.round(meters / (SPEED_KMH * 1000.0 / 3600.0))));
            legs.add(leg);
        }

        JsonObject overview = new JsonObject();
        overview.addProperty("points", encode(path));
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        route.add("overview_polyline", overview);
        JsonArray routes = new JsonArray();
        routes.add(route);

        JsonObject answer = new JsonObject();
        answer.add("routes", routes);
        answer.addProperty("status", "OK");
        return answer;
    }

    private static JsonObject error(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error_message", message);
        answer.add("routes", new JsonArray());
        answer.addProperty("status", status);
        return answer;
    }

    /** "lat,lng" in degrees, or null. */
    static double[] parsePoint(String text) {
        String[] parts = text.trim().split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            if (lat < -90 || lat > 90 || lng < -180 || lng > 180 || Double.isNaN(lat) || Double.isNaN(lng)) {
                return null;
            }
            return new double[]{lat, lng};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double haversine(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]);
        double lat2 = Math.toRadians(b[0]);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    /** The encoded polyline format of the Directions API (1e5 degrees, zig-zag, 5-bit chunks). */
    static String encode(List<double[]> path) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : path) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : (value << 1);
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    private static JsonObject value(long value) {
        JsonObject object = new JsonObject();
        object.addProperty("value", value);
        return object;
    }

    static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // a malformed pair is skipped
            }
        }
        return params;
    }
}
