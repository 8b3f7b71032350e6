package app.model.lib.api;

import com.rabbit.modellib.net.ApiGenerator;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiUrls;
import app.model.lib.data.entity.reply.ReplyListResult;

import io.reactivex.Single;

/**
 * Message calls of the app's API.
 */
public class MsgApi {

    /**
     * The ready-made replies of one kind (e.g. "sixin_text", those for private messages).
     */
    public static Single<ReplyListResult> getFullLanguage(String subType) {
        Map<String, String> params = new HashMap<>();
        params.put("subtype", subType);
        return ApiGenerator.post(ApiUrls.ONE_CLICK_REPLY_URL, params, ReplyListResult.class);
    }
}
