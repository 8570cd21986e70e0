// Part of the stand-in of the school's REST API server, which can't be had here.
package schoolapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** A small HTTP server that answers the app's API calls from the JSON files of the data folder. */
public final class SchoolApiServer {
    public static final int DEFAULT_PORT = 18089;

    private final HttpServer http;
    private final ExecutorService executor;
    private final int port;
    private final Map<String, JSONObject> data = new HashMap<>();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final List<ApiRequest> log = new ArrayList<>();

    private SchoolApiServer(int port) throws IOException {
        loadData(Paths.get(System.getProperty("schoolapi.data", "stubs/server/data")));
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        this.port = http.getAddress().getPort(); // the real one when port is 0
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "school-api");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        registerRoutes();
    }

    /** Loads the data, registers every route and starts answering on localhost:port (0 = any free port). */
    public static SchoolApiServer start(int port) throws IOException {
        SchoolApiServer server = new SchoolApiServer(port);
        server.http.start();
        return server;
    }

    /** One line per module. */
    private void registerRoutes() {
        CoreRoutes.register(this);
        NotificacionRoutes.register(this);
        AulaVirtualRoutes.register(this);
        MensajeriaRoutes.register(this);
        GradesRoutes.register(this);
        TreasuryRoutes.register(this);
        AttendanceRoutes.register(this);
        TimetableRoutes.register(this);
        PagesRoutes.register(this);
        TransporteRoutes.register(this);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public String base() {
        return "http://localhost:" + port;
    }

    public int port() {
        return port;
    }

    /** The live, mutable object of data/<name>.json. */
    public JSONObject data(String name) {
        JSONObject o = data.get(name);
        if (o == null) throw new IllegalArgumentException("no data file " + name + ".json");
        return o;
    }

    public void route(String path, Route route) {
        routes.put(normalize(path), route);
    }

    /** A copy of every request received, oldest first. */
    public List<ApiRequest> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** The newest request to that path (normalized like the routes), or null. */
    public ApiRequest last(String path) {
        String p = normalize(path);
        synchronized (log) {
            for (int i = log.size() - 1; i >= 0; i--) {
                if (log.get(i).path().equals(p)) return log.get(i);
            }
        }
        return null;
    }

    public void clearRequests() {
        synchronized (log) {
            log.clear();
        }
    }

    /** Lower case, runs of '/' collapsed, leading and trailing '/' dropped. */
    public static String normalize(String path) {
        String p = path == null ? "" : path.toLowerCase(Locale.ROOT).replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private static String decodePath(String raw) {
        try {
            return URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return raw;
        }
    }

    private void loadData(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) throw new IOException("data folder not found: " + dir.toAbsolutePath());
        try (Stream<Path> files = Files.list(dir)) {
            for (Path f : (Iterable<Path>) files.sorted()::iterator) {
                String name = f.getFileName().toString();
                if (!name.endsWith(".json")) continue;
                try {
                    data.put(name.substring(0, name.length() - 5), new JSONObject(Files.readString(f, StandardCharsets.UTF_8)));
                } catch (org.json.JSONException e) {
                    throw new IOException("bad JSON in " + f + ": " + e.getMessage(), e);
                }
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            // Not URI.getPath(): "//Informacion/getPeriodos" would read "Informacion" as a host.
            String target = ex.getRequestURI().toString();
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            ApiRequest req = new ApiRequest(ex.getRequestMethod(), normalize(decodePath(path)), q < 0 ? null : target.substring(q + 1),
                    body, ex.getRequestHeaders().getFirst("Content-Type"));
            synchronized (log) {
                log.add(req);
            }
            ApiResponse resp;
            try {
                Route route = routes.get(req.path());
                resp = route != null ? toResponse(route.handle(req)) : fallback(req);
            } catch (Exception e) {
                e.printStackTrace();
                String msg = e.getMessage() != null ? e.getMessage() : e.toString();
                resp = ApiResponse.json(500, new JSONObject().put("success", false).put("error", msg));
            }
            boolean head = "HEAD".equalsIgnoreCase(req.method());
            ex.getResponseHeaders().set("Content-Type", resp.contentType());
            ex.sendResponseHeaders(resp.status(), head ? -1 : resp.body().length == 0 ? -1 : resp.body().length);
            if (!head && resp.body().length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(resp.body());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static ApiResponse toResponse(Object o) {
        if (o instanceof ApiResponse) return (ApiResponse) o;
        if (o instanceof JSONObject || o instanceof JSONArray) return ApiResponse.json(200, o);
        if (o instanceof String) return ApiResponse.text(200, (String) o);
        if (o instanceof byte[]) return new ApiResponse(200, "image/png", (byte[]) o);
        throw new IllegalStateException("route returned " + (o == null ? "null" : o.getClass().getName()));
    }

    /** Unknown paths: a placeholder file for a GET of a file name, else 404 {"success":false}. */
    private static ApiResponse fallback(ApiRequest req) throws Exception {
        String p = req.path();
        String last = p.substring(p.lastIndexOf('/') + 1);
        boolean get = req.method().equalsIgnoreCase("GET") || req.method().equalsIgnoreCase("HEAD");
        if (!get || !last.contains(".")) return ApiResponse.json(404, new JSONObject().put("success", false));
        if (last.matches(".*\\.(png|jpe?g|gif)")) return new ApiResponse(200, "image/png", placeholderPng(p));
        if (last.endsWith(".pdf")) return new ApiResponse(200, "application/pdf", "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        if (last.matches(".*\\.(aspx|html?)")) return new ApiResponse(200, "text/html; charset=utf-8",
                ("<html><body>" + last + "</body></html>").getBytes(StandardCharsets.UTF_8));
        String type = URLConnection.guessContentTypeFromName(last);
        return new ApiResponse(200, type != null ? type : "application/octet-stream",
                ("stand-in file " + p + "\n").getBytes(StandardCharsets.UTF_8));
    }

    /** A 48x48 PNG of one solid colour derived from the seed. */
    public static byte[] placeholderPng(String seed) {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        int h = String.valueOf(seed).hashCode();
        int rgb = Color.HSBtoRGB((h & 0xffff) / 65536f, 0.45f + ((h >>> 16) & 0xff) / 1020f, 0.85f);
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The port of the url_Colegios string in src/main/res/values/strings.xml, else DEFAULT_PORT. */
    public static int portFromResources() {
        File f = new File("src/main/res/values/strings.xml");
        if (!f.isFile()) return DEFAULT_PORT;
        try {
            NodeList strings = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getElementsByTagName("string");
            for (int i = 0; i < strings.getLength(); i++) {
                Element e = (Element) strings.item(i);
                if (e.getAttribute("name").equals("url_Colegios")) {
                    int port = URI.create(e.getTextContent().trim()).getPort();
                    return port > 0 ? port : DEFAULT_PORT;
                }
            }
        } catch (Exception e) {
            System.err.println("portFromResources: " + e);
        }
        return DEFAULT_PORT;
    }

    public static void main(String[] args) throws Exception {
        SchoolApiServer server = start(portFromResources());
        System.out.println("School API stand-in on " + server.base());
        Thread.currentThread().join();
    }
}
