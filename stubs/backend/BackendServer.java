package backend;

import backend.Http.Fail;
import backend.Http.Obj;
import backend.Http.Req;
import backend.Http.Route;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * Stand-in replacement for the app's backend server, used by the tests and the start command.
 *
 * A small HTTP server on a loopback port that answers the app's calls under the live server's
 * paths ("/api/beforeauth/...", "/api/auth/...", "/api/driverauth/...", "/api/common/..."), always
 * with HTTP 200 and a JSON object carrying "status" and "message". Each area registers its paths
 * (AccountApi, ProfileApi, RideApi, TripApi, PaymentApi, MiscApi); this class checks the app
 * version (status 12) and the session key "vAuthKey" (status 3 unknown, 13 expired) before
 * handing a request to its area, and also serves the HTML pages and uploaded files the app loads.
 *
 * Each instance has its own state, so several can run in one JVM.
 */
public final class BackendServer {

    private final Store store;
    private final Views views;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;
    private ExecutorService executor;

    private BackendServer(Clock clock) {
        store = new Store(clock);
        views = new Views(store);
        new AccountApi(store, views).register(routes);
        new ProfileApi(store, views).register(routes);
        new RideApi(store, views).register(routes);
        new TripApi(store, views).register(routes);
        new PaymentApi(store, views).register(routes);
        new MiscApi(store, views).register(routes);
    }

    /** Starts a server on a free loopback port. */
    public static BackendServer start() {
        return start(0);
    }

    /** Starts a server on the given loopback port (0 = a free one). */
    public static BackendServer start(int port) {
        return start(port, Clock.systemDefaultZone());
    }

