/*
 * Stand-in for the app's own server (HOST_COMMON, HOST_EMPLOYER and HOST_SERVICE on one port, plus the two
 * websocket servers), which cannot be had. It keeps everything in memory, checks what a server would check
 * (SMS code, token, password, balance, status) and answers in the envelope NetWordResult reads:
 * {"status_code":200,"message":"...","data":...}. The SMS codes it "sends" go to its log (see smsLog).
 */
package com.ralretec.employer.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class Backend {
    public static final int HTTP_PORT = 18080;
    public static final int IM_PORT = 18081;
    public static final int CS_PORT = 18082;

    /** A request's failure: answered with this status_code and message. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public interface Handler {
        Object handle(Call call);
    }

    /** One request: its merged query/body parameters, uploaded files and the user its token names. */
    public static class Call {
        public final String path;
        public final Map<String, Object> params;
        public final Map<String, byte[]> files;
        public final String token;
        public String message = "操作成功";

        Call(String path, Map<String, Object> params, Map<String, byte[]> files, String token) {
            this.path = path;
            this.params = params;
            this.files = files;
            this.token = token;
        }

        public boolean has(String key) {
            Object v = params.get(key);
            return v != null && !String.valueOf(v).isEmpty();
        }

        public String str(String key) {
            Object v = params.get(key);
            if (v == null || String.valueOf(v).isEmpty()) throw new Fail(422, "缺少参数" + key);
            return String.valueOf(v);
        }

        public String str(String key, String def) {
            return has(key) ? String.valueOf(params.get(key)) : def;
        }

        public int integer(String key) {
            return (int) Double.parseDouble(str(key));
        }

        public int integer(String key, int def) {
            return has(key) ? integer(key) : def;
        }

        public double number(String key) {
            return Double.parseDouble(str(key));
        }

        public Store.User user() {
            Store.User u = token == null ? null : Store.get().byToken(token);
            if (u == null) throw new Fail(401, "请先登录");
            return u;
        }

        public Call say(String message) {
            this.message = message;
            return this;
        }
    }

    private static final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> downloads = new ConcurrentHashMap<>();
    public static final List<String> smsLog = new ArrayList<>();
    private static HttpServer server;

    public static void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** Registers the handler unless another module already serves this route (for paths two modules answer). */
    public static void routeIfAbsent(String method, String path, Handler handler) {
        routes.putIfAbsent(method + " " + path, handler);
    }

    /** Serves these bytes as a download at this path (e.g. an app package). */
    public static void file(String path, byte[] bytes) {
        downloads.put(path, bytes);
    }

    public static synchronized String lastSmsCode(String phone) {
        for (int i = smsLog.size() - 1; i >= 0; i--) {
            String[] entry = smsLog.get(i).split(" ");
            if (entry[0].equals(phone)) return entry[1];
        }
        return null;
    }

    /** Starts the servers once per JVM; later calls only reset the stored data. */
    public static synchronized void start() {
        Store.reset();
        synchronized (smsLog) {
            smsLog.clear();
        }
        if (server != null) return;
        try {
            Routes.registerAll();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", HTTP_PORT), 0);
            server.createContext("/", Backend::serve);
            server.setExecutor(Executors.newFixedThreadPool(4));
            server.start();
            Sockets.start();
            System.out.println("[backend] listening on 127.0.0.1:" + HTTP_PORT + ", sockets " + IM_PORT + " and " + CS_PORT);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, Object> params = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && type != null) {
            if (type.startsWith("application/json")) {
                JSONObject json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
                if (json != null) params.putAll(json);
            } else if (type.startsWith("multipart/")) {
                Multipart.parse(body, type, params, files);
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            }
        }
        String token = ex.getRequestHeaders().getFirst("authorization");
        if (token != null && token.startsWith("Bearer ")) token = token.substring(7).trim();
        if (path.startsWith("/h5/")) {
            send(ex, 200, "text/html; charset=utf-8", ("<html><body><h1>" + path.substring(4) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("/files/")) {
            byte[] file;
            synchronized (Store.class) {
                file = Store.get().files.get(path);
            }
            if (file != null) {
                send(ex, 200, file[0] == (byte) 0x89 ? "image/png" : "image/jpeg", file);
                return;
            }
        }
        byte[] download = downloads.get(path);
        if (download != null && "GET".equals(ex.getRequestMethod())) {
            send(ex, 200, "application/octet-stream", download);
            return;
        }
        Handler handler = routes.get(ex.getRequestMethod() + " " + path);
        JSONObject out = new JSONObject(true);
        int http = 200;
        if (handler == null) {
            http = 404;
            out.put("status_code", 404);
            out.put("message", "接口不存在 " + path);
        } else {
            Call call = new Call(path, params, files, token);
            try {
                Object data;
                synchronized (Store.class) {
                    data = handler.handle(call);
                }
                out.put("status_code", 200);
                out.put("message", call.message);
                out.put("data", data);
            } catch (Fail f) {
                if (f.code == 401) http = 401;
                out.put("status_code", f.code);
                out.put("message", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                out.put("status_code", 500);
                out.put("message", "服务器错误");
            }
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " " + params.keySet() + " -> " + out.get("status_code"));
        send(ex, http, "application/json; charset=utf-8", JSON.toJSONString(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static void parseQuery(String query, Map<String, Object> into) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Standalone run: java ... com.ralretec.employer.backend.Backend */
    public static void main(String[] args) {
        start();
    }

    private Backend() {
    }
}
