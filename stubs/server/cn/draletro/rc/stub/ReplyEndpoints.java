/*
 * Part of the stand-in for the app's API server (https://server.example, see app.api.ApiUrls),
 * which can't be had here: in memory, real behaviour, reached through the api.base setting.
 */
package cn.draletro.rc.stub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stub server's ready-made replies (/nearby/chatrequest/one_click_reply): the list kept for a
 * kind of reply ("sixin_text": private messages).
 */
public class ReplyEndpoints {

    private static final Map<String, List<String>> replies = new ConcurrentHashMap<>();

    static {
        replies.put("sixin_text", new ArrayList<>(Arrays.asList("你好呀，很高兴认识你", "在忙吗？", "可以视频聊聊吗？")));
    }

    static void register() {
        StubServer.handle("/nearby/chatrequest/one_click_reply", ReplyEndpoints::list);
    }

    private static Object list(Map<String, String> form, StubServer.User caller) {
        List<String> kept = replies.get(form.getOrDefault("subtype", ""));
        if (kept == null) throw new StubServer.Refused("类型错误");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String content : kept) {
            list.add(StubServer.singleton("content", content));
        }
        return StubServer.singleton("list", list);
    }
}
