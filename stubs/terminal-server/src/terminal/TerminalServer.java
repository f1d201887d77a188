/*
 * Stands in for the app's backend HTTP server (the ".../terminal" API of common/URL.java), which
 * cannot be had. Plain JDK com.sun.net.httpserver on 127.0.0.1 plus Gson; all state is in memory
 * and fresh each start, uploads go to a fresh temp dir and are served back under /terminal/files/.
 * The SMS gateway is a stand-in: codes are printed on the console (and readable via smsCode).
 */
package terminal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unchecked")
public class TerminalServer {
    static final String CTX = "/terminal";
    static final int PAGE = 10;

    private final HttpServer http;
    private final ExecutorService pool;
    final File dir;
    final String base;
    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> db = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();       // token -> shop id of the account
    final Map<String, String> smsSent = new HashMap<>();      // phone -> last code printed
    final Map<String, String> smsValid = new HashMap<>();     // phone -> code not yet used
    Map<String, Object> seed;
    private int seq = 100;
    final Random random = new Random();

    /** Thrown by an endpoint to refuse a request: status 0 with this message. */
    static class Refused extends Exception {
        private static final long serialVersionUID = 1L;
        Refused(String msg) { super(msg); }
    }

    /** A success with its own message. */
    static class Ok {
        final String msg; final Object data;
        Ok(String msg, Object data) { this.msg = msg; this.data = data; }
    }

    interface Handler { Object handle(Req r) throws Refused; }

    static class Route {
        final boolean token; final Handler h;
        Route(boolean token, Handler h) { this.token = token; this.h = h; }
    }

    /** A parsed request: text fields, uploaded files (name -> served URLs), caller. */
    static class Req {
        final Map<String, String> f = new HashMap<>();
        final Map<String, List<String>> files = new HashMap<>();
        Map<String, Object> me;   // the token's account/shop row, null on open endpoints

        String opt(String k) { String v = f.get(k); return v == null ? "" : v.trim(); }

        String need(String k) throws Refused {
            String v = opt(k);
            if (v.isEmpty()) throw new Refused("缺少参数 " + k);
            return v;
        }

        List<String> files(String k) { List<String> l = files.get(k); return l == null ? new ArrayList<>() : l; }

        String file(String k) { List<String> l = files(k); return l.isEmpty() ? "" : l.get(0); }

        /** The shop-id field k if given, else the caller's own shop. */
        String shop(String k) {
            if (!opt(k).isEmpty()) return opt(k);
            return me == null ? "" : (String) me.get("id");
        }
    }

    private TerminalServer(int port) throws IOException {
        dir = Files.createTempDirectory("terminal-files").toFile();
        dir.deleteOnExit();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + CTX;
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "terminal-http"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext(CTX, this::exchange);
        try {
            Api.register(this);
            loadSeed();
        } catch (IOException | RuntimeException e) {
            stop();
            throw e;
        }
    }

    public static TerminalServer start(int port) {
        try {
            TerminalServer s = new TerminalServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this phone (the one printed), or null. */
    public synchronized String smsCode(String phone) { return smsSent.get(phone); }

    public static void main(String[] args) {
        TerminalServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.base);
    }

    void on(String path, boolean token, Handler h) { routes.put(path, new Route(token, h)); }

    // ---------------------------------------------------------------- store

    List<Map<String, Object>> table(String name) { return db.computeIfAbsent(name, k -> new ArrayList<>()); }

    String nextId() { return String.valueOf(++seq); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Appends a row with a fresh "id" and "time". */
    Map<String, Object> insert(String table, Object... kv) {
        Map<String, Object> row = map(kv);
        row.put("id", nextId());
        row.put("time", now());
        table(table).add(row);
        return row;
    }

    /** Rows whose fields equal the given key/value pairs, newest first. */
    List<Map<String, Object>> where(String table, Object... kv) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            boolean ok = true;
            for (int i = 0; i < kv.length; i += 2) ok &= String.valueOf(kv[i + 1]).equals(String.valueOf(row.get(kv[i])));
            if (ok) out.add(row);
        }
        Collections.reverse(out);
        return out;
    }

    Map<String, Object> one(String table, Object... kv) {
        List<Map<String, Object>> l = where(table, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    int count(String table, Object... kv) { return where(table, kv).size(); }

    static String s(Map<String, Object> row, String key) {
        Object v = row == null ? null : row.get(key);
        return v == null ? "" : v.toString();
    }

    /** Page pageIndex (1 first, 10 a page) of an already ordered list. */
    static <T> List<T> page(List<T> rows, String pageIndex) {
        int p;
        try { p = Math.max(1, Integer.parseInt(pageIndex.trim())); } catch (RuntimeException e) { p = 1; }
        int from = Math.min(rows.size(), (p - 1) * PAGE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE)));
    }

