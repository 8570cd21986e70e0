// Part of the stand-in of the school's REST API server, which can't be had here.
package schoolapi;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The student's timetable (a weekly one, or a cycle-day one over this week's school days) and the
 * school calendar: a month's event counts per day and one day's agenda. Agenda events sit at a
 * month offset ("mes", 0 = this month) and a day of that month.
 */
public final class TimetableRoutes {
    private static final DateTimeFormatter DIA = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private TimetableRoutes() {
    }

    public static void register(SchoolApiServer s) {
        s.route("Horario/HorarioEstudiante4", r -> horario(s, r));
        s.route("Agenda/cantidadEventos", r -> cantidadEventos(s, r));
        s.route("Agenda/agendaEstudiante", r -> agendaEstudiante(s, r));
    }

    private static JSONObject horario(SchoolApiServer s, ApiRequest r) throws JSONException {
        JSONObject h = CoreRoutes.servedSchool(s, r) ? s.data("timetable").getJSONObject("horarios").optJSONObject(String.valueOf(r.param("codestumatricula"))) : null;
        if (h == null) return CoreRoutes.fail();
        JSONObject out = new JSONObject().put("success", true).put("tipohorario", h.getString("tipohorario"));
        if (h.getString("tipohorario").equals("1")) {
            return out.put("dias", h.getString("dias")).put("horas", h.getString("horas")).put("horario", h.getJSONArray("horario"));
        }
        // Cycle days count the school days (Monday to Friday, not festivos) since inicioCiclo.
        JSONObject ciclo = h.getJSONObject("ciclo");
        String festivos = h.getJSONArray("festivos").toString();
        LocalDate lunes = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        int contados = 0;
        for (LocalDate d = LocalDate.parse(h.getString("inicioCiclo")); d.isBefore(lunes); d = d.plusDays(1)) {
            if (d.getDayOfWeek().getValue() <= 5 && !festivos.contains("\"" + d + '"')) contados++;
        }
        JSONArray dias = new JSONArray();
        for (LocalDate d = lunes; d.getDayOfWeek().getValue() <= 5 && dias.length() < 5; d = d.plusDays(1)) {
            JSONObject dia = new JSONObject().put("fecha", d.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
            if (festivos.contains("\"" + d + '"')) {
                dias.put(dia.put("diaDelCiclo", JSONObject.NULL).put("horario", new JSONArray()));
                continue;
            }
            String n = String.valueOf(contados++ % ciclo.length() + 1);
            JSONArray horas = new JSONArray(ciclo.getJSONArray(n).toString());
            for (int i = 0; i < horas.length(); i++) horas.getJSONObject(i).put("dia", n);
            dias.put(dia.put("diaDelCiclo", n).put("horario", horas));
        }
        return out.put("dias", dias.length()).put("horario", dias);
    }

    /** The date of an agenda event, counted from this month. */
    private static LocalDate fechaEvento(JSONObject e) throws JSONException {
        return LocalDate.now().withDayOfMonth(1).plusMonths(e.getInt("mes")).withDayOfMonth(e.getInt("dia"));
    }

    private static boolean paraGrado(JSONObject e, String codgradocurso) throws JSONException {
        JSONArray grados = e.getJSONArray("grados");
        return grados.length() == 0 || grados.toString().contains('"' + codgradocurso + '"');
    }

    private static LocalDate fecha(ApiRequest r) {
        try {
            return LocalDate.parse(String.valueOf(r.param("fecha")));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Per day of the month of fecha: the events of the grade, a personal one only for its own student. */
    private static JSONObject cantidadEventos(SchoolApiServer s, ApiRequest r) throws JSONException {
        JSONObject est = CoreRoutes.servedSchool(s, r) ? CoreRoutes.find(s.data("school").optJSONArray("estudiantes"), "codestudiante", r.param("codestudiante")) : null;
        LocalDate fecha = fecha(r);
        if (est == null || fecha == null) return CoreRoutes.fail();
        TreeMap<LocalDate, Integer> dias = new TreeMap<>();
        JSONArray eventos = s.data("timetable").getJSONArray("agenda");
        for (int i = 0; i < eventos.length(); i++) {
            JSONObject e = eventos.getJSONObject(i);
            LocalDate d = fechaEvento(e);
            Object p = e.opt("personalizado");
            if (d.getYear() == fecha.getYear() && d.getMonth() == fecha.getMonth() && paraGrado(e, r.param("codgradocurso"))
                    && (JSONObject.NULL.equals(p) || est.getString("codestumatricula").equals(p))) {
                dias.merge(d, 1, Integer::sum);
            }
        }
        JSONArray lista = new JSONArray();
        for (LocalDate d : dias.keySet()) lista.put(new JSONObject().put("fecha", d.format(DIA)).put("cantidad", (int) dias.get(d)));
        return new JSONObject().put("success", true).put("cantidadEventos", lista);
    }

    /** The grade's events of that day, personal ones included (the app keeps only its student's); none answers success false. */
    private static JSONObject agendaEstudiante(SchoolApiServer s, ApiRequest r) throws JSONException {
        JSONObject est = CoreRoutes.servedSchool(s, r) ? CoreRoutes.find(s.data("school").optJSONArray("estudiantes"), "codestudiante", r.param("codusuario")) : null;
        LocalDate fecha = fecha(r);
        if (est == null || fecha == null) return CoreRoutes.fail();
        JSONArray agenda = new JSONArray();
        JSONArray eventos = s.data("timetable").getJSONArray("agenda");
        for (int i = 0; i < eventos.length(); i++) {
            JSONObject e = eventos.getJSONObject(i);
            if (!fechaEvento(e).equals(fecha) || !paraGrado(e, r.param("codgradocurso"))) continue;
            JSONObject a = new JSONObject();
            for (String k : new String[] {"codactividad", "nombre", "descripcion", "hex", "asignatura", "docente", "usuariopublica"}) {
                a.put(k, e.getString(k));
            }
            String imagen = e.getString("imagen"), url = e.getString("url"), sitio = s.base() + "/" + r.param("conec") + "/";
            agenda.put(a.put("startday", fecha.format(DIA) + " " + e.getString("horaini"))
                    .put("endday", fecha.format(DIA) + " " + e.getString("horafin"))
                    .put("url", url.isEmpty() ? "" : sitio + url)
                    .put("path", imagen.isEmpty() ? "" : sitio + imagen)
                    .put("personalizado", e.opt("personalizado")));
        }
        return new JSONObject().put("success", agenda.length() > 0).put("agenda", agenda);
    }
}
