// Part of the stand-in of the school's REST API server, which can't be had here.
package schoolapi;

import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Schools, version, login, session log, the user's student record, a parent's children and the menu modules. */
public final class CoreRoutes {
    private CoreRoutes() {
    }

    public static void register(SchoolApiServer s) {
        s.route("Colegio/listarColegios", r -> listarColegios(s));
        s.route("Version/consultarVersion", r -> consultarVersion(s, r));
        s.route("Usuario/validarUsuario", r -> validarUsuario(s, r));
        s.route("Informacion/addSacar", r -> addSacar(s, r));
        s.route("Usuario/buscarEstudiante", r -> buscarEstudiante(s, r));
        s.route("Usuario/buscarHijos", r -> buscarHijos(s, r));
        s.route("Usuario/cargarModulos", r -> cargarModulos(s, r));
    }

    // ---- helpers other modules may reuse ----

    /** The object of the array whose key, read as text, equals value; null when none. */
    public static JSONObject find(JSONArray array, String key, String value) {
        if (array == null || value == null) return null;
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o != null && value.equals(o.optString(key, null))) return o;
        }
        return null;
    }

    /** True when the request's conec is the link of the school whose people data/school.json holds. */
    public static boolean servedSchool(SchoolApiServer s, ApiRequest r) {
        return s.data("school").optString("link").equals(r.param("conec"));
    }

    /** The user (school.usuarios) with that cod, or null. */
    public static JSONObject user(SchoolApiServer s, String cod) {
        return find(s.data("school").optJSONArray("usuarios"), "cod", cod);
    }

    /** The student record (school.estudiantes) of that user code, or null. */
    public static JSONObject studentOfUser(SchoolApiServer s, String codusuario) {
        return find(s.data("school").optJSONArray("estudiantes"), "codusuario", codusuario);
    }

    /** A student record as buscarEstudiante sends it: codes and names as text, the three counts as numbers. */
    public static JSONObject studentJson(JSONObject e) throws JSONException {
        JSONObject o = new JSONObject();
        for (String k : new String[] {"codgradocurso", "codcurso", "codgrado", "descripcion", "codestudiante",
                "primerapellido", "segundoapellido", "primernombre", "segundonombre", "codestumatricula",
                "coddimenval", "path", "codusuario"}) {
            o.put(k, e.optString(k, ""));
        }
        for (String k : new String[] {"tarde", "excusa", "nasistio"}) o.put(k, e.optInt(k, 0));
        return o;
    }

    /** The answer to a request the data can't serve: success false. */
    public static JSONObject fail() throws JSONException {
        return new JSONObject().put("success", false);
    }

    private static JSONObject fail(String mensaje) throws JSONException {
        JSONObject o = new JSONObject().put("success", false);
        return mensaje == null ? o : o.put("mensaje", mensaje);
    }

    // ---- routes ----

    private static JSONObject listarColegios(SchoolApiServer s) throws JSONException {
        JSONArray colegios = s.data("school").optJSONArray("colegios");
        JSONArray lista = new JSONArray();
        for (int i = 0; colegios != null && i < colegios.length(); i++) {
            JSONObject c = colegios.getJSONObject(i);
            String link = c.getString("link");
            lista.put(new JSONObject()
                    .put("cod", c.getString("cod"))
                    .put("nombre", c.getString("nombre"))
                    .put("link", link)
                    .put("coddepartamento", c.optString("coddepartamento", ""))
                    .put("logo", s.base() + "/" + link + "/Imagenes/escudo.png")
                    .put("urlmidominio", s.base())
                    .put("urlapigeneral", s.base())
                    .put("urlapitransporte", s.base()));
        }
        return new JSONObject().put("success", true).put("lista", lista);
    }

    private static JSONObject consultarVersion(SchoolApiServer s, ApiRequest r) throws JSONException {
        JSONObject school = s.data("school");
        if (find(school.optJSONArray("colegios"), "link", r.param("conec")) == null) return fail("Colegio desconocido");
        JSONObject v = school.getJSONObject("version");
        return new JSONObject().put("success", true).put("version", new JSONObject()
                .put("version", v.getString("version"))
                .put("onreset", v.optString("onreset", "0")));
    }

    private static JSONObject validarUsuario(SchoolApiServer s, ApiRequest r) throws JSONException {
        if (!servedSchool(s, r)) return fail("Colegio desconocido");
        JSONObject u = find(s.data("school").optJSONArray("usuarios"), "usuario", r.param("user"));
        if (u == null || !u.optString("pass").equals(r.param("pass"))) return fail("Usuario o contraseña incorrectos");
        JSONObject usuario = new JSONObject();
        for (String k : new String[] {"cod", "usuario", "nombres", "apellidos", "email", "codtipousuario", "familiaridad", "url_image"}) {
            usuario.put(k, u.optString(k, ""));
        }
        return new JSONObject().put("success", true).put("usuario", usuario);
    }

    private static JSONObject addSacar(SchoolApiServer s, ApiRequest r) throws JSONException {
        if (!servedSchool(s, r)) return fail("Colegio desconocido");
        String cod = r.param("codusuario");
        if (user(s, cod) == null) return fail("Usuario desconocido");
        JSONObject school = s.data("school");
        if (school.optJSONArray("sesiones") == null) school.put("sesiones", new JSONArray());
        school.getJSONArray("sesiones").put(new JSONObject()
                .put("codusuario", cod)
                .put("tipoApp", r.param("tipoApp"))
                .put("conec", r.param("conec"))
                .put("fecha", OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString()));
        return new JSONObject().put("success", true);
    }

    private static JSONObject buscarEstudiante(SchoolApiServer s, ApiRequest r) throws JSONException {
        JSONObject e = servedSchool(s, r) ? studentOfUser(s, r.param("codusuario")) : null;
        if (e == null) return fail("Estudiante no encontrado");
        return new JSONObject().put("success", true).put("Estudiante", studentJson(e));
    }

    private static JSONObject buscarHijos(SchoolApiServer s, ApiRequest r) throws JSONException {
        JSONObject acudientes = s.data("school").optJSONObject("acudientes");
        JSONArray hijos = servedSchool(s, r) && acudientes != null ? acudientes.optJSONArray(String.valueOf(r.param("codusuario"))) : null;
        JSONArray estudiantes = new JSONArray();
        for (int i = 0; hijos != null && i < hijos.length(); i++) {
            JSONObject e = studentOfUser(s, hijos.getString(i));
            if (e != null) estudiantes.put(studentJson(e));
        }
        return new JSONObject().put("success", hijos != null).put("estudiantes", estudiantes);
    }

    private static JSONObject cargarModulos(SchoolApiServer s, ApiRequest r) throws JSONException {
        JSONObject u = servedSchool(s, r) ? user(s, r.param("codusuario")) : null;
        JSONObject modulos = s.data("school").optJSONObject("modulos");
        JSONArray list = u != null && modulos != null ? modulos.optJSONArray(u.optString("codtipousuario")) : null;
        JSONArray out = new JSONArray();
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject m = list.getJSONObject(i);
            out.put(new JSONObject().put("cod", m.getString("cod")).put("nombre", m.getString("nombre")));
        }
        return new JSONObject().put("success", list != null).put("modulos", out);
    }
}
