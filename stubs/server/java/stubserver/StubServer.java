/*
 * Stand-in for wanlink's REST backend, which can't be had here: a small working server on the JDK's
 * com.sun.net.httpserver and Gson. It answers the WanlinkApi endpoints the app's jobs call as
 * {"code":200,"msg":"...","data":...}, keeps its state in memory (seeded from seed.json) and computes
 * every answer from the request and that state. Run on its own: java stubserver.StubServer [port].
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {

    public static final int DEFAULT_PORT = 18080;

    /** One endpoint: computes the answer's data from the request, or throws an ApiError. */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    /** An answer written as it is (not wrapped), e.g. the Qiniu upload's. */
    public static class Raw {
        final int status;
        final String json;

        Raw(int status, String json) {
            this.status = status;
            this.json = json;
        }
    }

    /** An answer with the app's own error code (HTTP 200), or an HTTP status when http is set. */
    public static class ApiError extends RuntimeException {
        final int code;
        final int http;

        public ApiError(int code, String msg) {
            this(code, msg, 200);
        }

        ApiError(int code, String msg, int http) {
            super(msg);
            this.code = code;
            this.http = http;
        }
    }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    /** Phone → the last SMS code sent to it. */
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Token → member id. */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    public volatile Db db;
    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    final MemberApi members;
    /** Method and URL of each request since the last reset, as a server's access log keeps them. */
    public final List<String> requestLines = Collections.synchronizedList(new ArrayList<>());

    public StubServer(int port) throws IOException {
        db = Db.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        members = new MemberApi(this);
        new UploadApi(this);
        new CouponApi(this);
        new HomeApi(this);
        new GoodsApi(this);
        new CartApi(this);
        new PayApi(this);
        new OrderApi(this);
        new MineApi(this);
        new WalletApi(this);
        new ScoreApi(this);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        server.start();
        System.out.println("stub server on http://127.0.0.1:" + server.port() + "/");
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Back to the seed data, with no codes sent and nobody logged in. */
    public synchronized void reset() {
        db = Db.load();
        smsCodes.clear();
        tokens.clear();
        requestLines.clear();
    }

    public void get(String path, Route route) {
        route("GET " + path, route);
    }

    public void post(String path, Route route) {
        route("POST " + path, route);
    }

    public void put(String path, Route route) {
        route("PUT " + path, route);
    }

    private void route(String key, Route route) {
        if (routes.put(key, route) != null) {
            throw new IllegalStateException("two modules answer " + key);
        }
    }

    /** The SMS code last sent to a phone (the SMS service itself is a device: tests read it here). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Logs a member in: a new token that later requests carry in the token header. */
    public String newToken(String memberId) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, memberId);
        return token;
    }

    /** A signed-in session for the member with this phone, as the UserBean JSON a login answers. */
    public String session(String phone) {
        JsonObject member = db.first("members", "phone", phone);
        return gson.toJson(members.userBean(member, newToken(Db.str(member, "id"))));
    }

    /** Requests being answered right now. */
    public int inFlight() {
        return inFlight.get();
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        requestLines.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        Req req = new Req(this, exchange.getRequestMethod(), exchange.getRequestURI().getPath().replaceFirst("^/", ""),
                exchange.getRequestHeaders().getFirst("token"), exchange.getRequestHeaders().getFirst("Content-Type"),
                readAll(exchange.getRequestBody()));
        parseQuery(exchange.getRequestURI().getRawQuery(), req.params);
        if (req.contentType != null && req.contentType.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(req.body, StandardCharsets.UTF_8), req.params);
        }
        Route route = routes.get(req.method + " " + req.path);
        int status = 200;
        JsonObject answer = new JsonObject();
        try {
            if (route == null) {
                throw new ApiError(404, "not found: " + req.path, 404);
            }
            Object data;
            synchronized (this) {
                data = route.handle(req);
            }
            if (data instanceof Raw) {
                write(exchange, ((Raw) data).status, ((Raw) data).json);
                return;
            }
            answer.addProperty("code", 200);
            answer.addProperty("msg", "success");
            answer.add("data", gson.toJsonTree(data));
        } catch (ApiError e) {
            status = e.http;
            answer.addProperty("code", e.code);
            answer.addProperty("msg", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer.addProperty("code", 500);
            answer.addProperty("msg", String.valueOf(e));
        }
        write(exchange, status, gson.toJson(answer));
    }

    private static void write(HttpExchange exchange, int status, String json) throws IOException {
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
