/*
 * Static wrappers that build the request fields and hand them to ApiGenerator, returning its
 * Single without subscribing, so nothing is sent until the caller subscribes.
 */
package app.model.lib.api;

import com.rabbit.modellib.net.ApiGenerator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiUrls;
import app.model.api.net.response.SendCodeResult;
import app.model.lib.data.entity.reply.ReplyListResult;

import io.reactivex.Single;

import okhttp3.MultipartBody;

/**
 * Calls of the app's API made from the message and verification screens.
 */
public class MsgApi {

    /**
     * Sends the real name, the ID number and the photos of both sides of the ID card for review.
     */
    public static Single<SendCodeResult> realNameAuth(String name, String idNo, MultipartBody.Part positive, MultipartBody.Part back) {
        // The two text fields go in a form map, and the two card images go as file parts in a
        // fixed order, front then back, in one upload call.
        Map<String, String> fields = new HashMap<>();
        fields.put("realname", name);
        fields.put("idcard", idNo);
        return ApiGenerator.upload(ApiUrls.REAL_NAME_AUTH_URL, fields, Arrays.asList(positive, back), SendCodeResult.class);
    }

    /**
     * The ready-made replies of one kind (e.g. "sixin_text", those for private messages).
     */
    public static Single<ReplyListResult> getFullLanguage(String subType) {
        // The kind is sent as the single post field subtype; the reply's list holds the replies of
        // that kind.
        Map<String, String> params = new HashMap<>();
        params.put("subtype", subType);
        return ApiGenerator.post(ApiUrls.ONE_CLICK_REPLY_URL, params, ReplyListResult.class);
    }
}
