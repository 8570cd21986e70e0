// Part of the stand-in of the school's REST API server, which can't be had here.
package schoolapi;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The school's documents, the user's ID card and the nursing visits (data/pages.json). */
public final class PagesRoutes {
    private PagesRoutes() {
    }

    public static void register(SchoolApiServer s) {
        s.route("Informacion/buscarDocumentosInstitucionales", r -> documentos(s, r));
        s.route("Usuario/consultaCarnetUsuario", r -> carnet(s, r));
        s.route("Enfermeria/listarEnfermeriaUsuarioMes", r -> enfermeria(s, r));
    }

    private static JSONObject fail(String mensaje) throws JSONException {
        return new JSONObject().put("success", false).put("mensaje", mensaje).put("lista", new JSONArray());
    }

    private static List<JSONObject> list(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) out.add(a.optJSONObject(i));
        return out;
    }

    /** Every document of the school by orden; the app keeps those its user's type may see. */
    private static JSONObject documentos(SchoolApiServer s, ApiRequest r) throws JSONException {
        if (!CoreRoutes.servedSchool(s, r)) return fail("Colegio desconocido");
        List<JSONObject> docs = list(s.data("pages").optJSONArray("documentos"));
        docs.sort(Comparator.comparingInt(d -> d.optInt("orden")));
        return new JSONObject().put("success", true).put("lista", new JSONArray(docs));
    }

    private static JSONObject carnet(SchoolApiServer s, ApiRequest r) throws Exception {
        String cod = r.param("cod");
        JSONObject u = CoreRoutes.servedSchool(s, r) ? CoreRoutes.user(s, cod) : null;
        JSONObject c = u != null ? s.data("pages").getJSONObject("carnets").optJSONObject(cod) : null;
        if (c == null) return fail("Usuario sin carnet");
        String link = r.param("conec");
        JSONObject colegio = CoreRoutes.find(s.data("school").optJSONArray("colegios"), "link", link);
        return new JSONObject().put("success", true)
                .put("nombreUsu", u.getString("nombres") + " " + u.getString("apellidos"))
                .put("nombreins", colegio.getString("nombre"))
                .put("cargo", c.getString("cargo"))
                .put("tiposangre", c.getString("tiposangre"))
                .put("imgFunc", c.getString("imgFunc"))
                .put("logo", s.base() + "/" + link + "/Imagenes/escudo.png")
                .put("codigoQR", Base64.getEncoder().encodeToString(codigoQr(link + ":" + cod)));
    }

    /** A QR-like black and white PNG, 21 by 21 cells, whose cells are bits of the text's hash. */
    static byte[] codigoQr(String texto) throws Exception {
        int n = 21, px = 8;
        BufferedImage img = new BufferedImage(n * px, n * px, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        for (int y = 0; y < n; y++) {
            byte[] bits = sha.digest((texto + "#" + y).getBytes(StandardCharsets.UTF_8));
            for (int x = 0; x < n; x++) {
                g.setColor((bits[x / 8] >> (x % 8) & 1) == 1 ? Color.BLACK : Color.WHITE);
                g.fillRect(x * px, y * px, px, px);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The user's visits in the month of fecha (yyyy-MM-dd), oldest first; none is success false. */
    private static JSONObject enfermeria(SchoolApiServer s, ApiRequest r) throws JSONException {
        String cod = r.param("codusuario");
        if (!CoreRoutes.servedSchool(s, r) || CoreRoutes.user(s, cod) == null) return fail("Usuario desconocido");
        String mes;
        try {
            mes = LocalDate.parse(String.valueOf(r.param("fecha"))).toString().substring(0, 7);
        } catch (DateTimeParseException e) {
            return fail("Fecha inválida");
        }
        List<JSONObject> visitas = new ArrayList<>();
        for (JSONObject v : list(s.data("pages").optJSONArray("enfermeria"))) {
            if (cod.equals(v.getString("codusuario")) && v.getString("fechahoraentrada").startsWith(mes)) visitas.add(v);
        }
        if (visitas.isEmpty()) return fail("No hay registros de enfermería en el mes");
        visitas.sort(Comparator.comparing(v -> v.optString("fechahoraentrada")));
        return new JSONObject().put("success", true).put("lista", new JSONArray(visitas));
    }
}
