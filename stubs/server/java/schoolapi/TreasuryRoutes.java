// Part of the stand-in of the school's REST API server, which can't be had here.
package schoolapi;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Treasury charges and receipts, the school store (balance, purchases and top-ups), the weekly menu and the top-up secret word. */
public final class TreasuryRoutes {
    private static final DateTimeFormatter FECHA = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    private TreasuryRoutes() {
    }

    public static void register(SchoolApiServer s) {
        s.route("tesoreria/traerTesoreria", r -> traerTesoreria(s, r));
        s.route("Tesoreria/UltimoRecibo", r -> ultimoRecibo(s, r));
        s.route("TiendaVirtual/consultarSaldo", r -> consultarSaldo(s, r));
        s.route("TiendaVirtual/comprasRecargas", r -> comprasRecargas(s, r));
        s.route("Credito/getMenuSemanalImagen", r -> menuSemanal(s, r));
        s.route("Informacion/buscarSecretWord", r -> secretWord(s, r));
    }

    /** The array under data.treasury[section][code], or null for an unknown school or code. */
    private static JSONArray of(SchoolApiServer s, ApiRequest r, String section, String code) throws JSONException {
        return CoreRoutes.servedSchool(s, r) ? s.data("treasury").getJSONObject(section).optJSONArray(String.valueOf(code)) : null;
    }

    /** The student's charges in two groups: paid in full, and pending (paid less than the value). */
    private static JSONObject traerTesoreria(SchoolApiServer s, ApiRequest r) throws JSONException {
        String mat = r.param("codestumatricula");
        JSONArray cargos = of(s, r, "cargos", mat);
        if (cargos == null) return CoreRoutes.fail();
        JSONArray pagados = new JSONArray(), pendientes = new JSONArray();
        for (int i = 0; i < cargos.length(); i++) {
            JSONObject c = new JSONObject(cargos.getJSONObject(i).toString()).put("codestumatricula", mat);
            (Double.parseDouble(c.getString("valorpagado")) >= Double.parseDouble(c.getString("valor")) ? pagados : pendientes).put(c);
        }
        JSONArray grupos = new JSONArray()
                .put(new JSONObject().put("nombre", "Pagados").put("lista", pagados))
                .put(new JSONObject().put("nombre", "Pendientes").put("lista", pendientes));
        return new JSONObject().put("success", true).put("ListasTesoreria", grupos);
    }

    /** The receipt with the latest first due date; its pay button is hidden once it is paid. */
    private static JSONObject ultimoRecibo(SchoolApiServer s, ApiRequest r) throws JSONException {
        JSONArray recibos = of(s, r, "recibos", r.param("codestumatricula"));
        if (recibos == null || recibos.length() == 0) return CoreRoutes.fail();
        JSONObject last = null;
        for (int i = 0; i < recibos.length(); i++) {
            JSONObject o = recibos.getJSONObject(i);
            if (last == null || fecha(o, "fechapvenc").isAfter(fecha(last, "fechapvenc"))) last = o;
        }
        JSONObject recibo = new JSONObject();
        for (String k : new String[] {"mesgeneradonombre", "fechapvenc", "valorpvenc", "fechasvenc", "valorsvenc", "cod"}) {
            recibo.put(k, last.getString(k));
        }
        recibo.put("linkimp", "Tesoreria/ReciboPago.aspx?cod=" + last.getString("cod"))
                .put("mostrarBotonPago", last.getBoolean("pagado") ? "no" : "si");
        return new JSONObject().put("success", true).put("UltimoRecibo", new JSONArray().put(recibo));
    }

    private static LocalDateTime fecha(JSONObject o, String key) {
        return LocalDateTime.parse(o.optString(key), FECHA);
    }

    private static JSONObject cuenta(SchoolApiServer s, ApiRequest r) throws JSONException {
        return CoreRoutes.servedSchool(s, r) ? s.data("treasury").getJSONObject("tienda").optJSONObject(String.valueOf(r.param("codusuario"))) : null;
    }

