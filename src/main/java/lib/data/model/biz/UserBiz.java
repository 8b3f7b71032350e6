/*
 * Keeps the signed-in user as one JSON string under LOGIN_USER in PropertiesUtil. getCurrentUser
 * parses it into a UserInfo, and saveUser merges a UserInfo back field by field so that stored
 * keys UserInfo lacks survive. updateVerifyPhoto chains the two after the server accepts the
 * photo, while uploadImage only forwards to UserApi.
 */
package lib.data.model.biz;

import android.text.TextUtils;

import com.draletro.baselibs.utils.PropertiesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rabbit.modellib.data.model.UserUpdateResp;

import java.util.Map;

import app.data.source.api.UserApi;
import app.model.lib.data.entity.UserInfo;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

/**
 * The signed-in user as a UserInfo, read from and written into the stored session user, and the
 * user calls that change it.
 */
public class UserBiz {

    private static final Gson gson = new Gson();

    /**
     * The stored user; an empty one when nobody is signed in.
     */
    public static UserInfo getCurrentUser() {
        String json = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.LOGIN_USER, "");
        // A stored text that is not valid JSON makes Gson throw, and that reaches the caller.
        UserInfo user = TextUtils.isEmpty(json) ? null : gson.fromJson(json, UserInfo.class);
        return user == null ? new UserInfo() : user;
    }

    /**
     * Writes the user's fields over the stored user, keeping what only the session knows.
     */
    public static void saveUser(UserInfo user) {
        String json = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.LOGIN_USER, "");
        JsonObject stored = TextUtils.isEmpty(json) ? new JsonObject() : new JsonParser().parse(json).getAsJsonObject();
        // Gson leaves null fields out by default, so a null in user never clears a stored value;
        // e.g. a user with only one field set overwrites that key and keeps every other stored
        // key.
        for (Map.Entry<String, JsonElement> field : gson.toJsonTree(user).getAsJsonObject().entrySet()) {
            stored.add(field.getKey(), field.getValue());
        }
        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.LOGIN_USER, stored.toString());
    }

    public static Single<String> uploadImage(String path) {
        return UserApi.uploadImage(path);
    }

    /**
     * Sets the verify photo on the server; once it is taken, the stored user has it too.
     */
    public static Single<UserUpdateResp> updateVerifyPhoto(final String url) {
        return UserApi.updateVerifyPhoto(url).doOnSuccess(new Consumer<UserUpdateResp>() {
            @Override
            public void accept(UserUpdateResp resp) throws Exception {
                // The stored user is read when the call succeeds, not before it, so changes saved
                // in the meantime are kept.
                UserInfo user = getCurrentUser();
                user.verify_photo = url;
                user.verify_photo_status = "1";
                saveUser(user);
            }
        });
    }
}
