/* Part of the backend stand-in (see StubServer): one request with its parameters and caller. */
package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class Req {

    final StubServer server;
    final String method;
    final String path;
    final String token;
    final String contentType;
    final byte[] body;
    /** Query and form parameters (Retrofit sends @Query values in the URL for every method). */
    final Map<String, String> params = new HashMap<>();

    Req(StubServer server, String method, String path, String token, String contentType, byte[] body) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.token = token;
        this.contentType = contentType;
        this.body = body;
    }

    /** A parameter, "" when absent. */
    public String p(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** A required parameter: absent or empty answers the app's "参数错误" error. */
    public String need(String name) {
        String value = p(name);
        if (value.isEmpty()) {
            throw new StubServer.ApiError(1001, "参数错误：" + name);
        }
        return value;
    }

    public int i(String name, int fallback) {
        String value = p(name);
        return value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    public double d(String name) {
        String value = p(name);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /** The logged-in member, or null. */
    public JsonObject memberOrNull() {
        String id = token == null ? null : server.tokens.get(token);
        return id == null ? null : server.db.byId("members", id);
    }

    /** The logged-in member; without a valid token the answer is HTTP 401. */
    public JsonObject member() {
        JsonObject member = memberOrNull();
        if (member == null) {
            throw new StubServer.ApiError(401, "请先登录", 401);
        }
        return member;
    }
}
