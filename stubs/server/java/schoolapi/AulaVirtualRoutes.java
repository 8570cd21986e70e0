// Part of the stand-in of the school's REST API server, which can't be had here.
package schoolapi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The virtual classroom: the activities of a student's course, with their types and subjects. */
public final class AulaVirtualRoutes {
    private AulaVirtualRoutes() {
    }

    public static void register(SchoolApiServer s) {
        s.route("AulaVirtual/traerActividadesEstudiante", r -> traerActividadesEstudiante(s, r));
    }

    /**
     * The activities of the student's course (codgradocurso must be the student's), newest first,
     * each with its type's name and icon and its subject's name; estado is "Pendiente" while the
     * student is among the activity's pendientes. tiposactividad and asignaturas are the ones used.
     */
    private static JSONObject traerActividadesEstudiante(SchoolApiServer s, ApiRequest r) throws JSONException {
        JSONObject e = CoreRoutes.servedSchool(s, r)
                ? CoreRoutes.find(s.data("school").optJSONArray("estudiantes"), "codestudiante", r.param("codestudiante")) : null;
        if (e == null || !e.getString("codgradocurso").equals(r.param("codgradocurso"))) {
            return new JSONObject().put("success", false).put("mensaje", "Estudiante no encontrado");
        }
        JSONObject aula = s.data("aula");
        JSONArray todas = aula.getJSONArray("actividades");
        JSONArray actividades = new JSONArray();
        JSONArray tipos = new JSONArray();
        JSONArray asignaturas = new JSONArray();
        for (int i = todas.length() - 1; i >= 0; i--) {
            JSONObject a = todas.getJSONObject(i);
            if (!a.getString("codgradocurso").equals(e.getString("codgradocurso"))) continue;
            JSONObject tipo = CoreRoutes.find(aula.getJSONArray("tiposactividad"), "codtipoactividad", a.getString("codtipoactividad"));
            JSONObject asignatura = CoreRoutes.find(aula.getJSONArray("asignaturas"), "codasignatura", a.getString("codasignatura"));
            if (CoreRoutes.find(tipos, "codtipoactividad", tipo.getString("codtipoactividad")) == null) {
                tipos.put(new JSONObject().put("codtipoactividad", tipo.getInt("codtipoactividad")).put("nombre", tipo.getString("nombre")));
            }
            if (CoreRoutes.find(asignaturas, "codasignatura", asignatura.getString("codasignatura")) == null) asignaturas.put(asignatura);
            JSONArray pendientes = a.getJSONArray("pendientes");
            boolean pendiente = false;
            for (int j = 0; j < pendientes.length(); j++) pendiente |= pendientes.getString(j).equals(e.getString("codestudiante"));
            JSONObject o = new JSONObject()
                    .put("cod", a.getString("cod"))
                    .put("titulo", a.getString("titulo"))
                    .put("codtipoactividad", tipo.getInt("codtipoactividad"))
                    .put("tipoactividad", tipo.getString("nombre"))
                    .put("iconoactividad", tipo.getString("icono"))
                    .put("codasignatura", asignatura.getInt("codasignatura"))
                    .put("asignatura", asignatura.getString("asignatura"))
                    .put("estado", pendiente ? "Pendiente" : JSONObject.NULL);
            for (String k : new String[] {"fechapublicacion", "observacion", "url", "fechainicio", "fechafinal", "adjunto", "descripcion"}) {
                o.put(k, a.opt(k));
            }
            actividades.put(o);
        }
        return new JSONObject().put("success", true).put("actividades", actividades)
                .put("tiposactividad", tipos).put("asignaturas", asignaturas);
    }
}
