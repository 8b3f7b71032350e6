package cn.draletro.rc.stub;

import app.api.ApiUrls;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stub server's image calls: a signed-in user uploads a file (multipart, part "file") and gets
 * its address, which GET then serves; an uploaded address can become the user's verify photo.
 */
public class MediaEndpoints {

    private static final Gson gson = new Gson();
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static final Map<String, String> verifyPhotos = new ConcurrentHashMap<>();

    static void register() {
        StubServer.server.createContext("/user/upload.php", MediaEndpoints::upload);
        StubServer.server.createContext("/uploads/", exchange -> {
            byte[] body = files.get(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) out.write(body);
            }
        });
        StubServer.handle("/user/update/verify_photo.php", (form, caller) -> {
            if (caller == null) throw new StubServer.Refused("请先登录");
            String url = form.getOrDefault("verify_photo", "");
            if (!files.containsKey(pathOf(url))) throw new StubServer.Refused("照片不存在");
            verifyPhotos.put(caller.userid, url);
            return new HashMap<String, Object>();
        });
    }

    /** The verify photo address of the user, or null. */
    public static String verifyPhoto(String userid) {
        return verifyPhotos.get(userid);
    }

    /** The bytes uploaded under the address, or null. */
    public static byte[] file(String url) {
        return files.get(pathOf(url));
    }

    private static String pathOf(String url) {
        int start = url.indexOf("/uploads/");
        return start < 0 ? "" : url.substring(start);
    }

    private static void upload(HttpExchange exchange) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        String token = exchange.getRequestHeaders().getFirst("token");
        byte[] file = filePart(exchange);
        if (token == null || !StubServer.sessions.containsKey(token)) {
            reply.put("code", 1);
            reply.put("msg", "请先登录");
        } else if (file == null || file.length == 0) {
            reply.put("code", 1);
            reply.put("msg", "文件为空");
        } else {
            String path = "/uploads/" + UUID.randomUUID() + ".jpg";
            files.put(path, file);
            reply.put("code", 0);
            reply.put("msg", "");
            reply.put("data", "https://" + ApiUrls.HOST + path);
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The content of the part named "file" of a multipart body, or null. */
    private static byte[] filePart(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        }
        if (type == null || !type.contains("boundary=")) return null;
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = bytes.toByteArray();
        for (int start = indexOf(body, boundary, 0); start >= 0; ) {
            int next = indexOf(body, boundary, start + boundary.length);
            if (next < 0) break;
            byte[] part = Arrays.copyOfRange(body, start + boundary.length + 2, next - 2);
            int headerEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (headerEnd >= 0 && new String(part, 0, headerEnd, StandardCharsets.ISO_8859_1).contains("name=\"file\"")) {
                return Arrays.copyOfRange(part, headerEnd + 4, part.length);
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
