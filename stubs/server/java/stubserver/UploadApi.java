/*
 * Part of the backend stand-in (see StubServer): upload tokens, and the Qiniu form upload that the app's
 * FileUploader sends through the Qiniu SDK to the host the token answer names (this server).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;

class UploadApi {

    private final StubServer s;
    /** Key → the uploaded file's bytes. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();

    UploadApi(StubServer server) {
        this.s = server;
        s.get("uploadToken", req -> {
            req.member();
            String policy = "{\"scope\":\"wanlink\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            JsonObject bean = new JsonObject();
            bean.addProperty("token", "stub:" + Long.toHexString(s.random.nextLong()) + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8)));
            bean.addProperty("link", "http://127.0.0.1:" + s.port() + "/files");
            bean.addProperty("upHost", "http://127.0.0.1:" + s.port());
            return bean;
        });
        s.post("", this::upload);
    }

    /** multipart/form-data with file, key, token and crc32; answers Qiniu's raw {"key","hash"}. */
    private Object upload(Req req) {
        Map<String, byte[]> parts = multipart(req);
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : "";
        byte[] file = parts.get("file");
        // The key is required here and the token is only checked for presence, unlike Qiniu, where
        // the key may be left out and a bad or expired token is refused.
        if (file == null || key.isEmpty() || !parts.containsKey("token")) {
            return new StubServer.Raw(400, "{\"error\":\"incorrect form\"}");
        }
        CRC32 crc = new CRC32();
        crc.update(file);
        if (parts.containsKey("crc32") && !new String(parts.get("crc32"), StandardCharsets.UTF_8).equals(String.valueOf(crc.getValue()))) {
            return new StubServer.Raw(406, "{\"error\":\"crc32 not match\"}");
        }
        files.put(key, file);
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        // The hash is the file's CRC32 in hex, unlike Qiniu's SHA-1 based etag.
        answer.addProperty("hash", Long.toHexString(crc.getValue()));
        return new StubServer.Raw(200, answer.toString());
    }

    private static Map<String, byte[]> multipart(Req req) {
        Map<String, byte[]> parts = new HashMap<>();
        if (req.contentType == null || !req.contentType.contains("boundary=")) {
            return parts;
        }
        String boundary = "--" + req.contentType.substring(req.contentType.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
