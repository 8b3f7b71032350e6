package app.data.source.api;

import com.google.gson.reflect.TypeToken;
import com.rabbit.modellib.data.model.UserUpdateResp;
import com.rabbit.modellib.net.ApiGenerator;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiUrls;
import app.data.source.local.entity.LoginResult;
import app.data.source.local.session.SessionManager;
import app.model.lib.data.entity.UserInfo;
import app.model.lib.net.observer.BaseResponse;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

/**
 * The signed-in user (stored) and the user calls of the app's API.
 */
public class UserApi {

    public static LoginResult getCurrentUser() {
        return SessionManager.getInstance().getUser();
    }

    public static LoginResult getLoginInfo() {
        return getCurrentUser();
    }

    public static LoginResult getLoginResult() {
        return getCurrentUser();
    }

    /**
     * Sends a code by SMS; type 1 registration, 2 password reset.
     */
    public static Single<BaseResponse> sendVerifyCode(int type, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("phone", phone);
        return ApiGenerator.post(ApiUrls.VERIFY_CODE_URL, params);
    }

    public static Single<BaseResponse> resetPassword(String phone, String code, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("password", password);
        return ApiGenerator.post(ApiUrls.RESET_PASSWORD_URL, params);
    }

    public static Single<UserUpdateResp> updateUserInfo(String nickname, String birthday, int gender, String avatar, String deviceToken, String inviteCode) {
        Map<String, String> params = new HashMap<>();
        params.put("nickname", nickname);
        params.put("birthday", birthday);
        params.put("gender", String.valueOf(gender));
        params.put("avatar", avatar == null ? "" : avatar);
        params.put("device_token", deviceToken);
        params.put("invite_code", inviteCode);
        return ApiGenerator.post(ApiUrls.UPDATE_URL, params, UserUpdateResp.class);
    }

    /**
     * The user's info; it becomes the stored user.
     */
    public static Single<LoginResult> fetchLoginResult(String userId) {
        return ApiGenerator.<LoginResult>post(ApiUrls.VIEW_INFO_URL, userParams(userId), LoginResult.class).doOnSuccess(new Consumer<LoginResult>() {
            @Override
            public void accept(LoginResult loginResult) throws Exception {
                SessionManager.getInstance().saveUser(loginResult, null);
            }
        });
    }

    public static Single<UserInfo> getUserInfo(String userId) {
        return ApiGenerator.post(ApiUrls.VIEW_INFO_URL, userParams(userId), UserInfo.class);
    }

    public static Single<Map<String, String>> fetchRandomNick(String gender) {
        Map<String, String> params = new HashMap<>();
        params.put("gender", gender);
        return ApiGenerator.post(ApiUrls.RANDOM_NICKNAME_URL, params, new TypeToken<Map<String, String>>() {}.getType());
    }

    /**
     * Uploads a local image; answers its address on the server.
     */
    public static Single<String> uploadImage(String path) {
        return ApiGenerator.upload(ApiUrls.UPLOAD_URL, new File(path), String.class);
    }

    /**
     * Makes the uploaded image at url the user's photo for real-person verification.
     */
    public static Single<UserUpdateResp> updateVerifyPhoto(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("verify_photo", url);
        return ApiGenerator.post(ApiUrls.VERIFY_PHOTO_URL, params, UserUpdateResp.class);
    }

    private static Map<String, String> userParams(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        return params;
    }
}
