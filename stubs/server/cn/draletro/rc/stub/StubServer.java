/*
 * Part of the stand-in for the app's API server (https://server.example, see app.api.ApiUrls),
 * which can't be had here: in memory, real behaviour, reached through the api.base setting.
 */
package cn.draletro.rc.stub;

import com.google.gson.Gson;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's API server (https://server.example, app.api.ApiUrls) for the sign-in
 * calls: send a code, register, log in (by phone or WeChat openid), reset a password, the user's
 * info and its update, the app config, a random nickname, logout. State lives in memory; a sent
 * code is printed and kept for lastCode(phone). A new user needs completing (setinfo 1) until an
 * update gives it a nickname and a gender.
 * Replies have the app's shape {"code":0,"msg":"","data":...}; a refusal has code 1 and a message.
 * start() returns the base URL that the system property "api.base" should hold.
 */
public class StubServer {

    public static class User {
        public String userid;
        public String phone;
        public String password;
        public String nickname = "";
        public String birthday = "";
        public String avatar = "";
        public int gender;
        public int setinfo = 1;
        public final ProfileEndpoints.Profile profile = new ProfileEndpoints.Profile();
    }

    interface Endpoint {
        Object answer(Map<String, String> form, User caller);
    }

    /** An endpoint that takes a multipart upload: parts with a file name come in files. */
    interface Upload {
        Object answer(Map<String, String> fields, Map<String, Part> files, User caller);
    }

    static class Part {
        String filename;
        byte[] data;
    }

    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    static final Gson gson = new Gson();
    private static final Random random = new Random();
    private static final AtomicInteger nextUserId = new AtomicInteger(100001);
    /** Users by phone; a user made by a WeChat sign-in, by its openid. */
    static final Map<String, User> users = new ConcurrentHashMap<>();
    private static final Map<String, User> sessions = new ConcurrentHashMap<>();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final AtomicInteger requests = new AtomicInteger();
    static HttpServer server;
    static String baseUrl;

