/*
 * Part of the stand-in for the app's API server (https://server.example, see app.api.ApiUrls),
 * which can't be had here: in memory, real behaviour, reached through the api.base setting.
 */
package cn.draletro.rc.stub;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * The stub server's part for binding a phone, the real-name and ID-card verification and the
 * real-person video, and the video avatar. Requests wait for review: the user's realname_verified
 * or video_people_verified becomes "2" (videoVerified 2), as the user's info then shows.
 */
public class VerifyEndpoints {

    /** What a user sent for the real-name check (real name auth or ID-card binding). */
    public static class RealName {
        public String realname;
        public String idcard;
        public byte[] front;
        public byte[] back;
        public String phone;
        public String alipay;
    }

    private static final Pattern ID_NUMBER = Pattern.compile("\\d{17}[\\dXx]");
    private static final Map<String, RealName> realNames = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> videos = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> videoAvatars = new ConcurrentHashMap<>();

    static void install() {
        StubServer.handle("/user/bindmobile/index.php", VerifyEndpoints::bindMobile);
        StubServer.handle("/user/dating_verify/edit_bind.php", VerifyEndpoints::bindIdCard);
        StubServer.handle("/nearby/live/realnameauth.php", VerifyEndpoints::realNameAuth);
        StubServer.handle("/video/videoverify.php", VerifyEndpoints::videoVerify);
        StubServer.handle("/user/upload/image_video.php", VerifyEndpoints::videoAvatar);
    }

    /** The user's real-name request, or null. */
    public static RealName realName(String userid) {
        return realNames.get(userid);
    }

    /** The video the user sent as the video avatar, or null. */
    public static byte[] videoAvatar(String userid) {
        return videoAvatars.get(userid);
    }

    /** The video the user sent for the real-person check, or null. */
    public static byte[] video(String userid) {
        return videos.get(userid);
    }

    private static Object bindMobile(Map<String, String> form, StubServer.User caller) {
        StubServer.signedIn(caller);
        String phone = form.getOrDefault("phone", "");
        if (phone.length() < 11) throw new StubServer.Refused("手机号格式不正确");
        StubServer.User owner = StubServer.users.get(phone);
        if (owner != null && owner != caller) throw new StubServer.Refused("该手机号已被其他账号绑定");
        StubServer.checkCode(phone, form.get("code"));
        if (caller.phone != null) StubServer.users.remove(caller.phone, caller);
        caller.phone = phone;
        caller.profile.mobileVerified = "1";
        StubServer.users.put(phone, caller);
        return StubServer.singleton("mobile", phone);
    }

    private static Object bindIdCard(Map<String, String> form, StubServer.User caller) {
        StubServer.signedIn(caller);
        RealName request = checkedName(form.get("realname"), form.get("idcard"));
        request.front = uploaded(form.get("front"));
        request.back = uploaded(form.get("back"));
        if (request.front == null || request.back == null) throw new StubServer.Refused("请上传身份证正反面照片");
        request.phone = form.getOrDefault("phone", "");
        StubServer.checkCode(request.phone, form.get("code"));
        request.alipay = form.getOrDefault("alipay", "").trim();
        if (request.alipay.isEmpty()) throw new StubServer.Refused("请填写支付宝账号");
        realNames.put(caller.userid, request);
        caller.profile.realnameVerified = "2";
        return new HashMap<String, Object>();
    }

    private static Object realNameAuth(Map<String, String> fields, Map<String, StubServer.Part> parts, StubServer.User caller) {
        StubServer.signedIn(caller);
        RealName request = checkedName(fields.get("realname"), fields.get("idcard"));
        request.front = StubServer.part(parts, "positive", "请上传身份证正反面照片");
        request.back = StubServer.part(parts, "back", "请上传身份证正反面照片");
        realNames.put(caller.userid, request);
        caller.profile.realnameVerified = "2";
        return new HashMap<String, Object>();
    }

    private static Object videoVerify(Map<String, String> fields, Map<String, StubServer.Part> parts, StubServer.User caller) {
        StubServer.signedIn(caller);
        videos.put(caller.userid, StubServer.part(parts, "video", "请上传认证视频"));
        caller.profile.videoVerified = 2;
        return new HashMap<String, Object>();
    }

    private static Object videoAvatar(Map<String, String> fields, Map<String, StubServer.Part> parts, StubServer.User caller) {
        StubServer.signedIn(caller);
        videoAvatars.put(caller.userid, StubServer.part(parts, "file", "请上传视频"));
        caller.profile.videoPeopleVerified = "2";
        return new HashMap<String, Object>();
    }

    private static RealName checkedName(String realname, String idcard) {
        RealName request = new RealName();
        request.realname = realname == null ? "" : realname.trim();
        request.idcard = idcard == null ? "" : idcard.trim();
        if (request.realname.isEmpty()) throw new StubServer.Refused("请填写真实姓名");
        if (!ID_NUMBER.matcher(request.idcard).matches()) throw new StubServer.Refused("身份证号码格式不正确");
        return request;
    }

    private static byte[] uploaded(String url) {
        return url == null ? null : ProfileEndpoints.file(url);
    }
}
