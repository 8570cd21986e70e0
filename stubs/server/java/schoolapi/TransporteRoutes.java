// Part of the stand-in of the school's REST API server, which can't be had here.
package schoolapi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Transport (data/transporte.json): a student's routes with their pick-up progress, novelty types,
 * the routes a novelty can name and its storing, and the live pins of a route. Each poll of
 * traerPines moves that route's bus one point along its road (camino).
 */
public final class TransporteRoutes {
    private static final String[] DIAS = {"Domingo", "Lunes", "Martes", "Miércoles", "Jueves", "Viernes", "Sábado"};

    private TransporteRoutes() {
    }

    public static void register(SchoolApiServer s) {
        s.route("Transporte/traerRutasDeEstudiante", r -> traerRutasDeEstudiante(s, r));
        s.route("transporte/novedadesEstudiante", r -> novedadesEstudiante(s, r));
        s.route("Transporte/rutasEstudianteParaNovedades", r -> rutasParaNovedades(s, r));
        s.route("Transporte/agregarNovedadEstudiantePost", r -> agregarNovedad(s, r));
        s.route("Transporte/traerPines", r -> traerPines(s, r));
    }

    private static JSONObject fail(String mensajeBloqueo) throws JSONException {
        return new JSONObject().put("success", false).put("mensajeBloqueo", mensajeBloqueo);
    }

    /** The student on that route with that codestumatricula, or null. */
    private static JSONObject rider(JSONObject ruta, String codestumatricula) {
        return CoreRoutes.find(ruta.optJSONArray("estudiantes"), "codestumatricula", codestumatricula);
    }

    /** The routes of a known student of the served school (an empty array when none), or null. */
    private static JSONArray routesOf(SchoolApiServer s, ApiRequest r) throws JSONException {
        String mat = r.param("codestumatricula");
        if (!CoreRoutes.servedSchool(s, r) || CoreRoutes.find(s.data("school").optJSONArray("estudiantes"), "codestumatricula", mat) == null) return null;
        JSONArray rutas = s.data("transporte").getJSONArray("rutas");
        JSONArray out = new JSONArray();
        for (int i = 0; i < rutas.length(); i++) {
            if (rider(rutas.getJSONObject(i), mat) != null) out.put(rutas.getJSONObject(i));
        }
        return out;
    }

    private static Object traerRutasDeEstudiante(SchoolApiServer s, ApiRequest r) throws JSONException {
        JSONArray rutas = routesOf(s, r);
        if (rutas == null) return fail("");
        String mat = r.param("codestumatricula");
        String bloqueo = s.data("transporte").getJSONObject("bloqueos").optString(mat, "");
        if (!bloqueo.isEmpty()) return fail(bloqueo);
        if (rutas.length() == 0) return fail("");
        String hoy = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JSONArray novedades = s.data("transporte").getJSONArray("novedades");
        JSONArray out = new JSONArray();
        for (int i = 0; i < rutas.length(); i++) {
            JSONObject ruta = rutas.getJSONObject(i);
            JSONObject o = new JSONObject();
            for (String k : new String[] {"codvehiculoruta", "codruta", "nroruta", "flujo", "matricula", "tipovehiculo", "conductor",
                    "imagenconductor", "auxiliar", "imagenauxiliar", "telefonoauxiliar", "estadoruta", "tiempo"}) {
                o.put(k, ruta.getString(k));
            }
            JSONArray estudiantes = ruta.getJSONArray("estudiantes");
            int recogidos = 0;
            for (int j = 0; j < estudiantes.length(); j++) {
                if ("1".equals(estudiantes.getJSONObject(j).optString("asistio"))) recogidos++;
            }
            o.put("estudianterecogidos", String.valueOf(recogidos)).put("totalestudiantesruta", String.valueOf(estudiantes.length()));
            JSONObject yo = rider(ruta, mat);
            boolean marcado = !yo.isNull("asistio");
            o.put("asistio", marcado ? yo.getString("asistio") : JSONObject.NULL);
            o.put("fechaasistencia", marcado ? new SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
                    .format(new Date(System.currentTimeMillis() - yo.getInt("minutos") * 60000L)) : JSONObject.NULL);
            JSONArray lista = new JSONArray();
            for (int j = 0; j < novedades.length(); j++) {
                JSONObject n = novedades.getJSONObject(j);
                String de = n.optString("codestumatricula"), fecha = n.optString("fechanovedad", hoy);
                if (n.getString("codvehiculoruta").equals(ruta.getString("codvehiculoruta")) && (de.isEmpty() || de.equals(mat)) && fecha.equals(hoy)) {
                    lista.put(new JSONObject().put("codvehiculoruta", n.getString("codvehiculoruta"))
                            .put("createdday", n.optString("createdday", hoy)).put("tiponovedad", n.getString("tiponovedad"))
                            .put("usuario", n.getString("usuario")).put("descripcion", n.getString("descripcion")));
                }
            }
            out.put(o.put("listaNovedades", lista));
        }
        return new JSONObject().put("success", true).put("Rutas", out);
    }

    private static Object novedadesEstudiante(SchoolApiServer s, ApiRequest r) throws JSONException {
        if (!CoreRoutes.servedSchool(s, r)) return fail("");
        return new JSONObject().put("success", true).put("NovedadesEstudiante", s.data("transporte").getJSONArray("tiposNovedad"));
    }

