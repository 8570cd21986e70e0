// Part of the stand-in of the school's REST API server, which can't be had here.
package schoolapi;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Messaging, from data/mensajeria.json: "mensajes" (one a message), "bandeja" (one row a message
 * and owner: the recipients' rows and the sender's copy, enviado "1"), "adjuntos" and the
 * recipient "grupos" (seen by the user types in "tipos", nested through children).
 * codestado: 1 unread, 2 read, 3 deleted, 4 favourite, 5 draft.
 */
public final class MensajeriaRoutes {
    private static final DateTimeFormatter FECHA = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private MensajeriaRoutes() {
    }

    public static void register(SchoolApiServer s) {
        s.route("Mensajeria/cargarBandejaPaginado", r -> bandeja(s, r));
        s.route("Mensajeria/actualizarMensajeLeido", r -> cambiarEstado(s, r, "leido"));
        s.route("Mensajeria/actualizarMensajeFavorito", r -> cambiarEstado(s, r, "favorito"));
        s.route("Mensajeria/BorrarMensaje", r -> cambiarEstado(s, r, "borrar" + r.param("tipo")));
        s.route("Mensajeria/buscarAdjuntosCorreo", r -> adjuntos(s, r));
        s.route("Mensajeria/traerDestinatariosMensaje", r -> destinatarios(s, r));
        s.route("mensajeria/cargarGrupos", r -> grupos(s, r, null));
        s.route("mensajeria/cargarGruposxId", r -> grupos(s, r, r.param("idgrupo")));
        s.route("Mensajeria/enviarMensaje", r -> enviar(s, r));
    }

    private static JSONObject fail(String mensaje) throws JSONException {
        return new JSONObject().put("success", false).put("mensaje", mensaje);
    }

    /** The name of a school user or of the staff in "personal"; null for nobody. */
    private static String nombre(SchoolApiServer s, String cod) {
        JSONObject u = CoreRoutes.user(s, cod);
        if (u != null) return u.optString("nombres") + " " + u.optString("apellidos");
        JSONObject p = CoreRoutes.find(s.data("mensajeria").optJSONArray("personal"), "cod", cod);
        return p == null ? null : p.optString("nombre");
    }

    private static boolean enCarpeta(JSONObject fila, int tipo) {
        String estado = fila.optString("codestado");
        boolean enviado = fila.optString("enviado").equals("1");
        switch (tipo) {
            case 1: return !enviado && "124".contains(estado);
            case 2: return enviado && "124".contains(estado);
            case 3: return estado.equals("4");
            case 4: return estado.equals("3");
            case 5: return estado.equals("5");
            default: return false;
        }
    }