    // ---------------------------------------------------------------- http

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(CTX.length());
            String method = ex.getRequestMethod();
            if (path.startsWith("/files/") && ("GET".equals(method) || "HEAD".equals(method))) {
                serveFile(ex, path.substring(7));
                return;
            }
            Route route = routes.get(path);
            if (route == null || !"POST".equals(method)) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such endpoint: " + method + " " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = parse(ex);
            Map<String, Object> reply;
            synchronized (this) {
                String token = ex.getRequestHeaders().getFirst("token");
                if (route.token && (token == null || !tokens.containsKey(token))) {
                    reply = map("status", -1, "msg", "登录已失效，请重新登录", "data", null);
                } else {
                    if (route.token) r.me = one("shops", "id", tokens.get(token));
                    try {
                        Object out = route.h.handle(r);
                        Ok ok = out instanceof Ok ? (Ok) out : new Ok("操作成功", out);
                        reply = map("status", 1, "msg", ok.msg, "data", ok.data);
                    } catch (Refused e) {
                        reply = map("status", 0, "msg", e.getMessage(), "data", null);
                    }
                }
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // the client went away, or the server is stopping: nothing to answer
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File f = new File(dir, name);
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".") || !f.isFile()) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        Matcher bm = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(type);
        if (type.toLowerCase().startsWith("multipart/") && bm.find()) {
            parseMultipart(body, bm.group(1), r);
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                r.f.put(k, v);
            }
        }
        return r;
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    private void parseMultipart(byte[] body, String boundary, Req r) throws IOException {
        byte[] b = new byte[body.length + 2];
        b[0] = '\r'; b[1] = '\n';
        System.arraycopy(body, 0, b, 2, body.length);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start = indexOf(b, new byte[]{'\r', '\n'}, start);
            int next = start < 0 ? -1 : indexOf(b, delim, start + 2);
            if (next < 0) break;
            start += 2;
            int hdrEnd = indexOf(b, new byte[]{'\r', '\n', '\r', '\n'}, start);
            if (hdrEnd < 0 || hdrEnd > next) { pos = next; continue; }
            String headers = new String(b, start, hdrEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, hdrEnd + 4, next);
            String disposition = "";
            for (String h : headers.split("\r\n")) if (h.toLowerCase().startsWith("content-disposition:")) disposition = h.substring(20);
            Matcher nm = NAME.matcher(disposition), fm = FILENAME.matcher(disposition);
            if (nm.find()) {
                String name = nm.group(1);
                if (fm.find()) r.files.computeIfAbsent(name, k -> new ArrayList<>()).add(saveFile(fm.group(1), content));
                else r.f.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Keeps an upload (or generated file) and returns the absolute URL it is served under. */
    synchronized String saveFile(String original, byte[] content) throws IOException {
        String clean = new File(original == null ? "" : original).getName().replaceAll("[^A-Za-z0-9._-]", "_");
        if (clean.isEmpty() || clean.startsWith(".")) clean = "upload.png";
        String name = nextId() + "_" + clean;
        Files.write(new File(dir, name).toPath(), content);
        new File(dir, name).deleteOnExit();
        return base + "/files/" + name;
    }

    // ---------------------------------------------------------------- seed

    private void loadSeed() throws IOException {
        File f = new File(System.getProperty("terminal.seed", "stubs/terminal-server/seed.json"));
        if (!f.isFile()) throw new IOException("seed file not found: " + f.getAbsolutePath());
        try (Reader in = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(in, new TypeToken<Map<String, Object>>() { }.getType());
        }
        seed = (Map<String, Object>) placeholders(seed);
        Map<String, Object> areas = seedMap("areas");
        for (Object o : seedList("accounts")) {
            Map<String, Object> a = new LinkedHashMap<>((Map<String, Object>) o);
            List<Object> products = (List<Object>) a.remove("products");
            Map<String, Object> shop = Api.newShop(this, s(a, "phonenum"), s(a, "password"), s(a, "shoptype"));
            for (Map.Entry<String, Object> e : a.entrySet()) {
                shop.put(e.getKey().equals("shopid") ? "id" : e.getKey(), String.valueOf(e.getValue()));
            }
            if (s(shop, "areaname").isEmpty() && areas.containsKey(s(shop, "areaid"))) shop.put("areaname", areas.get(s(shop, "areaid")));
            if (products != null) for (Object p : products) insert("products", "shopid", shop.get("id"), "imageurl", p);
        }
    }

    Map<String, Object> seedMap(String key) {
        Object v = seed.get(key);
        return v instanceof Map ? (Map<String, Object>) v : new HashMap<>();
    }

    List<Object> seedList(String key) {
        Object v = seed.get(key);
        return v instanceof List ? (List<Object>) v : new ArrayList<>();
    }

    /** Replaces every seed string "@name.ext" by the URL of a generated placeholder file. */
    private Object placeholders(Object v) throws IOException {
        if (v instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) e.setValue(placeholders(e.getValue()));
        } else if (v instanceof List) {
            List<Object> l = (List<Object>) v;
            for (int i = 0; i < l.size(); i++) l.set(i, placeholders(l.get(i)));
        } else if (v instanceof String && ((String) v).startsWith("@")) {
            String name = ((String) v).substring(1);
            byte[] content = name.endsWith(".png") ? png(name.hashCode())
                    : ("placeholder " + name + "\n").getBytes(StandardCharsets.UTF_8);
            return saveFile(name, content);
        }
        return v;
    }

    /** A small solid-colour RGB PNG. */
    static byte[] png(int seedColour) throws IOException {
        int w = 48, h = 48;
        int rgb = (seedColour & 0x7f7f7f) | 0x404040;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * (1 + w * 3) + 1 + x * 3;
                raw[i] = (byte) (rgb >> 16); raw[i + 1] = (byte) (rgb >> 8); raw[i + 2] = (byte) rgb;
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) { d.write(raw); }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        java.nio.ByteBuffer len = java.nio.ByteBuffer.allocate(4).putInt(data.length);
        out.write(len.array());
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(t);
        crc.update(data);
        out.write(t);
        out.write(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