    /** One entry per route and weekday it runs on (dia 0 = Sunday). */
    private static Object rutasParaNovedades(SchoolApiServer s, ApiRequest r) throws JSONException {
        JSONArray rutas = routesOf(s, r);
        if (rutas == null || rutas.length() == 0) return fail("");
        JSONArray out = new JSONArray();
        for (int i = 0; i < rutas.length(); i++) {
            JSONObject ruta = rutas.getJSONObject(i);
            JSONArray dias = ruta.getJSONArray("dias");
            for (int j = 0; j < dias.length(); j++) {
                String dia = dias.getString(j);
                out.put(new JSONObject().put("cod", ruta.getString("codvehiculoruta")).put("nroruta", ruta.getString("nroruta"))
                        .put("dia", dia).put("flujo", ruta.getString("flujo")).put("rutadiaflujo", ruta.getString("nroruta") + " - "
                                + DIAS[Integer.parseInt(dia)] + " - " + ("i".equals(ruta.getString("flujo")) ? "Entrada" : "Salida")));
            }
        }
        return new JSONObject().put("success", true).put("RutasEstudiante", out);
    }

    private static Object agregarNovedad(SchoolApiServer s, ApiRequest r) throws JSONException {
        JSONArray rutas = routesOf(s, r);
        JSONObject ruta = CoreRoutes.find(rutas, "codvehiculoruta", r.param("codvehiculoruta"));
        JSONObject tipo = CoreRoutes.find(s.data("transporte").getJSONArray("tiposNovedad"), "cod", r.param("codtiponovedadest"));
        JSONObject usuario = CoreRoutes.user(s, r.param("codusuario"));
        String descripcion = r.param("descripcion"), fecha = r.param("fechanovedad");
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            f.parse(fecha == null ? "" : fecha);
        } catch (ParseException e) {
            fecha = null;
        }
        if (ruta == null || tipo == null || usuario == null || descripcion == null || descripcion.trim().isEmpty() || fecha == null) return fail("");
        JSONArray novedades = s.data("transporte").getJSONArray("novedades");
        novedades.put(new JSONObject().put("codvehiculoruta", ruta.getString("codvehiculoruta"))
                .put("codestumatricula", r.param("codestumatricula")).put("codtiponovedadest", tipo.getString("cod"))
                .put("tiponovedad", tipo.getString("nombre")).put("usuario", usuario.getString("nombres") + " " + usuario.getString("apellidos"))
                .put("codusuario", usuario.getString("cod")).put("descripcion", descripcion).put("fechanovedad", fecha)
                .put("createdday", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        return new JSONObject().put("success", true).put("cod", String.valueOf(novedades.length()));
    }

    /**
     * The route's pins (its students' stops), the road points from Limitado up to the bus, and the
     * bus's own point in puntos. A moving route's bus is one point further on each poll; a
     * finished one stands at its end.
     */
    private static Object traerPines(SchoolApiServer s, ApiRequest r) throws JSONException {
        JSONArray rutas = s.data("transporte").getJSONArray("rutas");
        JSONObject ruta = null;
        for (int i = 0; i < rutas.length() && CoreRoutes.servedSchool(s, r); i++) {
            JSONObject o = rutas.getJSONObject(i);
            if (o.getString("codruta").equals(r.param("codruta")) && o.getString("flujo").equals(r.param("flujo"))) ruta = o;
        }
        if (ruta == null) return fail("");
        JSONArray camino = ruta.getJSONArray("camino");
        JSONObject polls = s.data("transporte").has("polls") ? s.data("transporte").getJSONObject("polls") : new JSONObject();
        s.data("transporte").put("polls", polls);
        String key = ruta.getString("codvehiculoruta");
        int poll = polls.optInt(key, 0);
        polls.put(key, poll + 1);
        String estado = ruta.getString("estadoruta");
        int bus = estado.equals("2") ? camino.length() - 1 : estado.equals("1") ? Math.min(poll, camino.length() - 1) : 0;
        JSONArray pines = new JSONArray();
        JSONArray estudiantes = ruta.getJSONArray("estudiantes");
        for (int i = 0; i < estudiantes.length(); i++) {
            JSONObject e = estudiantes.getJSONObject(i);
            pines.put(new JSONObject().put("codusuario", e.getInt("codusuario")).put("usuario", e.getString("usuario"))
                    .put("latitude", e.getDouble("latitude")).put("longitude", e.getDouble("longitude")));
        }
        JSONArray roads = new JSONArray();
        for (int i = Math.max(0, r.intParam("Limitado", 0)); i < bus; i++) roads.put(punto(camino.getJSONArray(i)));
        return new JSONObject().put("success", true).put("rutaFinalizada", bus == camino.length() - 1 && !estado.equals("0"))
                .put("pines", pines).put("roads", roads).put("puntos", new JSONArray().put(punto(camino.getJSONArray(bus))))
                .put("mostrarseguimientoapadres", ruta.getInt("mostrarseguimientoapadres"));
    }

    private static JSONObject punto(JSONArray latLng) throws JSONException {
        return new JSONObject().put("latitude", latLng.getDouble(0)).put("longitude", latLng.getDouble(1));
    }
}
