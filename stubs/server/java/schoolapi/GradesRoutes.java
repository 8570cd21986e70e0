// Part of the stand-in of the school's REST API server, which can't be had here.
package schoolapi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Periods, grades by subject and period, a subject's detail and the valuation dimensions (data/grades.json). */
public final class GradesRoutes {
    private GradesRoutes() {
    }

    public static void register(SchoolApiServer s) {
        s.route("Informacion/getPeriodos", r -> getPeriodos(s, r));
        s.route("Estudiante/ListaAsignaturas2", r -> listaAsignaturas(s, r));
        s.route("Estudiante/notasxAsignaturaDetalle2", r -> notasDetalle(s, r));
        s.route("estudiante/BuscarDimensionesValorativas", r -> dimensiones(s, r));
    }

    /** The student's grades record, or null for another school or an unknown enrolment. */
    private static JSONObject student(SchoolApiServer s, ApiRequest r) throws JSONException {
        if (!CoreRoutes.servedSchool(s, r)) return null;
        return s.data("grades").getJSONObject("estudiantes").optJSONObject(String.valueOf(r.param("codestumatricula")));
    }

    /** The enrolment's period named by codperiodo, when codgradoscursos is the student's course; else null. */
    private static JSONObject period(SchoolApiServer s, ApiRequest r) throws JSONException {
        JSONObject st = student(s, r);
        JSONObject e = CoreRoutes.find(s.data("school").optJSONArray("estudiantes"), "codestumatricula", r.param("codestumatricula"));
        if (st == null || e == null || !e.optString("codgradocurso").equals(r.param("codgradoscursos"))) return null;
        return CoreRoutes.find(st.getJSONArray("periodos"), "cod", r.param("codperiodo"));
    }

    private static Object url(SchoolApiServer s, JSONObject p, String key) throws JSONException {
        return p.isNull(key) ? JSONObject.NULL : s.base() + "/" + s.data("school").getString("link") + "/" + p.getString(key);
    }

    /** The scale entry a grade falls in, or null. */
    private static JSONObject rango(SchoolApiServer s, double nota) throws JSONException {
        JSONArray escala = s.data("grades").getJSONArray("escala");
        for (int i = 0; i < escala.length(); i++) {
            JSONObject e = escala.getJSONObject(i);
            if (nota >= e.getInt("valormin") && nota < e.getInt("valormax") + 1) return e;
        }
        return null;
    }

    private static JSONObject getPeriodos(SchoolApiServer s, ApiRequest r) throws JSONException {
        JSONObject st = student(s, r);
        if (st == null) return CoreRoutes.fail();
        JSONArray out = new JSONArray();
        JSONArray periodos = st.getJSONArray("periodos");
        for (int i = 0; i < periodos.length(); i++) {
            JSONObject p = periodos.getJSONObject(i);
            out.put(new JSONObject().put("cod", p.getInt("cod")).put("numero", p.getString("numero")).put("estado", p.getInt("estado"))
                    .put("fechaini", p.getString("fechaini")).put("fechafin", p.getString("fechafin"))
                    .put("urlBoletin", url(s, p, "boletin")).put("urlIntermedio", url(s, p, "intermedio")));
        }
        return new JSONObject().put("success", true).put("Periodos", out);
    }

