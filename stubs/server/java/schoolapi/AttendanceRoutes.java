// Part of the stand-in of the school's REST API server, which can't be had here.
package schoolapi;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Absences by day and by subject, the excuse conversations about them, incidents and their attachments (data/attendance.json). */
public final class AttendanceRoutes {
    private AttendanceRoutes() {
    }

    public static void register(SchoolApiServer s) {
        s.route("Inasistencia/cargarInasistencias", r -> cargarInasistencias(s, r));
        s.route("inasistencia/traerExcusaXusuarioPadre", r -> traerExcusaXusuarioPadre(s, r));
        s.route("inasistencia/traerExcusasInasistencia", r -> traerExcusasInasistencia(s, r));
        s.route("inasistencia/guardarExcusa", r -> guardarExcusa(s, r));
        s.route("observador/traerIncidencias", r -> traerIncidencias(s, r));
        s.route("observador/traerAdjuntosIncidencia", r -> traerAdjuntosIncidencia(s, r));
    }

    private static JSONObject data(SchoolApiServer s) {
        return s.data("attendance");
    }

    /** The codestumatricula's absences ({dia, asignatura}), or null for an unknown student or school. */
    private static JSONObject absences(SchoolApiServer s, ApiRequest r, String codestumatricula) throws JSONException {
        return CoreRoutes.servedSchool(s, r) ? data(s).getJSONObject("inasistencias").optJSONObject(String.valueOf(codestumatricula)) : null;
    }

    /** "codfecha" or "codfechaasig" (the first one given) and its absence code, or null. */
    private static String[] absenceKey(ApiRequest r) {
        for (String k : new String[] {"codfecha", "codfechaasig"}) {
            String v = r.param(k);
            if (v != null && !v.isEmpty() && !v.equals("null")) return new String[] {k, v};
        }
        return null;
    }

    /** {codestumatricula, absence} of the absence with that code in the list "dia" (codfecha) or "asignatura". */
    private static Object[] findAbsence(SchoolApiServer s, String key, String cod) throws JSONException {
        JSONObject all = data(s).getJSONObject("inasistencias");
        for (String mat : (Iterable<String>) all::keys) {
            JSONObject a = CoreRoutes.find(all.getJSONObject(mat).getJSONArray(key.equals("codfecha") ? "dia" : "asignatura"), "codinasistencia", cod);
            if (a != null) return new Object[] {mat, a};
        }
        return null;
    }

