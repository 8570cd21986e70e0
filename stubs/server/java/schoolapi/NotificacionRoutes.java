// Part of the stand-in of the school's REST API server, which can't be had here.
package schoolapi;

import org.json.JSONArray;
import org.json.JSONObject;

/** Push sessions: a device's FCM token recorded for a user, replacing the session of its old token. */
public final class NotificacionRoutes {
    private NotificacionRoutes() {
    }

    public static void register(SchoolApiServer s) {
        s.route("Notificacion/guardarSessionFCM", r -> guardarSessionFCM(s, r));
    }

    private static JSONObject guardarSessionFCM(SchoolApiServer s, ApiRequest r) throws Exception {
        String token = r.param("codigoGCM");
        if (!CoreRoutes.servedSchool(s, r) || CoreRoutes.user(s, r.param("codusuario")) == null
                || token == null || token.isEmpty()) {
            return new JSONObject().put("success", false);
        }
        JSONObject data = s.data("notificaciones");
        JSONArray sesiones = data.getJSONArray("sesiones");
        JSONObject sesion = CoreRoutes.find(sesiones, "codigoGCM", r.param("codFCMviejo"));
        if (sesion == null) {
            int cod = data.getInt("siguienteCod");
            data.put("siguienteCod", cod + 1);
            sesion = new JSONObject().put("cod", String.valueOf(cod));
            sesiones.put(sesion);
        }
        sesion.put("codusuario", r.param("codusuario")).put("codigoGCM", token)
                .put("so", r.param("so")).put("version", r.param("version"));
        return new JSONObject().put("success", true).put("cod", sesion.getString("cod"));
    }
}
