/*
 * Replacement (stubs/) for the app's own REST backend, which can't be had here: a small working server on the
 * JDK's com.sun.net.httpserver and fastjson, state in memory (Store), seeded from seed.json. It serves the paths of
 * data/net/ApiService under /v1/mk/ with the JSON shapes the app's beans read, /v1/mk/im/ for the instant messaging
 * replacement (its users sign in with the sig of sig/{user_id}) and /cos/ for the object storage replacement. Alone: mvn -q compile exec:java -Dexec.mainClass=backend.BackendServer [-Dexec.args=8850]
 */
package backend;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** One request as a route handler sees it. */
    public static class Call {
        public String method;
        public String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public JSONObject body = new JSONObject();
        public byte[] raw;
        /** The user whose token came with the request; 0 on public paths. */
        public int uid;

        public int param(String name) {
            return Integer.parseInt(params.get(name));
        }

        public int query(String name, int def) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }
    }

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static class Route {
        String method;
        Pattern pattern;
        List<String> names = new ArrayList<>();
        Handler handler;
    }

    private static final String API = "/v1/mk/";

    public final Store store;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> objects = new HashMap<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = Store.seeded(url());
        JSONObject seeded = store.seed.getJSONObject("objects");
        for (String key : seeded.keySet()) {
            try (InputStream in = BackendServer.class.getResourceAsStream(seeded.getString(key))) {
                objects.put("/cos/" + key, read(in));
            }
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        Routes.register(this);
    }

    /** Starts a server on the given port of this machine (0: a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8850);
        System.out.println("backend replacement on " + server.url() + API);
    }

    /** The address the app is pointed at: -Dapebusiness.server=url(), -Dapebusiness.api=url() + "/v1/mk/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a handler for a method and a path of ApiService, e.g. "GET users/{user_id}". */
    public void route(String method, String path, Handler handler) {
        Route r = new Route();
        r.method = method;
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
        StringBuffer regex = new StringBuffer();
        while (m.find()) {
            r.names.add(m.group(1));
            m.appendReplacement(regex, "([^/]+)");
        }
        m.appendTail(regex);
        r.pattern = Pattern.compile(regex.toString());
        r.handler = handler;
        routes.add(r);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] raw = read(ex.getRequestBody());
            if (path.startsWith("/cos/")) {
                serveObject(ex, path, raw);
            } else if (path.startsWith(API)) {
                serveApi(ex, path.substring(API.length()), raw);
            } else {
                send(ex, 404, "{}".getBytes(StandardCharsets.UTF_8), "application/json");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, JSON.toJSONBytes(Store.envelope(500, null)), "application/json");
        } finally {
            ex.close();
        }
    }

    private void serveApi(HttpExchange ex, String path, byte[] raw) throws Exception {
        String method = ex.getRequestMethod();
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (!r.method.equals(method) || !m.matches()) {
                continue;
            }
            Call call = new Call();
            call.method = method;
            call.path = path;
            call.raw = raw;
            for (int i = 0; i < r.names.size(); i++) {
                call.params.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
            }
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        call.query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (raw.length > 0 && (type == null || type.contains("json"))) {
                Object parsed = JSON.parse(new String(raw, StandardCharsets.UTF_8));
                if (parsed instanceof JSONObject) {
                    call.body = (JSONObject) parsed;
                }
            }
            if (!path.startsWith("public/") && !path.startsWith("im/")) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                Integer uid = auth == null ? null : store.tokens.get(auth.replaceFirst("^bearer", ""));
                if (uid == null && path.endsWith("/bind-third-part-information") && call.params.containsKey("user_id")
                        && store.newUsers.remove(Integer.valueOf(call.params.get("user_id")))) {
                    uid = Integer.valueOf(call.params.get("user_id"));
                }
                if (uid == null) {
                    JSONObject error = new JSONObject();
                    error.put("error", "invalid_token");
                    error.put("error_description", "Invalid access token");
                    send(ex, 401, JSON.toJSONBytes(error), "application/json");
                    return;
                }
                call.uid = uid;
            }
            Object result;
            synchronized (store) {
                result = r.handler.handle(call);
            }
            send(ex, 200, JSON.toJSONBytes(result), "application/json;charset=UTF-8");
            return;
        }
        send(ex, 404, JSON.toJSONBytes(Store.envelope(404, null)), "application/json");
    }

    /** Object storage: PUT stores the bytes under the path, GET serves them, DELETE removes them. */
    private void serveObject(HttpExchange ex, String path, byte[] raw) throws IOException {
        String method = ex.getRequestMethod();
        byte[] found;
        synchronized (objects) {
            if ("PUT".equals(method) || "POST".equals(method)) {
                objects.put(path, raw);
                found = new byte[0];
            } else if ("DELETE".equals(method)) {
                found = objects.remove(path) == null ? null : new byte[0];
            } else {
                found = objects.get(path);
            }
        }
        if (found == null) {
            send(ex, 404, new byte[0], "application/octet-stream");
        } else {
            send(ex, 200, found, "application/octet-stream");
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
