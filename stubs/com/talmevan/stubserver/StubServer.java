/*
 * Stand-in for the app's backend server, which can't be had: a small HTTP server (JDK
 * com.sun.net.httpserver + Gson) that answers every ApiServer endpoint under /api/ with the
 * {code, msg, data} envelope, serves uploaded files by path, the privacy page and a reverse
 * geocoder. State lives in memory (Backend); back-office data comes from data.json beside it.
 */
package com.talmevan.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubServer {
    public static final String HOST = "127.0.0.1";
    public static final int API_PORT = 8091;
    public static final int FILE_PORT = 8092;

    private static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());
    private static final String PING = "talmevan-stub";
    private static boolean started;
    /** True when this copy of the class found the server already running (another classloader's copy). */
    private static boolean remote;
    private static volatile Backend backend;
    /** API paths whose next call fails (see failNext). */
    private static final List<String> FAIL_NEXT = Collections.synchronizedList(new ArrayList<>());

    /**
     * Starts both listeners once per JVM; later calls do nothing. A copy of this class loaded by another
     * classloader (a second Robolectric sandbox) finds the ports taken by the running server and then
     * drives reset() and log() over HTTP.
     */
    public static synchronized void start() {
        if (started) {
            return;
        }
        if (backend == null) {
            backend = new Backend(loadData());
        }
        if (PING.equals(localCall("GET", "stub/ping"))) {
            started = true;
            remote = true;
            return;
        }
        try {
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            HttpServer api = HttpServer.create(new InetSocketAddress(HOST, API_PORT), 0);
            api.createContext("/api/", StubServer::handleApi);
            api.createContext("/geocoder/v2", StubServer::handleGeocoder);
            api.setExecutor(pool);
            HttpServer files = HttpServer.create(new InetSocketAddress(HOST, FILE_PORT), 0);
            files.createContext("/", StubServer::handleFile);
            files.setExecutor(pool);
            api.start();
            files.start();
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not listen on " + HOST + ":" + API_PORT
                    + "/" + FILE_PORT + ": " + e.getMessage(), e);
        }
        started = true;
        log("stub server listening on http://" + HOST + ":" + API_PORT + "/api/ and http://" + HOST + ":" + FILE_PORT);
    }

    /** Drops all in-memory state (users, posts, uploads, orders, log) back to the data file's. */
    public static synchronized void reset() {
        if (remote) {
            localCall("POST", "stub/reset");
            return;
        }
        backend = new Backend(loadData());
        LOG.clear();
        FAIL_NEXT.clear();
    }

    /** The log lines so far (requests, SMS codes, payments). */
    public static List<String> log() {
        if (remote) {
            List<String> lines = new ArrayList<>();
            Backend.GSON.fromJson(localCall("GET", "stub/log"), JsonElement.class).getAsJsonArray()
                    .forEach(e -> lines.add(e.getAsString()));
            return lines;
        }
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    /** Test plumbing: the next call to this API path (e.g. "designer_list") answers 500 服务器错误, as a failing server would. */
    public static void failNext(String path) {
        if (remote) {
            localCall("POST", "stub/fail?path=" + path);
            return;
        }
        FAIL_NEXT.add(path);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    /** The data of a running stand-in's stub/* answer as JSON text, or null when none answers. */
    private static String localCall(String method, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + HOST + ":" + API_PORT + "/api/" + path).openConnection();
            c.setRequestMethod(method);
            c.setConnectTimeout(2000);
            c.setReadTimeout(10000);
            try (InputStream in = c.getInputStream()) {
                JsonObject env = JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonElement data = env.get("data");
                return data == null ? null : data.isJsonPrimitive() ? data.getAsString() : data.toString();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    static void log(String line) {
        LOG.add(line);
        System.out.println("[stub] " + line);
    }

    private static JsonObject loadData() {
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            if (in == null) {
                throw new IllegalStateException("data.json is not on the classpath beside StubServer");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- /api/

    /** One parsed request: query (and form) parameters, JSON body, multipart parts. */
    static class Req {
        String method;
        String path;
        final Map<String, String> q = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        final List<Part> parts = new ArrayList<>();
        String msg = "操作成功";
    }

    static class Part {
        String name;
        String fileName;
        String contentType;
        byte[] data;
    }

    /** A refused request: answered with this code and message in the envelope. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(String msg) {
            this(400, msg);
        }

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static void handleApi(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        try {
            if (path.equals("stub/ping") || path.equals("stub/reset") || path.equals("stub/log") || path.equals("stub/fail")) {
                // test plumbing for copies of this class in other classloaders (see start())
                if (path.equals("stub/reset")) {
                    reset();
                } else if (path.equals("stub/fail")) {
                    failNext(ex.getRequestURI().getQuery().substring("path=".length()));
                }
                JsonObject env = new JsonObject();
                env.addProperty("code", 200);
                env.addProperty("msg", "ok");
                env.add("data", path.equals("stub/log") ? Backend.GSON.toJsonTree(log()) : new JsonPrimitive(PING));
                send(ex, 200, "application/json; charset=utf-8", Backend.GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("privacy_policy")) {
                send(ex, 200, "text/html; charset=utf-8", privacyPage().getBytes(StandardCharsets.UTF_8));
                log(ex.getRequestMethod() + " /api/privacy_policy -> page");
                return;
            }
            if (FAIL_NEXT.remove(path)) {
                throw new IllegalStateException("failNext");
            }
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = path;
            parseQuery(ex.getRequestURI().getRawQuery(), r.q);
            byte[] raw = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase(Locale.ROOT);
            if (type.startsWith("multipart/")) {
                parseMultipart(raw, ex.getRequestHeaders().getFirst("Content-Type"), r);
            } else if (raw.length > 0) {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    r.body = JsonParser.parseString(text).getAsJsonObject();
                } else if (type.startsWith("application/x-www-form-urlencoded")) {
                    parseQuery(text, r.q);
                }
            }
            JsonObject env = new JsonObject();
            try {
                JsonElement data = backend.call(r);
                env.addProperty("code", 200);
                env.addProperty("msg", r.msg);
                env.add("data", data);
            } catch (Fail f) {
                env.addProperty("code", f.code);
                env.addProperty("msg", f.getMessage());
            }
            log(r.method + " /api/" + path + (r.q.isEmpty() ? "" : " " + r.q)
                    + (r.body.size() > 0 ? " " + r.body : "") + " -> " + env.get("code") + " " + env.get("msg").getAsString());
            send(ex, 200, "application/json; charset=utf-8", Backend.GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            log(ex.getRequestMethod() + " /api/" + path + " -> error " + e);
            JsonObject env = new JsonObject();
            env.addProperty("code", 500);
            env.addProperty("msg", "服务器错误");
            send(ex, 200, "application/json; charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String privacyPage() {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>隐私政策</title></head>"
                + "<body style=\"padding:12px;font-size:15px;line-height:1.6\"><h3>隐私政策</h3>"
                + "<p>我们非常重视您的个人信息保护。为向您提供装修设计师、装修工人、装修材料及需求发布等服务，"
                + "我们会收集您的手机号码、昵称、头像及您主动上传的图片和视频。</p>"
                + "<p>在您授权后，我们会获取您的位置信息，用于展示您所在城市及附近的服务与需求；您可以随时在系统设置中关闭定位权限。</p>"
                + "<p>我们不会向任何第三方出售您的个人信息。除法律法规规定的情形外，未经您的同意，我们不会公开披露您的个人信息。</p>"
                + "<p>您可以在“我的-设置”中查看和修改个人资料，也可以通过客服热线联系我们注销账号。</p>"
                + "</body></html>";
    }

    // ---------------------------------------------------------------- /geocoder/v2/

    /** Reverse geocoder: nearest city of the data file's table, Baidu's JSONP shape. */
    private static void handleGeocoder(HttpExchange ex) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), q);
        JsonObject answer = new JsonObject();
        try {
            // Only location and callback are read here. Other parameters, such as Baidu's access
            // key, are ignored, whereas Baidu's service refuses a request without a valid key. The
            // result is the nearest city from the data file's table, not a lookup of the point
            // against map data.
            String[] ll = q.getOrDefault("location", "").split(",");
            double lat = Double.parseDouble(ll[0].trim());
            double lng = Double.parseDouble(ll[1].trim());
            answer.addProperty("status", 0);
            answer.add("result", backend.reverseGeocode(lat, lng));
        } catch (RuntimeException e) {
            answer.addProperty("status", 2);
            answer.addProperty("message", "Request Parameter Error:location");
        }
        String json = Backend.GSON.toJson(answer);
        String cb = q.get("callback");
        String text = cb == null || cb.isEmpty() ? json : cb + "&&" + cb + "(" + json + ")";
        log("GET /geocoder/v2/ location=" + q.get("location") + " -> " + json);
        send(ex, 200, "text/javascript; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- :8092 files

    private static void handleFile(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Backend.Stored f = backend.file(path);
        if (f == null && backend.isDataImage(path)) {
            f = new Backend.Stored("image/png", placeholderPng(path));
        }
        if (f == null) {
            log("GET :" + FILE_PORT + path + " -> 404");
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Type", f.contentType);
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return;
        }
        send(ex, 200, f.contentType, f.data);
    }

    /** A gradient picture for the back-office image paths named in data.json (banners, icons). */
    private static byte[] placeholderPng(String path) {
        int[][] palette = {{0x2D9B6F, 0x9AD8B8}, {0xE8863D, 0xF7C98F}, {0x3F7FD9, 0x9CC2F2}, {0xC2456B, 0xF0A5BC}, {0x7A5BC7, 0xC4B3EE}};
        int[] c = palette[Math.abs(path.hashCode()) % palette.length];
        boolean banner = path.contains("banner");
        int w = banner ? 750 : 200;
        int h = banner ? 320 : 200;
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            rows.write(0);
            for (int x = 0; x < w; x++) {
                double t = (x + y) / (double) (w + h);
                for (int s = 16; s >= 0; s -= 8) {
                    int a = (c[0] >> s) & 0xFF;
                    int b = (c[1] >> s) & 0xFF;
                    rows.write((int) (a + (b - a) * t));
                }
            }
        }
        Deflater d = new Deflater();
        d.setInput(rows.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}, 0, 8);
        byte[] ihdr = {(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", ihdr);
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int n = data.length;
        out.write(n >>> 24);
        out.write(n >>> 16);
        out.write(n >>> 8);
        out.write(n);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long v = crc.getValue();
        out.write((int) (v >>> 24));
        out.write((int) (v >>> 16));
        out.write((int) (v >>> 8));
        out.write((int) v);
    }

    // ---------------------------------------------------------------- plumbing

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(k, v);
            } catch (IOException | IllegalArgumentException ignored) {
                // a malformed pair is skipped
            }
        }
    }

    /** Splits a multipart body into parts (name, file name, type, bytes). */
    private static void parseMultipart(byte[] raw, String contentType, Req r) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            throw new Fail("上传格式错误");
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(raw, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            Part part = new Part();
            for (String line : new String(raw, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    part.name = headerParam(line, "name");
                    part.fileName = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            int end = next - 2; // CRLF before the next delimiter
            part.data = new byte[Math.max(0, end - (headEnd + 4))];
            System.arraycopy(raw, headEnd + 4, part.data, 0, part.data.length);
            r.parts.add(part);
            pos = next;
        }
    }

    private static String headerParam(String line, String key) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
