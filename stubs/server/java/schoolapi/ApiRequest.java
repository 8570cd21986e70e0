// Part of the stand-in of the school's REST API server, which can't be had here.
package schoolapi;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/** One request as received: method, normalized path, raw query and raw body. */
public final class ApiRequest {
    private final String method;
    private final String path;
    private final String query;
    private final String body;
    private final String contentType;
    private final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public ApiRequest(String method, String path, String query, String body, String contentType) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body == null ? "" : body;
        this.contentType = contentType;
        parse(query);
        String b = this.body.trim();
        boolean form = contentType != null
                ? contentType.toLowerCase().contains("application/x-www-form-urlencoded")
                : !b.isEmpty() && !b.startsWith("{") && !b.startsWith("[");
        if (form) parse(this.body);
    }

    /** Adds name=value pairs; the first occurrence of a name (query before body) wins. */
    private void parse(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.putIfAbsent(name, value);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) { // a raw '%' not followed by hex digits
            return s;
        }
    }

    public String method() { return method; }
    /** Lower-case, runs of '/' collapsed, no leading or trailing '/'. */
    public String path() { return path; }
    /** The raw query string, or null. */
    public String query() { return query; }
    /** The raw body ("" when none). */
    public String body() { return body; }
    public String contentType() { return contentType; }

    /** A query or form parameter (name matched without regard to case), URL-decoded; null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    public int intParam(String name, int fallback) {
        String v = param(name);
        if (v == null) return fallback;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** All parameters; the map's get() ignores the case of the name. */
    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** The body parsed as a JSON object (an empty object for an empty body). */
    public JSONObject json() throws JSONException {
        return body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
    }

    @Override
    public String toString() {
        return method + " /" + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " body=" + body);
    }
}
