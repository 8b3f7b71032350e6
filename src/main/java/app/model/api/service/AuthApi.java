/*
 * Sends verification data and then re-reads the stored user through UserApi.rereadUser, so the
 * review states the server sets reach the session before the caller sees success. Replies are
 * parsed as the empty SendCodeResult, which tells the caller only success or failure.
 */
package app.model.api.service;

import com.rabbit.modellib.net.ApiGenerator;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiUrls;
import app.data.source.api.UserApi;
import app.model.api.net.response.SendCodeResult;

import io.reactivex.Single;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The real-person verification calls of the app's API.
 */
public class AuthApi {

    /**
     * Uploads the recorded verification video for review; the stored user is read again.
     */
    public static Single<SendCodeResult> uploadAuthVideo(File video) {
        // The file goes as multipart part "video" under its own name with type video/mp4, whatever
        // it holds. The form map is empty.
        MultipartBody.Part part = MultipartBody.Part.createFormData("video", video.getName(),
                RequestBody.create(MediaType.parse("video/mp4"), video));
        return UserApi.rereadUser(ApiGenerator.upload(ApiUrls.VIDEO_VERIFY_URL, new HashMap<String, String>(), Collections.singletonList(part), SendCodeResult.class));
    }

    /**
     * Binds the ID card (name, number and the uploaded photos of both sides) with the phone, checked
     * by its code, and the Alipay account; the server reviews it. The stored user is read again.
     */
    public static Single<SendCodeResult> bindIdCard(String name, String idNo, String frontUrl, String backUrl, String phone, String code, String alipay) {
        Map<String, String> params = new HashMap<>();
        params.put("realname", name);
        params.put("idcard", idNo);
        params.put("front", frontUrl);
        params.put("back", backUrl);
        params.put("phone", phone);
        params.put("code", code);
        params.put("alipay", alipay);
        // All seven fields are sent as given. If the re-read fails, the Single fails even when the
        // binding was accepted.
        return UserApi.rereadUser(ApiGenerator.post(ApiUrls.EDIT_BIND_URL, params, SendCodeResult.class));
    }
}
