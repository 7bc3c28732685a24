package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * A plain stand-in for the app's REST server (the real one cannot be reached here), for tests and
 * the start. It listens on 127.0.0.1 only, keeps its state in memory and answers each endpoint
 * that the app calls from what earlier calls stored and from the request. Endpoints are the
 * ApiService method names; requests are form posts; replies are the JSON the app's callbacks read.
 */
public class Backend {

    /** The app version the server treats as current; an older app is told to update. */
    public volatile String currentVersion = "22.8";
    /** When set, the status check answers with this message and a non-200 code. */
    public volatile String statusMessage;

    /** Form fields of every request, by endpoint, newest last. */
    public final Map<String, Map<String, String>> lastRequest = new ConcurrentHashMap<>();

    /** What answers an endpoint: the request's form fields in, the JSON reply out. */
    public interface Endpoint {
        JSONObject answer(Map<String, String> form) throws JSONException;
    }

    /** Endpoints whose JSON reply goes out in the protocol encoding (Base64 text), as the app expects there. */
    public final Set<String> encodedReplies = ConcurrentHashMap.newKeySet();

    /** Endpoints by name; each group of jobs registers its own (see register()). */
    public final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();

    private final HttpServer server;

    /** A request the server turns down with an HTTP error and a {"message"} body. */
    public static class Refusal extends RuntimeException {
        final int httpStatus;

        public Refusal(int httpStatus, String message) {
            super(message);
            this.httpStatus = httpStatus;
        }
    }

    public final Accounts accounts = new Accounts(this);
    public final History history = new History(this);
    public final Dashboard dashboard = new Dashboard(this);
    public final Payments payments = new Payments(this);
    public final Wallet wallet = new Wallet(this);
    public final Games games = new Games(this);
    public final DepositOptions depositOptions = new DepositOptions(this);
    public final Gateways gateways = new Gateways(this);
    public final InstantDeposits instantDeposits = new InstantDeposits(this);
    public final Bazars bazars = new Bazars(this);
    public final Providers providers = new Providers(this);
    public final Results results = new Results(this);
    public final SangamGames sangamGames = new SangamGames(this);
    public final JodiGames jodiGames = new JodiGames(this);
    public final PanaGames panaGames = new PanaGames(this);
    public final KingStarline kingStarline = new KingStarline(this);
    public final BazarMenu bazarMenu = new BazarMenu(this);

    public Backend() throws IOException {
        register();
        accounts.register();
        history.register();
        dashboard.register();
        payments.register();
        wallet.register();
        games.register();
        depositOptions.register();
        gateways.register();
        instantDeposits.register();
        bazars.register();
        providers.register();
        kingStarline.register();
        // Results answers getBazars only for the request that names an app and hands the others on: it comes after.
        results.register();
        sangamGames.register();
        jodiGames.register();
        panaGames.register();
        bazarMenu.register();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** The base URL the app is pointed at ("app.base.url"). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A reply that goes out as the given text rather than as JSON (pages, addresses, links). */
    public static JSONObject text(String body) {
        return new JSONObject() {
            @Override
            public String toString() {
                return body;
            }
        };
    }

    /** Encodes a value in the protocol encoding, as the app does. */
    public static String encode(String value) {
        return Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
    }

    /** Decodes a value the app sent in its protocol encoding (Base64 of the UTF-8 bytes). */
    public static String decode(String value) {
        return new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        String type = "application/json";
        int httpStatus = 200;
        try {
            if (path.startsWith("files/")) {
                body = file(path.substring("files/".length()));
                type = path.endsWith(".png") ? "image/png" : "application/octet-stream";
            } else {
                String raw = readAll(exchange.getRequestBody());
                // A JSON body (a bid, the SSG registration) is kept whole under "body"; others are form posts,
                // and a page a web view opens (a GET) carries its fields in the query string.
                String query = exchange.getRequestURI().getRawQuery();
                Map<String, String> form = raw.startsWith("{") ? Map.of("body", raw) : parseForm(query == null ? raw : query + "&" + raw);
                lastRequest.put(path, form);
                String reply = answer(path, form).toString();
                body = (encodedReplies.contains(path) ? encode(reply) : reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Refusal refusal) {
            httpStatus = refusal.httpStatus;
            body = ("{\"Code\":\"" + httpStatus + "\",\"message\":" + JSONObject.quote(refusal.getMessage()) + "}").getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            httpStatus = 500;
            body = ("{\"Code\":\"500\",\"message\":" + JSONObject.quote(e.toString()) + "}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        // A refusal with 204 (No Content) goes out with no body at all.
        boolean noBody = body == null || httpStatus == 204;
        exchange.sendResponseHeaders(body == null ? 404 : httpStatus, noBody ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!noBody) {
                out.write(body);
            }
        }
    }

    /** The app's start: status, update and main-screen endpoints; other groups add theirs. */
    private void register() {
        endpoints.put("getStatus", form -> status(decode(form.get("version"))));
        endpoints.put("getAppInfo", form -> ok().put("version", currentVersion));
        endpoints.put("getAppScreen", form -> ok().put("screen_link", url() + "files/screen.png"));
        endpoints.put("checkSession", form -> ok().put("data", sessionActive(form.get("userID"), form.get("deviceId")) ? 1 : 0));
        endpoints.put("clearSession", form -> ok().put("message", "Session cleared"));
    }

    private JSONObject answer(String endpoint, Map<String, String> form) throws JSONException {
        Endpoint handler = endpoints.get(endpoint);
        if (handler == null) {
            return new JSONObject().put("Code", "404").put("message", "Unknown endpoint " + endpoint);
        }
        return handler.answer(form);
    }

    private JSONObject status(String version) throws JSONException {
        if (statusMessage != null) {
            return new JSONObject().put("Code", "503").put("message", statusMessage);
        }
        boolean current = compareVersions(version, currentVersion) >= 0;
        return ok().put("status", current ? "Hide" : "Show").put("link", current ? "" : url() + "files/app.apk");
    }

    /** A session is active unless the user signed in on another device since. */
    private boolean sessionActive(String userId, String deviceId) {
        Map<String, String> user = accounts.users.get(userId);
        return user == null || user.get("device_id") == null || user.get("device_id").equals(deviceId);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** A success reply: {"Code":"200","message":"SUCCESS!"}, to which an endpoint adds its fields. */
    public static JSONObject ok() throws JSONException {
        return new JSONObject().put("Code", "200").put("message", "SUCCESS!");
    }

    /** The files the server hosts: the main screen's background picture, the app's update and a plain game page. */
    private static byte[] file(String name) throws IOException {
        if (name.equals("screen.png")) {
            BufferedImage image = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0x00695C));
            g.fillRect(0, 0, 360, 640);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        }
        if (name.equals("game.html")) {
            return "<html><body><h1>Game</h1></body></html>".getBytes(StandardCharsets.UTF_8);
        }
        return name.equals("app.apk") ? "not a real package".getBytes(StandardCharsets.UTF_8) : null;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
