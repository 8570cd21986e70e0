// Part of the stand-in of the school's REST API server, which can't be had here.
package schoolapi;

import java.nio.charset.StandardCharsets;

/** A reply with its own status and content type. */
public final class ApiResponse {
    private final int status;
    private final String contentType;
    private final byte[] body;

    public ApiResponse(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body == null ? new byte[0] : body;
    }

    /** A JSONObject or JSONArray (or anything whose toString() is JSON) with the given status. */
    public static ApiResponse json(int status, Object json) {
        return new ApiResponse(status, "application/json; charset=utf-8", String.valueOf(json).getBytes(StandardCharsets.UTF_8));
    }

    public static ApiResponse text(int status, String text) {
        return new ApiResponse(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public int status() { return status; }
    public String contentType() { return contentType; }
    public byte[] body() { return body; }
}
