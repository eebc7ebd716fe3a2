package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in replacement for the app's backend server, used by the tests and the start command.
 *
 * HTTP plumbing shared by every area: the parsed request (query string, url-encoded form body and
 * multipart parts, all as flat names, so "User[vFirstName]" is one literal key), uploaded files, the
 * JSON object that handlers answer with, and the error a handler throws for an ordinary failure.
 */
final class Http {

    private Http() {
    }

    /** One endpoint: reads the request, answers a JSON object (always sent with HTTP 200). */
    interface Route {
        Obj handle(Req r) throws Exception;
    }

    /** An ordinary failure: answered as {"status":0,"message":...} unless another status is given. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(String message) {
            this(0, message);
        }

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Stops the request with an ordinary failure (status 0 and this message) when the condition holds. */
    static void failIf(boolean condition, String message) {
        if (condition) {
            throw new Fail(message);
        }
    }

    /** A JSON object with keys in insertion order; null values are left out when written. */
    static final class Obj extends LinkedHashMap<String, Object> {
        private static final long serialVersionUID = 1L;

        Obj with(String key, Object value) {
            put(key, value);
            return this;
        }
    }

    static Obj ok(String message) {
        return new Obj().with("status", 1).with("message", message);
    }

    static Obj status(int status, String message) {
        return new Obj().with("status", status).with("message", message);
    }

    /** A file part of a multipart request. */
    static final class Part {
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Part(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A parsed request. Field values are kept as sent; get() trims them. */
    static final class Req {
        final String method;
        /** The path after "/api/", e.g. "beforeauth/login". */
        final String path;
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        /** Set by the server for session-bound paths. */
        Store.User user;
        Store.Session session;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        boolean has(String key) {
            String v = fields.get(key);
            return v != null && !v.trim().isEmpty();
        }

        /** The trimmed value, or "" when the key was not sent. */
        String get(String key) {
            String v = fields.get(key);
            return v == null ? "" : v.trim();
        }

        String need(String key, String messageIfMissing) {
            if (!has(key)) {
                throw new Fail(messageIfMissing);
            }
            return get(key);
        }

        int intOr(String key, int fallback) {
            try {
                return (int) Math.round(Double.parseDouble(get(key)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        long id(String key) {
            try {
                return Long.parseLong(get(key));
            } catch (NumberFormatException e) {
                return -1;
            }
        }

        double coord(String key, String what) {
            try {
                double d = Double.parseDouble(get(key));
                if (Double.isNaN(d) || Math.abs(d) > 180) {
                    throw new NumberFormatException();
                }
                return d;
            } catch (NumberFormatException e) {
                throw new Fail("Please choose a valid " + what + ".");
            }
        }

        Part file(String field) {
            Part p = files.get(field);
            return p == null || p.bytes.length == 0 ? null : p;
        }
    }

    // ---------------------------------------------------------------- parsing

    static Req parse(HttpExchange ex, String apiPath) throws IOException {
        Req r = new Req(ex.getRequestMethod().toUpperCase(Locale.ROOT), apiPath);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseUrlEncoded(query, r.fields);
        }
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) {
            return r;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("multipart/")) {
            String boundary = headerParam(type, "boundary");
            if (boundary != null) {
                parseMultipart(body, boundary, r);
            }
        } else if (lower.startsWith("application/json")) {
            // Only the payment provider's notification might come as JSON; keep it whole.
            r.fields.put("json", new String(body, StandardCharsets.UTF_8));
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), r.fields);
        }
        return r;
    }

    static void parseUrlEncoded(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** Reads a parameter such as boundary=... or name="..." from a header value. */
    static String headerParam(String header, String name) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    /**
     * Splits a multipart body on its boundary. Every part without a file name is a text field
     * (whatever its own Content-Type); parts with a file name are kept as files.
     */
    static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipLineBreak(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            readPart(body, start, end, r);
            pos = next;
        }
    }

    private static void readPart(byte[] body, int start, int end, Req r) {
        int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        if (headEnd < 0 || headEnd > end) {
            return;
        }
        int contentStart = headEnd + 4;
        String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
        String name = null;
        String fileName = null;
        String type = "application/octet-stream";
        for (String line : head.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String h = line.substring(0, colon).trim();
            String v = line.substring(colon + 1).trim();
            if (h.equalsIgnoreCase("Content-Disposition")) {
                name = headerParam(v, "name");
                fileName = headerParam(v, "filename");
            } else if (h.equalsIgnoreCase("Content-Type")) {
                type = v;
            }
        }
        if (name == null) {
            return;
        }
        byte[] content = new byte[Math.max(0, end - contentStart)];
        System.arraycopy(body, contentStart, content, 0, content.length);
        if (fileName != null) {
            r.files.put(name, new Part(fileName, type, content));
        } else {
            r.fields.put(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    private static int skipLineBreak(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- answering

    static void send(HttpExchange ex, int code, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    static void sendHtml(HttpExchange ex, int code, String title, String bodyHtml) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + escape(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;line-height:1.5;color:#222}"
                + "h1{font-size:1.4em}</style></head><body><h1>" + escape(title) + "</h1>"
                + bodyHtml + "</body></html>";
        send(ex, code, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
