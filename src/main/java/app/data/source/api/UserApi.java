/*
 * Builds string form maps for each call and posts or uploads them through ApiGenerator, answering
 * RxJava Singles that send nothing until subscribed. The stored signed-in user in SessionManager
 * is kept in step with the server in two ways, and only when a call succeeds. changeUser patches
 * the stored LoginResult locally after the reply arrives. rereadUser chains a VIEW_INFO fetch,
 * whose doOnSuccess in fetchLoginResult overwrites the stored user before the first reply reaches
 * the caller. Calls that neither path wraps leave the stored user as it was.
 */
package app.data.source.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.model.core.data.entity.BindResult;
import com.rabbit.modellib.data.model.UserUpdateResp;
import com.rabbit.modellib.net.ApiGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiUrls;
import app.data.source.realm.entity.RandomName;
import app.data.source.local.entity.LoginResult;
import app.data.source.local.entity.UserExtension;
import app.data.source.local.entity.UserHobbies;
import app.data.source.local.session.SessionManager;
import app.model.api.net.response.SendCodeResult;
import app.model.lib.data.entity.UserInfo;
import app.model.lib.net.observer.BaseResponse;
import model.data.entity.BindInfo;
import model.data.entity.DeleteResult;
import model.data.entity.RegisterResult;
import model.data.entity.VersionInfo;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * The signed-in user (stored) and the user calls of the app's API.
 */
public class UserApi {

    /**
     * One shared instance; getUserInfo uses it to read the same reply twice, as LoginResult and as
     * UserInfo.
     */
    private static final Gson gson = new Gson();

    /**
     * SessionManager parses the stored JSON on every call, so each caller gets a fresh copy. Edits
     * to that copy last only after saveUser. The result is null when nothing is stored.
     */
    public static LoginResult getCurrentUser() {
        return SessionManager.getInstance().getUser();
    }

    /**
     * Same result as getCurrentUser; getLoginResult below is another such alias.
     */
    public static LoginResult getLoginInfo() {
        return getCurrentUser();
    }

    public static LoginResult getLoginResult() {
        return getCurrentUser();
    }

    /**
     * Sends a code by SMS; type 1 registration, 2 password reset, 3 binding a phone.
     */
    public static Single<BaseResponse> sendVerifyCode(int type, String phone) {
        // Every field goes as a string, so the int type is sent as its decimal text; for example,
        // 3 becomes "3".
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("phone", phone);
        return ApiGenerator.post(ApiUrls.VERIFY_CODE_URL, params);
    }