    private static JSONObject listaAsignaturas(SchoolApiServer s, ApiRequest r) throws JSONException {
        JSONObject p = period(s, r);
        if (p == null) return CoreRoutes.fail();
        JSONObject g = s.data("grades");
        JSONArray conNotas = new JSONArray(), sinNotas = new JSONArray();
        double suma = 0;
        JSONArray asignaturas = p.getJSONArray("asignaturas");
        for (int i = 0; i < asignaturas.length(); i++) {
            JSONObject a = asignaturas.getJSONObject(i);
            JSONObject o = new JSONObject();
            for (String k : new String[] {"nombreasignatura", "abrasignatura", "docente", "tipoAsignatura"}) o.put(k, a.getString(k));
            o.put("codgradosasig", a.getInt("codgradosasig")).put("notaNivelacion", a.optDouble("nivelacion", 0));
            if (a.isNull("nota")) {
                sinNotas.put(o.put("notaasignatura", 0.0));
            } else {
                suma += a.getDouble("nota");
                conNotas.put(o.put("notaasignatura", a.getDouble("nota")));
            }
        }
        double promedio = conNotas.length() == 0 ? 0 : Math.round(suma / conNotas.length() * 10) / 10.0;
        JSONArray promedios = new JSONArray()
                .put(new JSONObject().put("actor", "Estudiante").put("promedio", promedio))
                .put(new JSONObject().put("actor", "Curso").put("promedio", p.getDouble("promedioCurso")));
        return new JSONObject().put("success", true).put("asignaturas", conNotas).put("asignaturasSinNotas", sinNotas)
                .put("escala", g.getJSONArray("escala")).put("promedios", promedios)
                .put("vMinGanar", g.getDouble("vMinGanar")).put("max", g.getDouble("max")).put("min", g.getDouble("min"))
                .put("mostrarPromedioCurso", student(s, r).getBoolean("mostrarPromedioCurso"))
                .put("mensajeBloqueo", p.optString("mensajeBloqueo", ""));
    }

    private static JSONObject notasDetalle(SchoolApiServer s, ApiRequest r) throws JSONException {
        JSONObject p = period(s, r);
        JSONObject a = p == null ? null : CoreRoutes.find(p.getJSONArray("asignaturas"), "codgradosasig", r.param("codgradosasig"));
        if (a == null || !a.getString("tipoAsignatura").equals(r.param("tipoAsignatura"))) return CoreRoutes.fail();
        JSONObject def = new JSONObject();
        nota(s, def, a, "nota", "Asignatura");
        nota(s, def, a, "nivelacion", "Recuperacion");
        return new JSONObject().put("success", true).put("definitivaNotas", def)
                .put("procesos", a.optJSONArray("procesos") != null ? a.getJSONArray("procesos") : new JSONArray());
    }

    /** notaX, rangoX and hexX of one grade from the scale; JSON null when the subject has no such grade. */
    private static void nota(SchoolApiServer s, JSONObject def, JSONObject a, String key, String suffix) throws JSONException {
        JSONObject e = a.isNull(key) ? null : rango(s, a.getDouble(key));
        def.put("nota" + suffix, e == null ? JSONObject.NULL : a.getDouble(key))
                .put("rango" + suffix, e == null ? JSONObject.NULL : e.getString("abr"))
                .put("hex" + suffix, e == null ? JSONObject.NULL : e.getString("hex"));
    }

    private static JSONObject dimensiones(SchoolApiServer s, ApiRequest r) throws JSONException {
        JSONObject p = period(s, r);
        if (p == null) return CoreRoutes.fail();
        JSONObject colores = s.data("grades").getJSONObject("colores");
        String codgrado = CoreRoutes.find(s.data("school").getJSONArray("estudiantes"), "codestumatricula", r.param("codestumatricula")).getString("codgrado");
        JSONArray out = new JSONArray();
        JSONArray dims = p.optJSONArray("dimensiones") != null ? p.getJSONArray("dimensiones") : new JSONArray();
        for (int i = 0; i < dims.length(); i++) {
            JSONObject d = dims.getJSONObject(i);
            JSONArray procesos = new JSONArray();
            for (int j = 0; j < d.getJSONArray("procesos").length(); j++) {
                JSONObject pr = d.getJSONArray("procesos").getJSONObject(j);
                JSONArray subs = new JSONArray();
                for (int k = 0; k < pr.getJSONArray("subprocesos").length(); k++) {
                    JSONObject sp = pr.getJSONArray("subprocesos").getJSONObject(k);
                    subs.put(new JSONObject().put("nombre", sp.getString("nombre")).put("abr", sp.getString("abr"))
                            .put("nombreColor", sp.getString("nombreColor")).put("hex", colores.getString(sp.getString("nombreColor"))));
                }
                procesos.put(new JSONObject().put("cod", pr.getString("cod")).put("nombre", pr.getString("nombre")).put("subprocesos", subs));
            }
            out.put(new JSONObject().put("nombre", d.getString("nombre")).put("codasignatura", d.getString("codasignatura"))
                    .put("codgrado", codgrado).put("procesos", procesos));
        }
        return new JSONObject().put("success", true).put("asignaturas", out);
    }
}
