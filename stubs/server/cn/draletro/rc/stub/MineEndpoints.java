/*
 * Part of the stand-in for the app's API server (https://server.example, see app.api.ApiUrls),
 * which can't be had here: in memory, real behaviour, reached through the api.base setting.
 */
package cn.draletro.rc.stub;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stub server's "mine" calls: version check, account bindings (masked phone, WeChat), the
 * album in the user's profile (add and delete photos) and red packets (open one, see who took what). State in memory,
 * like StubServer's.
 */
public class MineEndpoints {

    /** A red packet: amounts in cents, shared out at random as it is opened. */
    public static class RedPacket {
        public String id;
        public String nickname;
        public String avatar;
        public String description;
        public int totalCents;
        public int count;
        public final Map<String, Integer> takenCents = new LinkedHashMap<>();
        public final Map<String, String> takerNames = new HashMap<>();
        public final Map<String, String> takenTimes = new HashMap<>();
    }

    private static final Random random = new Random();
    private static final AtomicInteger nextId = new AtomicInteger(1);
    private static final Map<String, String> wxOpenIdOwner = new ConcurrentHashMap<>();
    private static final Map<String, String> wxNickname = new ConcurrentHashMap<>();
    private static final Map<String, RedPacket> redPackets = new ConcurrentHashMap<>();
    private static volatile Map<String, Object> latestVersion;

    static void register() {
        StubServer.handle("/user/update/index.php", (form, caller) -> checkVersion(form.getOrDefault("version", "")));
        StubServer.handle("/user/viewinfo/get_account_bind_info.php", (form, caller) -> bindInfo(StubServer.signedIn(caller)));
        StubServer.handle("/user/bindwx.php", (form, caller) -> bindWeChat(form, StubServer.signedIn(caller)));
        StubServer.handle("/user/dating_album_photo/set.php", (form, caller) -> setAlbum(form, StubServer.signedIn(caller)));
        StubServer.handle("/user/getredpacket/openpacket.php", (form, caller) -> openRedPacket(form.get("redpacket_id"), StubServer.signedIn(caller)));
        StubServer.handle("/user/getredpacket/getpacketdetails.php", (form, caller) -> redPacketDetail(form.get("redpacket_id"), caller));
    }

