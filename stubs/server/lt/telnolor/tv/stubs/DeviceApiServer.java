/*
 * Stand-in for the device API server, which can't be had: a small working server for runs and
 * tests, written from the calls in TVApi and TVApiAuth. It binds to 127.0.0.1 only.
 *
 * Start: DeviceApiServer <content folder> <port>   (port 0 picks a free one)
 *
 * The content folder:
 *   pins.txt                 PINs that may log in, one a line; a PIN is bound to the first device_id
 *                            that uses it, and another device then gets 409 (unknown PIN: 400)
 *   accounts.txt             username:password lines for the username/password grant
 *   schedule.json            the list of schedules          (GET device-api/v1/schedule)
 *   worktime.json            the list of work times         (GET device-api/v1/worktime)
 *   settings.json            the settings                   (GET device-api/v1/settings)
 *   default-playlist.json    the default playlist           (GET device-api/v1/default-playlist)
 *   playlists/<id>.json      a playlist's items             (GET device-api/v1|v2/playlists/<id>/items)
 *   images/<id>.json, videos/<id>.json, links/<id>.json      (GET device-api/v1/images|videos|links/<id>)
 *   files/                   media served at /files/<name>; where a record's link, previewImageLink,
 *                            zipLink or app_widget_icon_*_url names a file here, the answer gives that
 *                            file's URL on this server and the MD5 of the file (computed at start,
 *                            or when first named) in the matching checksum field
 *   files/<type>-<version>.apk   apps: GET device-api/v1/app-versions/<type>/<version> answers 426
 *                            with {version, link, checksum} of the newest one above that version
 *   received/                what the device sends: parameters.json, registration-id.json and
 *                            each uploaded screenshot under its own file name
 * Every device-api call needs "Authorization: Bearer <token>" with a token this server issued, else
 * 401; tokens are random and kept in memory. A missing file or id answers 404.
 */
