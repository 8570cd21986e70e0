// Part of the stand-in of the school's REST API server, which can't be had here.
package schoolapi;

/** Answers one path. Return a JSONObject, JSONArray, String, byte[] (PNG) or ApiResponse. */
@FunctionalInterface
public interface Route {
    Object handle(ApiRequest request) throws Exception;
}
