/*
 * Part of the stand-in for the app's API server (https://server.example, see app.api.ApiUrls),
 * which can't be had here: in memory, real behaviour, reached through the api.base setting.
 */
package cn.draletro.rc.stub;

import java.io.OutputStream;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stub server's part for profile editing: the profile fields of a user (avatar and signature
 * reviews, verification flags, basic info, hobbies, album) in /user/viewinfo.php and
 * /user/update.php, hobby and personality tags (/user/dating_update/set_label.php), picture upload (/user/upload.php, multipart part "file") and the uploaded
 * files themselves (GET /files/NAME).
 */
public class ProfileEndpoints {

    /** A user's profile as the server keeps it; "2" marks a submission under review. */
    public static class Profile {
        public String avatarStatus = "0";
        public String signtext = "";
        public String signatureStatus = "0";
        public String mobileVerified = "1";
        public String realnameVerified = "0";
        public String videoPeopleVerified = "0";
        public int videoVerified;
        public String avatarVideoPictures = "";
        public final Map<String, String> extension = new ConcurrentHashMap<>();
        public final Map<String, List<String>> hobbies = new ConcurrentHashMap<>();
        public final List<Map<String, String>> album = new ArrayList<>();
    }

    private static final List<String> EXTENSION_KEYS = Arrays.asList("height", "education", "bodily_form", "profession", "home_province", "home_city");

    private static final String[] ZODIAC = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};

    private static final int[] ZODIAC_START = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();

    static void register() {
        StubServer.handle("/user/upload.php", ProfileEndpoints::upload);
        StubServer.handle("/user/dating_update/set_label.php", ProfileEndpoints::setLabel);
        StubServer.server.createContext("/files/", exchange -> {
            byte[] body = files.get(exchange.getRequestURI().getPath().substring("/files/".length()));
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
    }

    /** The bytes uploaded under this address, or null. */
    public static byte[] file(String url) {
        return url.startsWith(StubServer.baseUrl + "/files/") ? files.get(url.substring((StubServer.baseUrl + "/files/").length())) : null;
    }

    static void describe(StubServer.User user, Map<String, Object> info) {
        Profile profile = user.profile;
        Map<String, Object> avatar = new LinkedHashMap<>();
        avatar.put("user_avatar", user.avatar);
        avatar.put("user_avatar_status", profile.avatarStatus);
        info.put("userAvatarlist", avatar);
        info.put("signtext", profile.signtext);
        info.put("signature_status", profile.signatureStatus);
        info.put("mobile_verified", profile.mobileVerified);
        info.put("realname_verified", profile.realnameVerified);
        info.put("video_people_verified", profile.videoPeopleVerified);
        info.put("videoVerified", profile.videoVerified);
        info.put("avatar_video_pictures", profile.avatarVideoPictures);
        Map<String, Object> extension = new LinkedHashMap<>();
        for (String key : EXTENSION_KEYS) {
            extension.put(key, profile.extension.getOrDefault(key, ""));
        }
        extension.put("zodiac", zodiac(user.birthday));
        info.put("extension", extension);
        Map<String, Object> hobbies = new LinkedHashMap<>();
        for (String key : Arrays.asList("movement", "music", "food", "personal")) {
            hobbies.put(key, profile.hobbies.getOrDefault(key, new ArrayList<>()));
        }
        info.put("hobbies", hobbies);
        info.put("album_photo", StubServer.singleton("album", profile.album));
    }

    /** Checks the profile fields of an update, then keeps them; a refused update changes nothing. */
    static void update(Map<String, String> form, StubServer.User caller) {
        String birthday = form.getOrDefault("birthday", "");
        if (!birthday.isEmpty() && date(birthday) == null) throw new StubServer.Refused("生日不正确");
        String height = form.get("height");
        if (height != null && !height.matches("\\d{3}")) throw new StubServer.Refused("身高不正确");
        String signtext = form.get("signtext");
        if (signtext != null && (signtext.trim().isEmpty() || signtext.length() > 30)) throw new StubServer.Refused("签名为1-30个字");
        Profile profile = caller.profile;
        if (!form.getOrDefault("avatar", "").isEmpty()) profile.avatarStatus = "2";
        if (signtext != null) {
            profile.signtext = signtext;
            profile.signatureStatus = "2";
        }
        for (String key : EXTENSION_KEYS) {
            if (form.containsKey(key)) profile.extension.put(key, form.get(key));
        }
    }

    /** Replaces the hobby tags (type "hobby") or the personality tags (type "personal", 1-5 tags). */
    private static Object setLabel(Map<String, String> form, StubServer.User caller) {
        StubServer.signedIn(caller);
        List<String> keys = "personal".equals(form.get("type")) ? Arrays.asList("personal") : Arrays.asList("movement", "music", "food");
        Map<String, List<String>> tags = new LinkedHashMap<>();
        for (String key : keys) {
            String value = form.getOrDefault(key, "");
            tags.put(key, value.isEmpty() ? new ArrayList<>() : Arrays.asList(value.split(",")));
        }
        List<String> personal = tags.get("personal");
        if (personal != null && (personal.isEmpty() || personal.size() > 5)) throw new StubServer.Refused("请选择1-5个标签");
        caller.profile.hobbies.putAll(tags);
        return null;
    }

    private static LocalDate date(String text) {
        String[] parts = text.split("-");
        try {
            LocalDate date = LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            return date.isAfter(LocalDate.now()) ? null : date;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String zodiac(String birthday) {
        LocalDate date = birthday == null || birthday.isEmpty() ? null : date(birthday);
        if (date == null) return "";
        int month = date.getMonthValue() - 1;
        return date.getDayOfMonth() >= ZODIAC_START[month] ? ZODIAC[(month + 1) % 12] : ZODIAC[month];
    }

    static Object upload(Map<String, String> fields, Map<String, StubServer.Part> parts, StubServer.User caller) {
        StubServer.signedIn(caller);
        byte[] data = StubServer.part(parts, "file", "文件为空");
        String name = UUID.randomUUID() + ".jpg";
        files.put(name, data);
        return StubServer.baseUrl + "/files/" + name;
    }
}