    private static JSONArray messages(SchoolApiServer s, String key, String cod) throws JSONException {
        JSONArray all = data(s).getJSONArray("excusas");
        JSONArray out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (cod.equals(all.getJSONObject(i).optString(key))) out.put(all.getJSONObject(i));
        }
        return out;
    }

    private static String fullName(SchoolApiServer s, String codusuario) {
        JSONObject u = CoreRoutes.user(s, codusuario);
        return u == null ? "" : (u.optString("nombres") + " " + u.optString("apellidos")).trim();
    }

    /** One absence as the app stores it, with its type's name and the number of messages about it. */
    private static JSONObject absenceJson(SchoolApiServer s, JSONObject a, String key) throws JSONException {
        JSONObject o = new JSONObject(a.toString());
        o.put("tipoasistencia", data(s).getJSONObject("tipos").optString(a.optString("codtipoasistencia")));
        return o.put("excusas", messages(s, key, a.optString("codinasistencia")).length());
    }

    private static JSONArray resumen(SchoolApiServer s, JSONArray list) throws JSONException {
        Map<Integer, Integer> totals = new LinkedHashMap<>();
        for (int i = 0; i < list.length(); i++) totals.merge(list.getJSONObject(i).getInt("codtipoasistencia"), 1, Integer::sum);
        JSONArray out = new JSONArray();
        for (Map.Entry<Integer, Integer> t : totals.entrySet()) {
            out.put(new JSONObject().put("codtipoasistencia", t.getKey()).put("totalportipo", t.getValue())
                    .put("tipoasistencia", data(s).getJSONObject("tipos").optString(String.valueOf(t.getKey()))));
        }
        return out;
    }

    private static JSONObject cargarInasistencias(SchoolApiServer s, ApiRequest r) throws JSONException {
        JSONObject a = absences(s, r, r.param("codestumatricula"));
        if (a == null) return CoreRoutes.fail();
        JSONArray dia = a.getJSONArray("dia");
        JSONArray asig = a.getJSONArray("asignatura");
        JSONArray respDia = new JSONArray();
        for (int i = 0; i < dia.length(); i++) respDia.put(absenceJson(s, dia.getJSONObject(i), "codfecha"));
        Map<String, JSONObject> porAsignatura = new LinkedHashMap<>();
        for (int i = 0; i < asig.length(); i++) {
            JSONObject d = absenceJson(s, asig.getJSONObject(i), "codfechaasig");
            if (!porAsignatura.containsKey(d.getString("asignatura"))) {
                porAsignatura.put(d.getString("asignatura"), new JSONObject().put("asignatura", d.getString("asignatura")).put("detalles", new JSONArray()));
            }
            porAsignatura.get(d.getString("asignatura")).getJSONArray("detalles").put(d);
        }
        return new JSONObject().put("success", true)
                .put("resumenDia", resumen(s, dia))
                .put("resumenAsignatura", resumen(s, asig))
                .put("respDia", respDia)
                .put("respAsignaturaEnfasis", new JSONArray(porAsignatura.values()));
    }

    /** One entry per absence of the user's children (or the student's own) that has messages: its newest message, under the asking user's code and name. */
    private static JSONObject traerExcusaXusuarioPadre(SchoolApiServer s, ApiRequest r) throws JSONException {
        String codusuario = r.param("codusuario");
        if (!CoreRoutes.servedSchool(s, r) || CoreRoutes.user(s, codusuario) == null) return CoreRoutes.fail();
        JSONArray hijos = s.data("school").getJSONObject("acudientes").optJSONArray(codusuario);
        if (hijos == null) hijos = new JSONArray().put(codusuario);
        Map<String, JSONObject> hilos = new LinkedHashMap<>();
        JSONArray all = data(s).getJSONArray("excusas");
        for (int i = 0; i < all.length(); i++) {
            JSONObject m = all.getJSONObject(i);
            String key = m.optString("codfecha").isEmpty() ? "codfechaasig" : "codfecha";
            Object[] found = findAbsence(s, key, m.getString(key));
            JSONObject est = found == null ? null : CoreRoutes.find(s.data("school").getJSONArray("estudiantes"), "codestumatricula", (String) found[0]);
            boolean suyo = false;
            for (int j = 0; est != null && j < hijos.length(); j++) suyo |= hijos.getString(j).equals(est.getString("codusuario"));
            if (!suyo) continue;
            JSONObject a = (JSONObject) found[1];
            JSONObject hilo = hilos.get(key + m.getString(key));
            if (hilo == null) {
                String tipo = a.optString("codtipoasistencia");
                hilo = new JSONObject().put("codfecha", m.optString("codfecha")).put("codfechaasig", m.optString("codfechaasig"))
                        .put("codusuario", codusuario).put("nombres", fullName(s, codusuario))
                        .put("nombreestudiante", est.getString("primernombre") + " " + est.getString("primerapellido") + " " + est.getString("segundoapellido"))
                        .put("codtipoasistencia", key.equals("codfecha") ? tipo : "").put("codtipoasisstenciaasig", key.equals("codfecha") ? "" : tipo)
                        .put("url", est.optString("path")).put("visto", 0);
                hilos.put(key + m.getString(key), hilo);
            }
            hilo.put("cod", m.getString("cod")).put("descripcion", m.getString("descripcion")).put("fechahora", m.getString("fechahora"));
            if (!m.optBoolean("visto") && !m.getString("codusuario").equals(codusuario)) hilo.put("visto", hilo.getInt("visto") + 1);
        }
        return new JSONObject().put("success", !hilos.isEmpty()).put("lista", new JSONArray(hilos.values()));
    }

    /** The messages about one absence (codfecha or codfechaasig), oldest first. */
    private static JSONObject traerExcusasInasistencia(SchoolApiServer s, ApiRequest r) throws JSONException {
        String[] key = absenceKey(r);
        if (!CoreRoutes.servedSchool(s, r) || key == null || findAbsence(s, key[0], key[1]) == null) return CoreRoutes.fail();
        JSONArray lista = new JSONArray();
        JSONArray msgs = messages(s, key[0], key[1]);
        for (int i = 0; i < msgs.length(); i++) {
            JSONObject m = msgs.getJSONObject(i);
            JSONObject u = CoreRoutes.user(s, m.getString("codusuario"));
            lista.put(new JSONObject().put("cod", m.getString("cod")).put("descripcion", m.getString("descripcion"))
                    .put("codusuario", m.getString("codusuario")).put("nombres", fullName(s, m.getString("codusuario")))
                    .put("codtipousuario", u == null ? "" : u.optString("codtipousuario")).put("fechahora", m.getString("fechahora")));
        }
        return new JSONObject().put("success", true).put("lista", lista);
    }

    /** Stores one message about an absence (form: codfecha or codfechaasig, codusuario, descripcion). */
    private static JSONObject guardarExcusa(SchoolApiServer s, ApiRequest r) throws JSONException {
        String[] key = absenceKey(r);
        String descripcion = r.param("descripcion");
        if (!CoreRoutes.servedSchool(s, r) || key == null || findAbsence(s, key[0], key[1]) == null
                || CoreRoutes.user(s, r.param("codusuario")) == null || descripcion == null || descripcion.trim().isEmpty()) {
            return CoreRoutes.fail();
        }
        JSONArray all = data(s).getJSONArray("excusas");
        String cod = String.valueOf(all.length() + 1);
        all.put(new JSONObject().put("cod", cod)
                .put("codfecha", key[0].equals("codfecha") ? key[1] : "").put("codfechaasig", key[0].equals("codfechaasig") ? key[1] : "")
                .put("codusuario", r.param("codusuario")).put("descripcion", descripcion).put("visto", true)
                .put("fechahora", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm:ss"))));
        return new JSONObject().put("success", true).put("cod", cod);
    }

    private static JSONObject traerIncidencias(SchoolApiServer s, ApiRequest r) throws JSONException {
        String mat = r.param("codestumatricula");
        JSONArray list = CoreRoutes.servedSchool(s, r) ? data(s).getJSONObject("incidentes").optJSONArray(String.valueOf(mat)) : null;
        if (list == null) return CoreRoutes.fail();
        JSONArray incidentes = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject inc = new JSONObject(list.getJSONObject(i).toString());
            inc.put("nombres", fullName(s, inc.optString("codusuario")));
            inc.put("path", data(s).getJSONObject("adjuntos").has(inc.getString("cod")) ? "~/Observador/" + inc.getString("cod") : "");
            incidentes.put(inc);
        }
        return new JSONObject().put("success", true).put("incidentes", incidentes);
    }

    private static JSONObject traerAdjuntosIncidencia(SchoolApiServer s, ApiRequest r) throws JSONException {
        JSONArray adjuntos = CoreRoutes.servedSchool(s, r) ? data(s).getJSONObject("adjuntos").optJSONArray(String.valueOf(r.param("codincidencia"))) : null;
        return adjuntos == null ? CoreRoutes.fail() : new JSONObject().put("success", true).put("adjuntos", adjuntos);
    }
}