    /** A movement as the app reads it: purchases priced from data.productos, top-ups by their value. */
    private static JSONObject movimiento(SchoolApiServer s, JSONObject m) throws JSONException {
        JSONObject productos = s.data("treasury").getJSONObject("productos");
        boolean compra = m.getString("tipo").equals("compra");
        JSONArray detalle = new JSONArray();
        long total = compra ? 0 : m.getLong("valor");
        int cantidad = 0;
        JSONArray lineas = m.optJSONArray("lineas");
        for (int i = 0; compra && i < lineas.length(); i++) {
            JSONObject l = lineas.getJSONObject(i);
            JSONObject p = productos.getJSONObject(l.getString("producto"));
            total += p.getLong("precio") * l.getInt("cantidad");
            cantidad += l.getInt("cantidad");
            detalle.put(new JSONObject().put("descripcion", l.getString("producto"))
                    .put("cantidadProducto", String.valueOf(l.getInt("cantidad")))
                    .put("precio", String.valueOf(p.getLong("precio")))
                    .put("urlImagen", s.base() + "/reemplaza/Tienda/" + p.getString("imagen")));
        }
        return new JSONObject().put("total", String.valueOf(total)).put("fecha", m.getString("fecha"))
                .put("cantidadProductos", String.valueOf(cantidad)).put("ubicacion", m.getString("ubicacion"))
                .put("tipomovimiento", compra ? "1" : "2").put("compradetale", detalle);
    }

    private static List<JSONObject> movimientos(SchoolApiServer s, JSONObject cuenta) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        JSONArray ms = cuenta.getJSONArray("movimientos");
        for (int i = 0; i < ms.length(); i++) out.add(movimiento(s, ms.getJSONObject(i)));
        return out;
    }

    /** Opening balance plus top-ups minus purchases. */
    private static JSONObject consultarSaldo(SchoolApiServer s, ApiRequest r) throws JSONException {
        JSONObject cuenta = cuenta(s, r);
        if (cuenta == null) return CoreRoutes.fail();
        long saldo = cuenta.getLong("saldoInicial");
        for (JSONObject m : movimientos(s, cuenta)) {
            saldo += (m.getString("tipomovimiento").equals("2") ? 1 : -1) * Long.parseLong(m.getString("total"));
        }
        return new JSONObject().put("success", true).put("saldo", saldo);
    }

    /** The newest "registros" movements, newest first. */
    private static JSONObject comprasRecargas(SchoolApiServer s, ApiRequest r) throws JSONException {
        JSONObject cuenta = cuenta(s, r);
        if (cuenta == null) return CoreRoutes.fail();
        List<JSONObject> ms = movimientos(s, cuenta);
        ms.sort(Comparator.comparing((JSONObject m) -> fecha(m, "fecha")).reversed());
        JSONArray lista = new JSONArray(ms.subList(0, Math.min(ms.size(), Math.max(0, r.intParam("registros", 0)))));
        return new JSONObject().put("success", true).put("lista", lista);
    }

    /** One picture per entry of data.menuSemanal, named after the Monday of the week of "fecha" (d/MM/yyyy). */
    private static JSONObject menuSemanal(SchoolApiServer s, ApiRequest r) throws JSONException {
        if (!CoreRoutes.servedSchool(s, r)) return CoreRoutes.fail();
        LocalDate lunes;
        try {
            lunes = LocalDate.parse(String.valueOf(r.param("fecha")), DateTimeFormatter.ofPattern("d/MM/yyyy"))
                    .with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        } catch (DateTimeParseException e) {
            return CoreRoutes.fail();
        }
        JSONArray nombres = s.data("treasury").getJSONArray("menuSemanal");
        JSONArray lista = new JSONArray();
        for (int i = 0; i < nombres.length(); i++) {
            lista.put(new JSONObject().put("urlimagen", "~/MenuEscolar/" + lunes + "_" + nombres.getString(i) + ".png"));
        }
        return new JSONObject().put("success", true).put("lista", lista);
    }

    private static JSONObject secretWord(SchoolApiServer s, ApiRequest r) throws JSONException {
        String word = s.data("treasury").optString("palabraSecreta", "");
        if (!CoreRoutes.servedSchool(s, r) || word.isEmpty()) return CoreRoutes.fail();
        return new JSONObject().put("success", true).put("lista", new JSONArray().put(new JSONObject().put("wordsecret", word)));
    }
}
