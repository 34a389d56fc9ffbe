/*
 * Stand-in for the shop's HTTP API server, which can't be had here: a small working replacement
 * written from the app's callers (presenters, entity readers and screens) in this app.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTP plumbing of the API stand-in: POST form or multipart requests under {@link #API_PATH},
 * checked for the time/token signature and handed to {@link Shop}; uploaded files served by GET
 * under {@link #IMAGE_PATH}.
 */
public class ApiServer {
    public static final String API_PATH = "/drink/api/web/v1/";
    public static final String IMAGE_PATH = "/drink/storage/web/source/";

    private final HttpServer http;
    private final ExecutorService executor;
    private final Shop shop;
    private final String salt = System.getProperty("api.salt", "SALT_PLACEHOLDER");
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public static void main(String[] args) throws IOException {
        ApiServer server = start(Integer.getInteger("api.port", 8090));
        System.out.println("API base:   " + server.baseUrl());
        System.out.println("Image base: " + server.imageBase());
    }

    /** Starts a server on 127.0.0.1 at this port (0 = any free port), seeded from the api.seed file. */
    public static ApiServer start(int port) throws IOException {
        Shop shop = Shop.load(Paths.get(System.getProperty("api.seed", "stubs/server/seed.json")));
        return new ApiServer(port, shop);
    }

    private ApiServer(int port, Shop shop) throws IOException {
        this.shop = shop;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Shop shop() {
        return shop;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API_PATH;
    }

    public String imageBase() {
        return "http://127.0.0.1:" + port() + IMAGE_PATH;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith(IMAGE_PATH) && method.equals("GET")) {
                byte[] file = shop.file(path.substring(IMAGE_PATH.length()));
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", file);
                }
                return;
            }
            if (!path.startsWith(API_PATH)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!method.equals("POST")) {
                send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Shop.Call call = new Shop.Call();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host != null) {
                call.host = host;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                parseMultipart(body, type, call);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), call.p);
            }
            Map<String, Object> reply;
            String time = call.p.get("time"), token = call.p.get("token");
            if (time == null || token == null || !md5(time + salt).equals(token)) {
                reply = Shop.map("status", 0, "msg", "签名错误");
            } else {
                reply = shop.handle(path.substring(API_PATH.length()), call);
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parseForm(String body, Map<String, String> into) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart/form-data body: parts with a filename become uploads, the rest fields. */
    private static void parseMultipart(byte[] body, String contentType, Shop.Call call) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) {
            return;
        }
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            int head = indexOf(body, headEnd, start);
            if (next < 0 || head < 0 || head > next) {
                break;
            }
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, head + 4, next - 2);
            String name = attribute(headers, "name"), filename = attribute(headers, "filename");
            if (filename != null) {
                call.files.add(new Shop.Upload(name, filename, data));
            } else if (name != null) {
                call.p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
