/*
 * Stand-in for the app's real backend server (the "Api/..." host), which can't be had. It speaks the
 * app's wire format (form field `data` and header `cp` encrypted with AesUtil, plain JSON envelope
 * {code, msg, data} back), keeps its state in memory, and serves a seeded catalogue (catalogue.json),
 * the media files it names (media/), uploads for the OSS stand-in and two pages. Keys: notes/server-keys.md.
 */
package server;

import com.example.dailymeiyu.util.AesUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    private static HttpServer http;
    private static ExecutorService pool;
    private static Api api;
    private static Path dir;

    private StandInServer() {
    }

    /** Starts the server on port (0 = any free port) and returns the port it listens on. */
    public static synchronized int start(int port) throws IOException {
        stop();
        dir = Paths.get(System.getProperty("server.dir", "stubs/server"));
        api = new Api(new String(Files.readAllBytes(dir.resolve("catalogue.json")), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress(port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", StandInServer::handle);
        http.start();
        return port();
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    public static int port() {
        return http.getAddress().getPort();
    }

    public static String baseUrl() {
        return "http://" + System.getProperty("server.host", "localhost") + ":" + port();
    }

    /** The last SMS code "sent" to phone (it is only logged), for tests. */
    public static String smsCode(String phone) {
        return api.smsCode(phone);
    }

    public static void main(String[] args) throws IOException {
        start(Integer.getInteger("server.port", 8080));
        System.out.println(baseUrl());
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String lower = path.toLowerCase();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host : baseUrl();
            if (lower.equals("/api/callback/osstoken")) {
                ossToken(ex, base);
            } else if (lower.startsWith("/api/") && ex.getRequestMethod().equals("POST")) {
                apiCall(ex, lower, base);
            } else if (path.startsWith("/oss/")) {
                oss(ex, path.substring(5));
            } else if (path.startsWith("/media/") && !path.contains("..")) {
                file(ex, dir.resolve(path.substring(1)));
            } else if (path.equals("/agreement.html") || path.equals("/privacy.html")) {
                file(ex, dir.resolve(path.substring(1)));
            } else if (path.equals("/share")) {
                Map<String, String> q = form(ex.getRequestURI().getRawQuery());
                send(ex, 200, "text/html; charset=utf-8", api.sharePage(q.get("type"), q.get("id")).replace("{base}", base));
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "server error");
        } finally {
            ex.close();
        }
    }

    private static void apiCall(HttpExchange ex, String path, String base) throws IOException {
        Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject head;
        String data;
        try {
            head = JsonParser.parseString(AesUtil.decrypt(ex.getRequestHeaders().getFirst("cp"))).getAsJsonObject();
            data = AesUtil.decrypt(form.get("data"));
        } catch (Exception e) {
            send(ex, 403, "text/plain", "bad signature");
            return;
        }
        String reply = api.call(path, data, head);
        send(ex, 200, "application/json; charset=utf-8", reply.replace("{base}", base));
    }

    /** GET /Api/callback/osstoken?sign=AES("userId,millis"): short-lived upload credentials. */
    private static void ossToken(HttpExchange ex, String base) throws IOException {
        String sign;
        try {
            sign = AesUtil.decrypt(form(ex.getRequestURI().getRawQuery()).get("sign"));
        } catch (Exception e) {
            send(ex, 403, "text/plain", "bad signature");
            return;
        }
        send(ex, 200, "application/json; charset=utf-8", api.ossToken(sign));
    }

    /** PUT stores an upload (needs a live security token), GET serves it. */
    private static void oss(HttpExchange ex, String key) throws IOException {
        if (ex.getRequestMethod().equals("PUT")) {
            byte[] body = ex.getRequestBody().readAllBytes();
            boolean ok = api.putFile(ex.getRequestHeaders().getFirst("x-oss-security-token"), key, body);
            send(ex, ok ? 200 : 403, "text/plain", ok ? "ok" : "invalid security token");
        } else {
            byte[] bytes = api.getFile(key);
            if (bytes == null) {
                send(ex, 404, "text/plain", "not found");
            } else {
                send(ex, 200, contentType(key), bytes);
            }
        }
    }

    private static void file(HttpExchange ex, Path file) throws IOException {
        if (!Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "not found");
            return;
        }
        String name = file.getFileName().toString();
        send(ex, 200, name.endsWith(".html") ? "text/html; charset=utf-8" : contentType(name), Files.readAllBytes(file));
    }

    private static String contentType(String name) {
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".apk")) return "application/vnd.android.package-archive";
        String type = URLConnection.guessContentTypeFromName(name);
        return type != null ? type : "application/octet-stream";
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