package lt.telnolor.tv.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceApiServer {

    private static final String[][] FILE_FIELDS = {
            {"link", "checksum"},
            {"previewImageLink", "previewImageChecksum"},
            {"zipLink", "checksum"},
            {"app_widget_icon_48_url", "app_widget_icon_48_checksum"},
            {"app_widget_icon_72_url", "app_widget_icon_72_checksum"},
            {"app_widget_icon_96_url", "app_widget_icon_96_checksum"},
            {"app_widget_icon_144_url", "app_widget_icon_144_checksum"},
    };
    private static final Pattern RECORD = Pattern.compile("/device-api/v1/(images|videos|links)/(\\d+)");
    private static final Pattern ITEMS = Pattern.compile("/device-api/v[12]/playlists/(\\d+)/items");
    private static final Pattern APP_VERSION = Pattern.compile("/device-api/v1/app-versions/([^/]+)/([^/]+)");

    private final File folder;
    private final File files;
    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> pinDevices = new ConcurrentHashMap<>();
    private final Set<String> accessTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> refreshTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, String> checksums = new ConcurrentHashMap<>();

    public DeviceApiServer(File folder, int port) throws IOException {
        this.folder = folder;
        this.files = new File(folder, "files");
        File[] media = files.listFiles();
        if (media != null) {
            for (File file : media) {
                checksum(file.getName());
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    public static void main(String[] args) throws IOException {
        DeviceApiServer server = new DeviceApiServer(new File(args[0]), Integer.parseInt(args[1]));
        server.start();
        System.out.println("Device API stand-in serving " + args[0] + " at " + server.getBaseUrl());
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/oauth/v2/token")) {
                token(exchange);
            } else if (path.startsWith("/files/")) {
                File file = new File(files, path.substring("/files/".length()));
                if (file.isFile()) {
                    send(exchange, 200, Files.readAllBytes(file.toPath()), "application/octet-stream");
                } else {
                    sendJson(exchange, 404, "{\"error\":\"not found\"}");
                }
            } else if (!path.startsWith("/device-api/")) {
                sendJson(exchange, 404, "{\"error\":\"not found\"}");
            } else if (!accessTokens.contains(bearer(exchange))) {
                sendJson(exchange, 401, "{\"error\":\"invalid_token\"}");
            } else {
                deviceApi(exchange, path);
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 500, gson.toJson(e.toString()));
        } finally {
            exchange.close();
        }
    }

    private void deviceApi(HttpExchange exchange, String path) throws IOException {
        Matcher record = RECORD.matcher(path);
        Matcher items = ITEMS.matcher(path);
        Matcher appVersion = APP_VERSION.matcher(path);
        if (path.equals("/device-api/v1/schedule")) {
            serve(exchange, "schedule.json");
        } else if (path.equals("/device-api/v1/worktime")) {
            serve(exchange, "worktime.json");
        } else if (path.equals("/device-api/v1/settings")) {
            serve(exchange, "settings.json");
        } else if (path.equals("/device-api/v1/default-playlist")) {
            serve(exchange, "default-playlist.json");
        } else if (items.matches()) {
            serve(exchange, "playlists/" + items.group(1) + ".json");
        } else if (record.matches()) {
            serve(exchange, record.group(1) + "/" + record.group(2) + ".json");
        } else if (appVersion.matches()) {
            appVersion(exchange, appVersion.group(1), appVersion.group(2));
        } else if (path.equals("/device-api/v1/parameters")) {
            receive("parameters.json", readBody(exchange));
            sendJson(exchange, 200, "{}");
        } else if (path.equals("/device-api/v1/registration-id")) {
            receive("registration-id.json", readBody(exchange));
            sendJson(exchange, 200, "{}");
        } else if (path.equals("/device-api/v1/screenshot")) {
            screenshot(exchange);
        } else {
            sendJson(exchange, 404, "{\"error\":\"not found\"}");
        }
    }

    /**
     * The PIN grant binds the PIN to the device; the username/password grant checks accounts.txt;
     * the refresh grant trades a refresh token that this server issued, once.
     */
    private void token(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(new String(readBody(exchange), StandardCharsets.UTF_8)).getAsJsonObject();
        String grant = text(request, "grant_type");
        int code;
        if ("refresh_token".equals(grant)) {
            code = refreshTokens.remove(text(request, "refresh_token")) ? 200 : 400;
        } else if (grant != null && grant.endsWith("/pt-device")) {
            code = lines("accounts.txt").contains(text(request, "username") + ":" + text(request, "password")) ? 200 : 400;
        } else if (grant != null && grant.endsWith("/device")) {
            String pin = text(request, "pin");
            String device = String.valueOf(text(request, "device_id"));
            if (!lines("pins.txt").contains(pin)) {
                code = 400;
            } else {
                String bound = pinDevices.putIfAbsent(pin, device);
                code = bound == null || bound.equals(device) ? 200 : 409;
            }
        } else {
            code = 400;
        }
        if (code != 200) {
            sendJson(exchange, code, "{\"error\":\"invalid_grant\"}");
            return;
        }
        JsonObject token = new JsonObject();
        token.addProperty("access_token", newToken(accessTokens));
        token.addProperty("refresh_token", newToken(refreshTokens));
        token.addProperty("scope", "device");
        sendJson(exchange, 200, gson.toJson(token));
    }

    private void appVersion(HttpExchange exchange, String type, String version) throws IOException {
        String newest = null;
        File[] apps = files.listFiles((dir, name) -> name.startsWith(type + "-") && name.endsWith(".apk"));
        for (File app : apps == null ? new File[0] : apps) {
            String candidate = app.getName().substring(type.length() + 1, app.getName().length() - ".apk".length());
            if (compareVersions(candidate, newest == null ? version : newest) > 0) {
                newest = candidate;
            }
        }
        if (newest == null) {
            sendJson(exchange, 200, "{}");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("version", newest);
        body.addProperty("link", type + "-" + newest + ".apk");
        sendJson(exchange, 426, gson.toJson(withFiles(body)));
    }

    private void screenshot(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readBody(exchange);
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + "boundary=".length()))
                .getBytes(StandardCharsets.ISO_8859_1);
        int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        String headers = new String(body, 0, Math.max(headersEnd, 0), StandardCharsets.ISO_8859_1);
        Matcher name = Pattern.compile("name=\"screenshotFile\"; filename=\"([^\"/]+)\"").matcher(headers);
        if (!name.find()) {
            sendJson(exchange, 400, "{\"error\":\"no screenshotFile\"}");
            return;
        }
        int start = headersEnd + 4;
        int end = indexOf(body, ("\r\n" + new String(boundary, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1), start);
        byte[] image = new byte[end - start];
        System.arraycopy(body, start, image, 0, image.length);
        receive(name.group(1), image);
        sendJson(exchange, 200, "{}");
    }

    /**
     * Answers a JSON file of the folder, with its file names turned into links and checksums.
     */
    private void serve(HttpExchange exchange, String name) throws IOException {
        File file = new File(folder, name);
        if (!file.isFile()) {
            sendJson(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        JsonElement content = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        if (content.isJsonObject()) {
            withFiles(content.getAsJsonObject());
        }
        sendJson(exchange, 200, gson.toJson(content));
    }

    private JsonObject withFiles(JsonObject record) {
        for (String[] field : FILE_FIELDS) {
            String name = text(record, field[0]);
            if (name != null && new File(files, name).isFile()) {
                record.addProperty(field[0], getBaseUrl() + "files/" + name);
                record.addProperty(field[1], checksum(name));
            }
        }
        return record;
    }

    private String checksum(String name) {
        return checksums.computeIfAbsent(name, n -> {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(new File(files, n).toPath()));
                return String.format("%032x", new BigInteger(1, digest));
            } catch (IOException | NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Dotted versions compared part by part as numbers; a longer version with an equal start is newer. */
    static int compareVersions(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            int diff = Integer.compare(Integer.parseInt(a[i]), Integer.parseInt(b[i]));
            if (diff != 0) {
                return diff;
            }
        }
        return Integer.compare(a.length, b.length);
    }

    private String newToken(Set<String> tokens) {
        String token = new BigInteger(130, random).toString(32);
        tokens.add(token);
        return token;
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring("Bearer ".length()) : "";
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private List<String> lines(String name) throws IOException {
        File file = new File(folder, name);
        return file.isFile() ? Files.readAllLines(file.toPath()) : Collections.emptyList();
    }

    private void receive(String name, byte[] content) throws IOException {
        File received = new File(folder, "received");
        received.mkdirs();
        Files.write(new File(received, name).toPath(), content);
        System.out.println("received " + name);
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    private static void sendJson(HttpExchange exchange, int code, String json) throws IOException {
        send(exchange, code, json.getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