    public static synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        handle("/user/verifycode.php", StubServer::sendCode);
        handle("/user/register.php", StubServer::register);
        handle("/user/login.php", StubServer::login);
        handle("/user/openid_login.php", StubServer::openIdLogin);
        handle("/user/login/reset_passwd.php", StubServer::resetPassword);
        handle("/user/viewinfo.php", StubServer::viewInfo);
        handle("/user/update.php", StubServer::update);
        handle("/sys/init.php", (form, caller) -> config());
        handle("/user/register/rand_nickname", (form, caller) -> singleton("nickname", randomNick()));
        handle("/user/logout.php", (form, caller) -> {
            sessions.values().removeIf(u -> u == caller);
            return null;
        });
        MineEndpoints.register();
        ProfileEndpoints.register();
        VerifyEndpoints.install();
        PayEndpoints.register();
        ReplyEndpoints.register();
        FaceVerifyEndpoints.register();
        DynamicEndpoints.register();
        server.start();
        return baseUrl;
    }

    /** The last code "sent" to the phone, or null. */
    public static String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The registered user with this phone (or WeChat openid), or null. */
    public static User user(String phone) {
        return users.get(phone);
    }

    /** How many requests the server has answered. */
    public static int requests() {
        return requests.get();
    }

    public static boolean signedIn(String phone) {
        return sessions.containsValue(users.get(phone));
    }

    private static Object sendCode(Map<String, String> form, User caller) {
        String phone = form.getOrDefault("phone", "");
        if (phone.length() < 11) throw new Refused("手机号格式不正确");
        boolean known = users.containsKey(phone);
        if ("1".equals(form.get("type")) && known) throw new Refused("该手机号已注册");
        if ("2".equals(form.get("type")) && !known) throw new Refused("该手机号未注册");
        if ("3".equals(form.get("type")) && known && users.get(phone) != caller) throw new Refused("该手机号已被其他账号绑定");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("stub server: code " + code + " sent to " + phone);
        return null;
    }

    static void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw new Refused("验证码错误");
        codes.remove(phone);
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6) throw new Refused("密码至少6位");
    }

    private static Object register(Map<String, String> form, User caller) {
        String phone = form.getOrDefault("phone", "");
        if (users.containsKey(phone)) throw new Refused("该手机号已注册");
        checkCode(phone, form.get("code"));
        checkPassword(form.get("password"));
        User user = newUser();
        user.phone = phone;
        user.password = form.get("password");
        users.put(phone, user);
        return session(user);
    }

    private static Object login(Map<String, String> form, User caller) {
        User user = users.get(form.getOrDefault("phone", ""));
        if (user == null) throw new Refused("该手机号未注册");
        if (!user.password.equals(form.get("password"))) throw new Refused("密码错误");
        return session(user);
    }

    /** Signs in the user of this WeChat openid, made on its first sign-in; replies as login does. */
    private static Object openIdLogin(Map<String, String> form, User caller) {
        String openid = form.getOrDefault("openid", "");
        if (openid.isEmpty()) throw new Refused("登录失败");
        return session(users.computeIfAbsent(openid, key -> newUser()));
    }

    private static User newUser() {
        User user = new User();
        user.userid = String.valueOf(nextUserId.getAndIncrement());
        return user;
    }

    private static Object resetPassword(Map<String, String> form, User caller) {
        String phone = form.getOrDefault("phone", "");
        User user = users.get(phone);
        if (user == null) throw new Refused("该手机号未注册");
        checkCode(phone, form.get("code"));
        checkPassword(form.get("password"));
        user.password = form.get("password");
        return null;
    }

    private static Object viewInfo(Map<String, String> form, User caller) {
        for (User user : users.values()) {
            if (user.userid.equals(form.get("userid"))) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("userid", user.userid);
                info.put("username", user.phone);
                info.put("nickname", user.nickname);
                info.put("gender", user.gender);
                info.put("birthday", user.birthday);
                info.put("avatar", user.avatar);
                info.put("setinfo", user.setinfo);
                info.put("verify_photo", FaceVerifyEndpoints.verifyPhoto(user.userid));
                info.put("verify_photo_status", info.get("verify_photo") == null ? "0" : "1");
                ProfileEndpoints.describe(user, info);
                return info;
            }
        }
        throw new Refused("用户不存在");
    }

    private static Object update(Map<String, String> form, User caller) {
        signedIn(caller);
        ProfileEndpoints.update(form, caller);
        if (!form.getOrDefault("nickname", "").isEmpty()) caller.nickname = form.get("nickname");
        if (!form.getOrDefault("birthday", "").isEmpty()) caller.birthday = form.get("birthday");
        if (!form.getOrDefault("avatar", "").isEmpty()) caller.avatar = form.get("avatar");
        int gender = Integer.parseInt(form.getOrDefault("gender", "0"));
        if (gender != 0) caller.gender = gender;
        if (!caller.nickname.isEmpty() && caller.gender != 0) caller.setinfo = 0;
        return new HashMap<String, Object>();
    }

    private static Object config() {
        Map<String, Object> config = new HashMap<>();
        config.put("limited", 0);
        List<Map<String, String>> ages = new ArrayList<>();
        for (String[] range : new String[][]{{"18", "25"}, {"26", "35"}, {"36", "50"}}) {
            Map<String, String> age = new HashMap<>();
            age.put("minAge", range[0]);
            age.put("maxAge", range[1]);
            age.put("label", range[0] + "-" + range[1] + "岁");
            ages.add(age);
        }
        config.put("age_config", ages);
        return singleton("config", config);
    }

    private static Map<String, Object> session(User user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userid", user.userid);
        data.put("setinfo", user.setinfo);
        data.put("token", token);
        return data;
    }

    private static String randomNick() {
        String[] first = {"安静的", "快乐的", "温柔的", "勇敢的", "可爱的", "认真的"};
        String[] second = {"小鹿", "星星", "月亮", "海风", "橘子", "云朵"};
        return first[random.nextInt(first.length)] + second[random.nextInt(second.length)] + (random.nextInt(900) + 100);
    }

    static Map<String, Object> singleton(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    static User caller(String token) {
        return token == null ? null : sessions.get(token);
    }

    static User signedIn(User caller) {
        if (caller == null) throw new Refused("请先登录");
        return caller;
    }

    /** The data of the uploaded part; refused with this message when it is missing or empty. */
    static byte[] part(Map<String, Part> parts, String name, String refusal) {
        Part part = parts.get(name);
        if (part == null || part.data.length == 0) throw new Refused(refusal);
        return part.data;
    }

    static void handle(String path, Endpoint endpoint) {
        handle(path, (fields, files, caller) -> endpoint.answer(fields, caller));
    }

    static void handle(String path, Upload endpoint) {
        server.createContext(path, exchange -> {
            requests.incrementAndGet();
            Map<String, Object> reply = new LinkedHashMap<>();
            try {
                String token = exchange.getRequestHeaders().getFirst("token");
                User caller = caller(token);
                Map<String, String> fields = new HashMap<>();
                Map<String, Part> files = new HashMap<>();
                readBody(exchange, fields, files);
                reply.put("data", endpoint.answer(fields, files, caller));
                reply.put("code", 0);
                reply.put("msg", "");
            } catch (Refused e) {
                reply.put("code", 1);
                reply.put("msg", e.getMessage());
            }
            byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /**
     * Reads a form body into fields, or a multipart/form-data body: parts with a file name go to
     * files, the others to fields.
     */
    private static void readBody(HttpExchange exchange, Map<String, String> fields, Map<String, Part> files) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        }
        byte[] body = bytes.toByteArray();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            return;
        }
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("(?<!file)name=\"([^\"]*)\"");
        Pattern filename = Pattern.compile("filename=\"([^\"]*)\"");
        for (int at = indexOf(body, boundary, 0); at >= 0; ) {
            int start = at + boundary.length + 2;
            int headersEnd = indexOf(body, blank, start);
            int next = indexOf(body, boundary, start);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headersEnd + blank.length, next - 2);
            Matcher n = name.matcher(headers);
            Matcher f = filename.matcher(headers);
            if (n.find()) {
                if (f.find()) {
                    Part part = new Part();
                    part.filename = f.group(1);
                    part.data = data;
                    files.put(n.group(1), part);
                } else {
                    fields.put(n.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
