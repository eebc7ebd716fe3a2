package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in replacement for LinkedIn's OAuth 2 pages (www.linkedin.com/uas/oauth2/...) and the two
 * API calls the app makes (api.linkedin.com/v2/me and /v2/emailAddress); the app's LinkdinLoginActivity
 * takes their base from the system property "melrivia.linkedinUrl" (this server's base + "linkedin/").
 *
 * There is no LinkedIn account here: the authorization page answers "not signed in" (a page with no
 * way on) unless a test's own call to setSignInAccount(...) has chosen an account. With one, the page
 * redirects to the app's redirect_uri with a one-time code and the app's state; the code is exchanged
 * for an access token (accessToken), which then reads the account's id, names and e-mail address.
 * Errors follow the service's shapes: a wrong code gives 400 with "error", a wrong token 401.
 */
public final class LinkedInApi {

    /** The path prefix on the backend, as the app's base replaces "https://www.linkedin.com/" and "https://api.linkedin.com/". */
    public static final String PATH = "/linkedin/";

    private static final long TOKEN_SECONDS = 60L * 24 * 60 * 60;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The account the sign-in page answers with; null means the user does not sign in. */
    private static volatile String[] chosen;
    private static final Map<String, String[]> CODES = new ConcurrentHashMap<>();
    private static final Map<String, String[]> TOKENS = new ConcurrentHashMap<>();

    private LinkedInApi() {
    }

    public static void register(HttpServer server) {
        server.createContext(PATH, LinkedInApi::handle);
    }

    /** For tests: the account the next sign-in answers with (id null: not signed in). */
    public static void setSignInAccount(String id, String firstName, String lastName, String email) {
        chosen = id == null ? null : new String[]{id, firstName, lastName, email};
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(PATH.length());
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        switch (path) {
            case "uas/oauth2/authorization":
                authorize(ex, q);
                break;
            case "uas/oauth2/accessToken":
                accessToken(ex, q);
                break;
            case "v2/me":
            case "v2/emailAddress":
                api(ex, path, q);
                break;
            default:
                send(ex, 404, error(404, "Resource not found"));
        }
    }

    private static void authorize(HttpExchange ex, Map<String, String> q) throws IOException {
        String redirect = q.getOrDefault("redirect_uri", "");
        if (!"code".equals(q.get("response_type")) || redirect.isEmpty() || !q.containsKey("client_id")) {
            page(ex, 400, "Invalid request", "The request is missing response_type=code, client_id or redirect_uri.");
            return;
        }
        String[] account = chosen;
        if (account == null) {
            page(ex, 200, "Sign in to LinkedIn", "You are not signed in.");
            return;
        }
        String code = random();
        CODES.put(code, account);
        String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                + (q.containsKey("state") ? "&state=" + URLEncoder.encode(q.get("state"), "UTF-8") : "");
        ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    private static void accessToken(HttpExchange ex, Map<String, String> q) throws IOException {
        ex.getRequestBody().readAllBytes();
        String[] account = CODES.remove(q.getOrDefault("code", ""));
        if (!"authorization_code".equals(q.get("grant_type")) || account == null) {
            JsonObject e = new JsonObject();
            e.addProperty("error", "invalid_request");
            e.addProperty("error_description", "Unable to retrieve access token: authorization code not found");
            send(ex, 400, e);
            return;
        }
        String token = "AQV" + random();
        TOKENS.put(token, account);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("expires_in", TOKEN_SECONDS);
        send(ex, 200, o);
    }

    private static void api(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        String token = q.get("oauth2_access_token");
        if (token == null) {
            token = String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", "");
        }
        String[] account = TOKENS.get(token);
        if (account == null) {
            send(ex, 401, error(401, "Invalid access token"));
            return;
        }
        JsonObject o = new JsonObject();
        if (path.equals("v2/me")) {
            o.addProperty("id", account[0]);
            o.add("firstName", name(account[1]));
            o.add("lastName", name(account[2]));
        } else {
            JsonObject handle = new JsonObject();
            handle.addProperty("emailAddress", account[3]);
            JsonObject element = new JsonObject();
            element.addProperty("handle", "urn:li:emailAddress:" + Math.abs(account[3].hashCode()));
            element.add("handle~", handle);
            JsonArray elements = new JsonArray();
            elements.add(element);
            o.add("elements", elements);
        }
        send(ex, 200, o);
    }

    private static JsonObject name(String value) {
        JsonObject localized = new JsonObject();
        localized.addProperty("en_US", value);
        JsonObject locale = new JsonObject();
        locale.addProperty("country", "US");
        locale.addProperty("language", "en");
        JsonObject o = new JsonObject();
        o.add("localized", localized);
        o.add("preferredLocale", locale);
        return o;
    }

    private static JsonObject error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("serviceErrorCode", status == 401 ? 65600 : 0);
        o.addProperty("message", message);
        o.addProperty("status", status);
        return o;
    }

    private static String random() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 24; i++) {
            sb.append(Character.forDigit(RANDOM.nextInt(36), 36));
        }
        return sb.toString();
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (raw == null) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                m.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return m;
    }

    private static void page(HttpExchange ex, int code, String title, String text) throws IOException {
        byte[] body = ("<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
                + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        write(ex, code, body);
    }

    private static void send(HttpExchange ex, int code, JsonObject o) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json");
        write(ex, code, o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