    /**
     * The code is checked against the phone on the server; nothing is stored locally.
     */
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
        // Only avatar is turned from null into "". The other strings are put as given, null
        // included.
        params.put("avatar", avatar == null ? "" : avatar);
        params.put("device_token", deviceToken);
        params.put("invite_code", inviteCode);
        // Unlike the narrower update methods below, this one leaves the stored user untouched.
        return ApiGenerator.post(ApiUrls.UPDATE_URL, params, UserUpdateResp.class);
    }

    /**
     * The user's info; it becomes the stored user.
     */
    public static Single<LoginResult> fetchLoginResult(String userId) {
        // doOnSuccess saves before the subscriber receives the user. Passing a null token keeps
        // the stored token, and an error leaves the stored user unchanged.
        return ApiGenerator.<LoginResult>post(ApiUrls.VIEW_INFO_URL, userParams(userId), LoginResult.class).doOnSuccess(new Consumer<LoginResult>() {
            @Override
            public void accept(LoginResult loginResult) throws Exception {
                SessionManager.getInstance().saveUser(loginResult, null);
            }
        });
    }

    /**
     * The user's info; the stored user takes it too, as in fetchLoginResult.
     */
    public static Single<UserInfo> getUserInfo(String userId) {
        // The reply is kept as a JsonElement so it can be parsed twice. Saving happens inside map,
        // so a parse or save failure turns the whole Single into an error.
        return ApiGenerator.<JsonElement>post(ApiUrls.VIEW_INFO_URL, userParams(userId), JsonElement.class).map(json -> {
            SessionManager.getInstance().saveUser(gson.fromJson(json, LoginResult.class), null);
            return gson.fromJson(json, UserInfo.class);
        });
    }

    /**
     * The anonymous TypeToken subclass carries the generic Map<String, String> type, which a plain
     * Class cannot. getRandomName calls this with gender "" and reads the "nickname" key.
     */
    public static Single<Map<String, String>> fetchRandomNick(String gender) {
        Map<String, String> params = new HashMap<>();
        params.put("gender", gender);
        return ApiGenerator.post(ApiUrls.RANDOM_NICKNAME_URL, params, new TypeToken<Map<String, String>>() {}.getType());
    }

    /**
     * Asks whether a newer version than the given one exists; an empty answer means none.
     */
    public static Single<VersionInfo> checkVersion(String versionName) {
        Map<String, String> params = new HashMap<>();
        params.put("version", versionName);
        return ApiGenerator.post(ApiUrls.UPDATE_INDEX_URL, params, VersionInfo.class);
    }

    public static Single<BindInfo> getBindInfo() {
        // Posts an empty form.
        return ApiGenerator.post(ApiUrls.ACCOUNT_BIND_INFO_URL, new HashMap<>(), BindInfo.class);
    }

    /**
     * avatar null becomes "", and every other value is sent as given. The stored user is not
     * changed here.
     */
    public static Single<RegisterResult> bindThirdParty(String deviceToken, String platform, String openId, String unionId, String nickName, int gender, String avatar) {
        Map<String, String> params = new HashMap<>();
        params.put("device_token", deviceToken);
        params.put("platform", platform);
        params.put("openid", openId);
        params.put("unionid", unionId);
        params.put("nickname", nickName);
        params.put("gender", String.valueOf(gender));
        params.put("avatar", avatar == null ? "" : avatar);
        return ApiGenerator.post(ApiUrls.BIND_WECHAT_URL, params, RegisterResult.class);
    }

    /**
     * Applies album changes (a JSON list of DeletePhotoRequest) and answers the album after them;
     * the stored user is read again.
     */
    public static Single<DeleteResult> setAlbumPhotos(String changesJson) {
        Map<String, String> params = new HashMap<>();
        params.put("data", changesJson);
        // Through rereadUser, the subscriber gets the DeleteResult only after the user re-read has
        // also succeeded.
        return rereadUser(ApiGenerator.post(ApiUrls.SET_ALBUM_PHOTO_URL, params, DeleteResult.class));
    }

    /**
     * Saves the birthday ("yyyy-M-d"); the stored user is read again, with the sign the server
     * works out.
     */
    public static Single<UserUpdateResp> updateBirthday(String birthday) {
        Map<String, String> params = new HashMap<>();
        params.put("birthday", birthday);
        // A local patch could not fill UserExtension.zodiac, so the whole user is fetched again
        // instead.
        return rereadUser(ApiGenerator.post(ApiUrls.UPDATE_URL, params, UserUpdateResp.class));
    }

    /**
     * Submits a new nickname.
     */
    public static Single<UserUpdateResp> updateNickname(String nickname) {
        Map<String, String> params = new HashMap<>();
        params.put("nickname", nickname);
        // After success the stored nickname is set to the same text that was sent.
        return update(params, user -> user.nickname = nickname);
    }

    /**
     * Submits an uploaded picture as the avatar; it stays under review ("2") until approved. The
     * stored user is read again.
     */
    public static Single<UserUpdateResp> updateAvatar(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("avatar", url);
        // The review state in userAvatarlist comes from the server, so the user is re-read rather
        // than patched.
        return rereadUser(ApiGenerator.post(ApiUrls.UPDATE_URL, params, UserUpdateResp.class));
    }

    /**
     * Submits a new signature; it stays under review ("2") until approved.
     */
    public static Single<UserUpdateResp> updateSignature(String signtext) {
        Map<String, String> params = new HashMap<>();
        params.put("signtext", signtext);
        // Patched locally instead of re-read: the text and the status "2" are written without
        // another request.
        return update(params, user -> {
            user.signtext = signtext;
            user.signature_status = "2";
        });
    }

    /**
     * Saves basic-info fields (height, education, bodily_form, profession, home_province,
     * home_city) given by their keys.
     */
    public static Single<UserUpdateResp> updateExtension(Map<String, String> fields) {
        // The map is copied for the request, but the lambda reads the caller's map after success,
        // so changes made to it in between reach storage. Each of the six keys is replaced only
        // when present, so a key holding null stores null. Other keys are sent but not stored. For
        // example, {"height":"170"} sends only height, stores "170" and keeps the other five
        // fields.
        return update(new HashMap<>(fields), user -> {
            // A user saved without extension still gets the change recorded.
            if (user.extension == null) {
                user.extension = new UserExtension();
            }
            UserExtension extension = user.extension;
            extension.height = fields.containsKey("height") ? fields.get("height") : extension.height;
            extension.education = fields.containsKey("education") ? fields.get("education") : extension.education;
            extension.bodily_form = fields.containsKey("bodily_form") ? fields.get("bodily_form") : extension.bodily_form;
            extension.profession = fields.containsKey("profession") ? fields.get("profession") : extension.profession;
            extension.home_province = fields.containsKey("home_province") ? fields.get("home_province") : extension.home_province;
            extension.home_city = fields.containsKey("home_city") ? fields.get("home_city") : extension.home_city;
        });
    }

    /**
     * Saves the hobby tags of each kind.
     */
    public static Single<BaseResponse> setHobbies(List<String> movement, List<String> music, List<String> food) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "hobby");
        // An empty list is sent as "". A null list makes String.join throw a NullPointerException
        // here, before any Single exists.
        params.put("movement", String.join(",", movement));
        params.put("music", String.join(",", music));
        params.put("food", String.join(",", food));
        // All three kinds are replaced together after success; personal is left as it was.
        return changeHobbies(ApiGenerator.post(ApiUrls.SET_LABEL_URL, params), hobbies -> {
            hobbies.movement = new ArrayList<>(movement);
            hobbies.music = new ArrayList<>(music);
            hobbies.food = new ArrayList<>(food);
        });
    }

    /**
     * Saves the personality tags.
     */
    public static Single<BaseResponse> setPersonalTags(List<String> tags) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "personal");
        params.put("personal", String.join(",", tags));
        // Only personal is replaced; the three hobby lists stay.
        return changeHobbies(ApiGenerator.post(ApiUrls.SET_LABEL_URL, params), hobbies -> hobbies.personal = new ArrayList<>(tags));
    }

    /**
     * Creates hobbies when it is missing, applies the change, and then changeUser saves the whole
     * user.
     */
    private static Single<BaseResponse> changeHobbies(Single<BaseResponse> call, Consumer<UserHobbies> change) {
        return changeUser(call, user -> {
            if (user.hobbies == null) {
                user.hobbies = new UserHobbies();
            }
            change.accept(user.hobbies);
        });
    }

    /**
     * Uploads a local picture and answers its address on the server.
     */
    public static Single<String> uploadImage(String localPath) {
        // The reply is parsed as a String, which is the address to pass to updateAvatar or
        // updateVerifyPhoto.
        return ApiGenerator.upload(ApiUrls.UPLOAD_URL, new File(localPath), String.class);
    }

    /**
     * Makes the uploaded image at url the user's photo for real-person verification.
     */
    public static Single<UserUpdateResp> updateVerifyPhoto(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("verify_photo", url);
        // Neither verify_photo nor verify_photo_status is updated in the stored user.
        return ApiGenerator.post(ApiUrls.VERIFY_PHOTO_URL, params, UserUpdateResp.class);
    }

    public static Single<String> uploadAvatarFile(String localPath) {
        // Same as uploadImage.
        return uploadImage(localPath);
    }

    /**
     * Uploads a recorded video as the video avatar; it stays under review ("2") until approved.
     */
    public static Single<UserUpdateResp> uploadImageVideo(String localPath) {
        // On success only video_people_verified is set to "2" locally; nothing is re-read.
        return changeUser(ApiGenerator.<UserUpdateResp>upload(ApiUrls.IMAGE_VIDEO_UPLOAD_URL, new File(localPath), UserUpdateResp.class),
                user -> user.video_people_verified = "2");
    }

    /**
     * Shared by the UPDATE_URL calls that patch the stored user locally.
     */
    private static Single<UserUpdateResp> update(Map<String, String> params, final Consumer<LoginResult> change) {
        return changeUser(ApiGenerator.<UserUpdateResp>post(ApiUrls.UPDATE_URL, params, UserUpdateResp.class), change);
    }

    /**
     * Once the server agrees, the stored user takes the change too.
     */
    private static <T> Single<T> changeUser(Single<T> call, final Consumer<LoginResult> change) {
        // The stored user is read when the reply arrives, not when the call is made, so saves made
        // in between are kept. With no stored user, the change is skipped and nothing is saved. An
        // exception from the change or the save turns the Single into an error even though the
        // server accepted the call.
        return call.doOnSuccess(new Consumer<T>() {
            @Override
            public void accept(T resp) throws Exception {
                LoginResult user = SessionManager.getInstance().getUser();
                if (user != null) {
                    change.accept(user);
                    SessionManager.getInstance().saveUser(user, null);
                }
            }
        });
    }

    /**
     * Once the server agrees, the stored user is read again from it, for changes that the server
     * works out (review states, the sign, the album).
     */
    public static <T> Single<T> rereadUser(Single<T> call) {
        // getCurrentUser() is evaluated only after the first reply. The fetched user is thrown
        // away and the first reply is passed on. If the re-read fails, the whole Single fails,
        // even though the first call succeeded.
        return call.flatMap(reply -> fetchLoginResult(getCurrentUser().userid).map(user -> reply));
    }

    /**
     * The signed-in user as the registration left it, or null when no one is signed in.
     */
    public static RegisterResult getRegisterResult() {
        // setinfo and userid come from the stored user, while the token comes from its own key.
        // The token is "" when none is stored, because that is getToken's default.
        LoginResult user = getCurrentUser();
        if (user == null) {
            return null;
        }
        RegisterResult result = new RegisterResult();
        result.userid = user.userid;
        result.setinfo = user.setinfo;
        result.token = SessionManager.getInstance().getToken();
        return result;
    }

    public static Single<RandomName> getRandomName() {
        // Asks with gender "". A reply without "nickname" leaves data null.
        return fetchRandomNick("").map(new Function<Map<String, String>, RandomName>() {
            @Override
            public RandomName apply(Map<String, String> reply) throws Exception {
                RandomName name = new RandomName();
                name.data = reply.get("nickname");
                return name;
            }
        });
    }

    public static Single<SendCodeResult> sendCode(int type, String phone) {
        // The reply's content is dropped, so every success becomes an empty SendCodeResult. Errors
        // pass through unchanged.
        return sendVerifyCode(type, phone).map(new Function<BaseResponse, SendCodeResult>() {
            @Override
            public SendCodeResult apply(BaseResponse response) throws Exception {
                return new SendCodeResult();
            }
        });
    }

    /**
     * Binds the phone, checked with the code sent for type 3, to the signed-in account.
     */
    public static Single<BindResult> bindPhone(String phone, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        // The stored user's mobile_verified is not updated here.
        return ApiGenerator.post(ApiUrls.BIND_MOBILE_URL, params, BindResult.class);
    }

    /**
     * Builds the single-field form used by fetchLoginResult and getUserInfo.
     */
    private static Map<String, String> userParams(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        return params;
    }
}