    /** Starts a server whose notion of "now" (dates of rides, "today's trip") comes from the clock. */
    public static BackendServer start(int port, Clock clock) {
        BackendServer b = new BackendServer(clock);
        try {
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot bind the backend to port " + port, e);
        }
        b.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.executor);
        b.server.createContext("/", b::handle);
        DirectionsApi.register(b.server);
        LinkedInApi.register(b.server);
        b.server.start();
        b.store.base = b.baseUrl();
        return b;
    }

    /** The base the app appends "api/..." to, e.g. "http://127.0.0.1:40123/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
        }
    }

    public static void main(String[] a) {
        int port = a.length > 0 ? Integer.parseInt(a[0]) : 0;
        BackendServer b = start(port);
        System.out.println(b.baseUrl());
        System.out.flush();
    }

    // ---------------------------------------------------------------- operator / test controls

    /** The last text message sent to this phone number (any format; digits are compared), or null. */
    public String lastSms(String phone) {
        synchronized (store) {
            String want = Store.normalizePhone(phone);
            String found = null;
            for (Store.Sms m : store.smsOutbox) {
                String to = Store.normalizePhone(m.to());
                if (!want.isEmpty() && (to.equals(want) || to.endsWith(want))) {
                    found = m.text();
                }
            }
            return found;
        }
    }

    /** The one-time code in the last text message to this number, or null. */
    public String lastOtp(String phone) {
        String text = lastSms(phone);
        if (text == null) {
            return null;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("code is (\\d{4,6})").matcher(text);
        return m.find() ? m.group(1) : null;
    }

    /** Every text message sent so far, as "time to: text". */
    public List<String> smsLog() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (Store.Sms m : store.smsOutbox) {
                out.add(m.at() + " " + m.to() + ": " + m.text());
            }
            return out;
        }
    }

    /** The push data messages sent to the account with this phone number, oldest first. */
    public List<Map<String, String>> pushes(String phone) {
        synchronized (store) {
            List<Map<String, String>> out = new ArrayList<>();
            Store.User u = store.userByPhone(phone);
            if (u != null) {
                for (Store.Push p : store.pushOutbox) {
                    if (p.userId() == u.id) {
                        out.add(new LinkedHashMap<>(p.data()));
                    }
                }
            }
            return out;
        }
    }

    /** The push token the device of this session registered ("" before it did), or null for an unknown session. */
    public String deviceToken(String vAuthKey) {
        synchronized (store) {
            Store.Session s = store.sessions.get(vAuthKey);
            return s == null ? null : s.deviceToken;
        }
    }

    /** The messages sent to support so far, as "time name (phone): text", oldest first. */
    public List<String> feedback() {
        synchronized (store) {
            return new ArrayList<>(store.feedback);
        }
    }

    /** Clients whose "appVersion" is below this are told to update (status 12). */
    public void setMinAppVersion(int version) {
        synchronized (store) {
            store.minAppVersion = version;
        }
    }

    /** Ends a session as expired: its next call is answered with status 13. */
    public void expireSession(String vAuthKey) {
        synchronized (store) {
            Store.Session s = store.sessions.get(vAuthKey);
            if (s != null) {
                s.expired = true;
            }
        }
    }

    /** Sessions unused for longer than this expire (status 13). */
    public void setSessionTtl(Duration ttl) {
        synchronized (store) {
            store.sessionTtl = ttl;
        }
    }

    /** Whether drivers need personal and bank details before accepting passengers (default false). */
    public void setStrictProfiles(boolean strict) {
        synchronized (store) {
            store.strictProfiles = strict;
        }
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                api(ex, path.substring("/api/".length()));
            } else if (path.startsWith("/uploads/")) {
                upload(ex, path.substring("/uploads/".length()));
            } else if (path.equals("/static/default.png")) {
                Http.send(ex, 200, "image/png", avatar());
            } else if (path.startsWith("/static/flags/")) {
                flag(ex, path.substring("/static/flags/".length()));
            } else if (path.startsWith("/share/ride/")) {
                shareRide(ex, path.substring("/share/ride/".length()));
            } else if (path.equals("/outbox/sms")) {
                Http.send(ex, 200, "application/json; charset=utf-8",
                        gson.toJson(smsLog()).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/") || path.isEmpty()) {
                Http.sendHtml(ex, 200, "Ride sharing backend",
                        "<p>This server answers the app under <code>/api/</code>.</p>"
                                + "<p><a href=\"/api/beforeauth/termsncondition\">Terms and conditions</a></p>");
            } else {
                Http.sendHtml(ex, 404, "Not found", "<p>There is no page at this address.</p>");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            Http.send(ex, 500, "text/plain", "Internal error".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        if (path.equals("beforeauth/termsncondition")) {
            terms(ex);
            return;
        }
        Req r = Http.parse(ex, path);
        Obj answer;
        synchronized (store) {
            answer = answer(r);
        }
        Http.send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private Obj answer(Req r) {
        try {
            String version = r.get("appVersion");
            if (!version.isEmpty()) {
                try {
                    if (Integer.parseInt(version) < store.minAppVersion) {
                        return Http.status(12, "A new version of the app is available. Please update to continue.");
                    }
                } catch (NumberFormatException ignored) {
                    // an odd version string is not a reason to refuse the call
                }
            }
            store.housekeeping();
            Route route = routes.get(r.path);
            if (route == null) {
                return Http.status(0, "This action is not supported.");
            }
            if (!r.path.startsWith("beforeauth/")) {
                r.session = store.session(r.get("vAuthKey"));
                r.user = store.user(r.session.userId);
            }
            return route.handle(r);
        } catch (Fail f) {
            return Http.status(f.status, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return Http.status(0, "Something went wrong. Please try again.");
        }
    }

    // ---------------------------------------------------------------- pages and files

    private void terms(HttpExchange ex) throws IOException {
        StringBuilder sb = new StringBuilder();
        synchronized (store) {
            for (Store.Setting st : store.passengerSettings) {
                if (st.id() == 2 || st.id() == 3) {
                    sb.append("<h2>").append(Http.escape(st.title())).append("</h2>").append(st.html());
                }
            }
        }
        Http.sendHtml(ex, 200, "Terms and conditions", sb.toString());
    }

    private void upload(HttpExchange ex, String rest) throws IOException {
        String id = rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest;
        Store.Upload u;
        synchronized (store) {
            u = store.uploads.get(id);
        }
        if (u == null) {
            Http.send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            Http.send(ex, 200, u.type, u.bytes);
        }
    }

    /** The default picture of a person or car without an uploaded one: a plain grey square. */
    private static byte[] avatar() throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, 0x9e9e9e);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A plain two-band flag picture in the country's colours. */
    private void flag(HttpExchange ex, String file) throws IOException {
        String iso = file.replace(".png", "");
        Store.Country c = null;
        synchronized (store) {
            for (Store.Country x : store.countries) {
                if (x.iso().equalsIgnoreCase(iso)) {
                    c = x;
                }
            }
        }
        if (c == null) {
            Http.send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String[] colours = c.colours().split(",");
        BufferedImage img = new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 32; y++) {
            int rgb = Color.decode("#" + colours[y < 16 ? 0 : 1]).getRGB();
            for (int x = 0; x < 48; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        Http.send(ex, 200, "image/png", out.toByteArray());
    }

    /** The page a passenger shares so others can follow their ride. */
    private void shareRide(HttpExchange ex, String code) throws IOException {
        String body;
        synchronized (store) {
            Store.Booking b = store.bookingByCode(code);
            if (b == null) {
                body = null;
            } else {
                Store.RidePoint p = store.points.get(b.ridePointId);
                Store.User driver = store.user(p.driverId);
                Store.User pax = store.user(b.passengerId);
                body = "<p>" + Http.escape(pax.fullName()) + " is riding with " + Http.escape(driver.fullName())
                        + (driver.vehicle == null ? "" : " (" + Http.escape(driver.vehicle.plate) + ")") + ".</p>"
                        + "<p>From: " + Http.escape(b.pickup.name) + "<br>To: " + Http.escape(b.drop.name) + "</p>"
                        + "<p>Date: " + p.date.format(Store.DATE) + " " + Views.time(p.time) + "<br>Status: "
                        + Http.escape(b.status) + "</p>"
                        + (driver.lat.isEmpty() ? "" : "<p>Last known position of the car: " + Http.escape(driver.lat)
                        + ", " + Http.escape(driver.lng) + " (" + Http.escape(driver.locationAt) + ")</p>");
            }
        }
        if (body == null) {
            Http.sendHtml(ex, 404, "Ride not found", "<p>This ride is not known.</p>");
        } else {
            Http.sendHtml(ex, 200, "Shared ride", body);
        }
    }
}