    private static List<JSONObject> filas(SchoolApiServer s, String codmensaje) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        JSONArray bandeja = s.data("mensajeria").getJSONArray("bandeja");
        for (int i = 0; i < bandeja.length(); i++) {
            JSONObject f = bandeja.getJSONObject(i);
            if (f.optString("codmensaje").equals(codmensaje) && !f.optString("enviado").equals("1")) out.add(f);
        }
        return out;
    }

    private static JSONObject bandeja(SchoolApiServer s, ApiRequest r) throws JSONException {
        String cod = r.param("codusuario");
        int tipo = r.intParam("tipo", 0);
        int pagina = r.intParam("pagina", 0);
        if (!CoreRoutes.servedSchool(s, r) || CoreRoutes.user(s, cod) == null) return fail("Usuario desconocido");
        if (tipo < 1 || tipo > 5 || pagina < 1) return fail("Carpeta o página no válida");
        JSONObject data = s.data("mensajeria");
        List<JSONObject> propias = new ArrayList<>();
        JSONArray bandeja = data.getJSONArray("bandeja");
        for (int i = 0; i < bandeja.length(); i++) {
            JSONObject f = bandeja.getJSONObject(i);
            if (f.optString("codusuario").equals(cod) && enCarpeta(f, tipo)) propias.add(f);
        }
        JSONArray mensajes = data.getJSONArray("mensajes");
        propias.sort((a, b) -> CoreRoutes.find(mensajes, "codmensaje", b.optString("codmensaje")).optString("fecha")
                .compareTo(CoreRoutes.find(mensajes, "codmensaje", a.optString("codmensaje")).optString("fecha")));
        int tamano = data.getInt("tamanoPagina");
        JSONArray out = new JSONArray();
        for (int i = (pagina - 1) * tamano; i < Math.min(propias.size(), pagina * tamano); i++) {
            JSONObject f = propias.get(i);
            JSONObject m = CoreRoutes.find(mensajes, "codmensaje", f.getString("codmensaje"));
            List<String> para = new ArrayList<>();
            for (JSONObject d : filas(s, m.getString("codmensaje"))) para.add(nombre(s, d.getString("codusuario")));
            boolean enviado = f.getString("enviado").equals("1");
            String estado = f.getString("codestado");
            out.put(new JSONObject()
                    .put("codmensaje", m.getString("codmensaje"))
                    .put("codusuario", m.getString("de"))
                    .put("asunto", m.getString("asunto"))
                    .put("fecha", m.getString("fecha"))
                    .put("emisor", nombre(s, m.getString("de")))
                    .put("adjunto", CoreRoutes.find(data.getJSONArray("adjuntos"), "codmensaje", m.getString("codmensaje")) != null ? "1" : "0")
                    .put("enviado", f.getString("enviado"))
                    .put("coddestinatario", f.getString("coddestinatario"))
                    .put("codestado", estado)
                    .put("codtipo", "1")
                    .put("estado", enviado && estado.equals("2") ? "ENVIADO"
                            : new String[] {"", "NO LEIDO", "LEIDO", "ELIMINADO", "FAVORITO", "BORRADOR"}[Integer.parseInt(estado)])
                    .put("tipo", "GENERAL")
                    .put("destinatario", String.join(", ", para))
                    .put("mensaje", m.getString("mensaje")));
        }
        // An empty page answers success false: the inbox then shows its empty text or keeps what it has.
        if (out.length() == 0) return fail("No hay mensajes");
        return new JSONObject().put("success", true).put("mensajes", out);
    }

    /** Read mark, favourite toggle, and BorrarMensaje's tipo 1 (to deleted) and tipo 0 (removed). */
    private static JSONObject cambiarEstado(SchoolApiServer s, ApiRequest r, String accion) throws JSONException {
        if (!CoreRoutes.servedSchool(s, r)) return fail("Colegio desconocido");
        JSONArray bandeja = s.data("mensajeria").getJSONArray("bandeja");
        for (int i = 0; i < bandeja.length(); i++) {
            JSONObject f = bandeja.getJSONObject(i);
            if (!f.optString("coddestinatario").equals(r.param("coddestinatario"))) continue;
            String estado = f.getString("codestado");
            switch (accion) {
                case "leido": if (estado.equals("1")) f.put("codestado", "2"); break;
                case "favorito": f.put("codestado", estado.equals("4") ? "2" : "4"); break;
                case "borrar1": f.put("codestado", "3"); break;
                case "borrar0": bandeja.remove(i); break;
                default: return fail("Tipo no válido");
            }
            return new JSONObject().put("success", true);
        }
        return fail("Mensaje no encontrado");
    }

    private static JSONObject adjuntos(SchoolApiServer s, ApiRequest r) throws JSONException {
        JSONObject data = s.data("mensajeria");
        String cod = r.param("codmensaje");
        if (!CoreRoutes.servedSchool(s, r) || CoreRoutes.find(data.getJSONArray("mensajes"), "codmensaje", cod) == null) {
            return fail("Mensaje no encontrado");
        }
        JSONArray adjuntos = data.getJSONArray("adjuntos");
        JSONArray out = new JSONArray();
        for (int i = 0; i < adjuntos.length(); i++) {
            JSONObject a = adjuntos.getJSONObject(i);
            if (!a.getString("codmensaje").equals(cod)) continue;
            out.put(new JSONObject(a.toString())
                    .put("codpathcarpeta", "~/Archivos/Mensajes/")
                    .put("url", s.base() + "/" + r.param("conec") + "/Archivos/Mensajes/" + a.getString("nombreguardado")));
        }
        return new JSONObject().put("success", true).put("archivos", out);
    }

    private static JSONObject destinatarios(SchoolApiServer s, ApiRequest r) throws JSONException {
        String cod = r.param("codmensaje");
        if (!CoreRoutes.servedSchool(s, r) || CoreRoutes.find(s.data("mensajeria").getJSONArray("mensajes"), "codmensaje", cod) == null) {
            return fail("Mensaje no encontrado");
        }
        JSONArray usuarios = new JSONArray();
        for (JSONObject f : filas(s, cod)) {
            usuarios.put(new JSONObject().put("codusuario", f.getString("codusuario")).put("nombrecompleto", nombre(s, f.getString("codusuario"))));
        }
        return new JSONObject().put("success", true).put("usuarios", usuarios);
    }

    /** The top-level groups the user's type sees, one without its tree. */
    private static JSONArray gruposDe(SchoolApiServer s, String codusuario) throws JSONException {
        JSONObject u = CoreRoutes.user(s, codusuario);
        JSONArray out = new JSONArray();
        JSONArray grupos = s.data("mensajeria").getJSONArray("grupos");
        for (int i = 0; u != null && i < grupos.length(); i++) {
            JSONObject g = grupos.getJSONObject(i);
            JSONArray tipos = g.getJSONArray("tipos");
            for (int t = 0; t < tipos.length(); t++) {
                if (tipos.getString(t).equals(u.optString("codtipousuario"))) out.put(g);
            }
        }
        return out;
    }

    /** Top level (idgrupo null): the groups' id and text; else that group's children, nested. */
    private static JSONObject grupos(SchoolApiServer s, ApiRequest r, String idgrupo) throws JSONException {
        JSONArray visibles = CoreRoutes.servedSchool(s, r) ? gruposDe(s, r.param("codusuario")) : new JSONArray();
        if (visibles.length() == 0) return fail("Usuario desconocido");
        if (idgrupo != null) {
            JSONObject g = CoreRoutes.find(visibles, "id", idgrupo);
            return g == null ? fail("Grupo no encontrado") : new JSONObject().put("success", true).put("resp", g.getJSONArray("children"));
        }
        JSONArray resp = new JSONArray();
        for (int i = 0; i < visibles.length(); i++) {
            resp.put(new JSONObject().put("id", visibles.getJSONObject(i).getString("id")).put("text", visibles.getJSONObject(i).getString("text")));
        }
        return new JSONObject().put("success", true).put("resp", resp);
    }

    private static void hojas(JSONObject nodo, Set<String> out) throws JSONException {
        JSONArray hijos = nodo.optJSONArray("children");
        if (hijos == null || hijos.length() == 0) out.add(nodo.getString("id"));
        for (int i = 0; hijos != null && i < hijos.length(); i++) hojas(hijos.getJSONObject(i), out);
    }

    private static List<String> lista(String csv) {
        List<String> out = new ArrayList<>();
        for (String c : String.valueOf(csv).split(",")) {
            if (!c.trim().isEmpty() && !c.equals("null")) out.add(c.trim());
        }
        return out;
    }

    /** One more than the greatest code under that key. */
    private static String siguiente(JSONArray array, String key) throws JSONException {
        int max = 0;
        for (int i = 0; i < array.length(); i++) max = Math.max(max, Integer.parseInt(array.getJSONObject(i).getString(key)));
        return String.valueOf(max + 1);
    }

    /** Stores the message, a row (unread) for each recipient and the sender's copy. */
    private static JSONObject enviar(SchoolApiServer s, ApiRequest r) throws JSONException {
        String de = r.param("codusuario");
        if (!CoreRoutes.servedSchool(s, r) || CoreRoutes.user(s, de) == null) return fail("Usuario desconocido");
        Set<String> para = new LinkedHashSet<>();
        for (String cod : lista(r.param("destinatarios"))) {
            if (nombre(s, cod) == null) return fail("Destinatario desconocido: " + cod);
            para.add(cod);
        }
        JSONArray visibles = gruposDe(s, de);
        for (String id : lista(r.param("grupos"))) {
            JSONObject g = CoreRoutes.find(visibles, "id", id);
            if (g == null) return fail("Grupo no encontrado: " + id);
            hojas(g, para);
        }
        if (para.isEmpty()) return fail("Sin destinatarios");

        JSONObject data = s.data("mensajeria");
        JSONArray mensajes = data.getJSONArray("mensajes");
        JSONArray bandeja = data.getJSONArray("bandeja");
        JSONArray adjuntos = data.getJSONArray("adjuntos");
        String cod = siguiente(mensajes, "codmensaje");
        String origen = r.param("codmensaje");
        for (String codAdjunto : lista(r.param("adjuntos"))) {
            JSONObject a = CoreRoutes.find(adjuntos, "cod", codAdjunto);
            if (a == null || !a.getString("codmensaje").equals(origen)) return fail("Adjunto no encontrado: " + codAdjunto);
            adjuntos.put(new JSONObject(a.toString()).put("cod", siguiente(adjuntos, "cod")).put("codmensaje", cod));
        }
        mensajes.put(new JSONObject().put("codmensaje", cod).put("de", de).put("asunto", String.valueOf(r.param("asunto")))
                .put("fecha", LocalDateTime.now().format(FECHA)).put("mensaje", String.valueOf(r.param("mensaje")))
                .put("origen", origen == null ? "" : origen));
        for (String p : para) {
            bandeja.put(new JSONObject().put("coddestinatario", siguiente(bandeja, "coddestinatario")).put("codmensaje", cod)
                    .put("codusuario", p).put("enviado", "0").put("codestado", "1"));
        }
        bandeja.put(new JSONObject().put("coddestinatario", siguiente(bandeja, "coddestinatario")).put("codmensaje", cod)
                .put("codusuario", de).put("enviado", "1").put("codestado", "2"));
        return new JSONObject().put("success", true).put("codmensaje", cod);
    }
}