    /** The newest version the server offers; null offers none. */
    public static void setLatestVersion(String version, String content, String url, int force) {
        if (version == null) {
            latestVersion = null;
            return;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("upgrade", 1);
        info.put("force", force);
        info.put("version", version);
        info.put("content", content);
        info.put("url", url);
        latestVersion = info;
    }

    /** The WeChat nickname bound to the user, or null. */
    public static String boundWeChat(String userid) {
        return wxNickname.get(userid);
    }

    /** A new red packet of totalCents shared by count takers; its id. */
    public static String addRedPacket(String nickname, String description, int totalCents, int count) {
        RedPacket packet = new RedPacket();
        packet.id = String.valueOf(nextId.getAndIncrement());
        packet.nickname = nickname;
        packet.avatar = "";
        packet.description = description;
        packet.totalCents = totalCents;
        packet.count = count;
        redPackets.put(packet.id, packet);
        return packet.id;
    }

    public static RedPacket redPacket(String id) {
        return redPackets.get(id);
    }

    private static Object checkVersion(String current) {
        Map<String, Object> latest = latestVersion;
        if (latest == null || compareVersions((String) latest.get("version"), current) <= 0) {
            return new HashMap<String, Object>();
        }
        return latest;
    }

    /** Compares dotted version numbers part by part ("2.0.10" is after "2.0.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Object bindInfo(StubServer.User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("phone", StubServer.singleton("value", maskPhone(user.phone)));
        info.put("wx", StubServer.singleton("value", wxNickname.getOrDefault(user.userid, "")));
        return info;
    }

    /** "13812345678" shows as "138****5678". */
    private static String maskPhone(String phone) {
        if (phone == null || phone.length() < 11) return phone == null ? "" : phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static Object bindWeChat(Map<String, String> form, StubServer.User user) {
        String openid = form.getOrDefault("openid", "");
        if (!"wx".equals(form.get("platform")) || openid.isEmpty()) throw new StubServer.Refused("绑定失败，请重试");
        String owner = wxOpenIdOwner.putIfAbsent(openid, user.userid);
        if (owner != null && !owner.equals(user.userid)) throw new StubServer.Refused("该微信已绑定其他账号");
        wxNickname.put(user.userid, form.getOrDefault("nickname", ""));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("userid", user.userid);
        result.put("setinfo", user.setinfo);
        return result;
    }

    private static Object setAlbum(Map<String, String> form, StubServer.User user) {
        List<Map<String, Object>> changes = StubServer.gson.fromJson(form.getOrDefault("data", "[]"), new TypeToken<List<Map<String, Object>>>() {}.getType());
        List<Map<String, String>> kept = user.profile.album;
        synchronized (kept) {
            List<Map<String, String>> album = new ArrayList<>(kept);
            for (Map<String, Object> change : changes) {
                Object type = change.get("type");
                if ("1".equals(type)) {
                    Map<String, String> photo = new LinkedHashMap<>();
                    photo.put("id", String.valueOf(nextId.getAndIncrement()));
                    photo.put("src", String.valueOf(change.get("src")));
                    photo.put("status", "1");
                    album.add(photo);
                } else if ("2".equals(type)) {
                    if (!album.removeIf(photo -> photo.get("id").equals(change.get("id")))) {
                        throw new StubServer.Refused("照片不存在");
                    }
                } else {
                    throw new StubServer.Refused("参数错误");
                }
            }
            kept.clear();
            kept.addAll(album);
            return StubServer.singleton("album", album);
        }
    }

    private static RedPacket packet(String id) {
        RedPacket packet = id == null ? null : redPackets.get(id);
        if (packet == null) throw new StubServer.Refused("红包不存在");
        return packet;
    }

    private static Object openRedPacket(String id, StubServer.User user) {
        RedPacket packet = packet(id);
        synchronized (packet) {
            if (packet.takenCents.containsKey(user.userid)) throw new StubServer.Refused("你已经领过这个红包了");
            int left = packet.count - packet.takenCents.size();
            if (left <= 0) throw new StubServer.Refused("红包已被领完");
            int remaining = packet.totalCents - sum(packet);
            // the last taker gets what is left; others 1 cent up to twice the average left
            int cents = left == 1 ? remaining : 1 + random.nextInt(Math.max(1, remaining / left * 2 - 1));
            cents = Math.min(cents, remaining - (left - 1));
            packet.takenCents.put(user.userid, cents);
            packet.takerNames.put(user.userid, user.nickname.isEmpty() ? user.userid : user.nickname);
            packet.takenTimes.put(user.userid, new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
            return StubServer.singleton("money", yuan(cents));
        }
    }

    private static Object redPacketDetail(String id, StubServer.User caller) {
        RedPacket packet = packet(id);
        synchronized (packet) {
            Map<String, Object> head = new LinkedHashMap<>();
            head.put("avatar", packet.avatar);
            head.put("nickname", packet.nickname);
            head.put("description", packet.description);
            Integer own = caller == null ? null : packet.takenCents.get(caller.userid);
            head.put("money", own == null ? "" : yuan(own));
            head.put("summary", "已领取" + packet.takenCents.size() + "/" + packet.count + "个，共" + yuan(sum(packet)) + "/" + yuan(packet.totalCents) + "元");
            List<Map<String, String>> records = new ArrayList<>();
            for (Map.Entry<String, Integer> taken : packet.takenCents.entrySet()) {
                Map<String, String> record = new LinkedHashMap<>();
                record.put("avatar", "");
                record.put("nickname", packet.takerNames.get(taken.getKey()));
                record.put("money", yuan(taken.getValue()) + "元");
                record.put("time", packet.takenTimes.get(taken.getKey()));
                records.add(record);
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("head", head);
            detail.put("records", records);
            return detail;
        }
    }

    private static int sum(RedPacket packet) {
        int sum = 0;
        for (int cents : packet.takenCents.values()) sum += cents;
        return sum;
    }

    private static String yuan(int cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }
}
