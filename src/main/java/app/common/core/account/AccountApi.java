/*
 * Builds form posts to the account endpoints through ApiGenerator. login, register and openIdLogin
 * return a Single whose success first runs STORE_SESSION, which copies the user id, setinfo and
 * token into SessionManager before subscribers see the result. Nothing is sent until the caller
 * subscribes. logout subscribes by itself and clears the session on either outcome.
 */
package app.common.core.account;

import com.rabbit.modellib.net.ApiGenerator;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiUrls;
import app.data.source.local.entity.LoginResult;
import app.data.source.local.session.SessionManager;
import app.data.source.net.observer.ResultObserver;
import app.model.lib.net.observer.BaseResponse;
import model.data.entity.RegisterResult;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

/**
 * Sign-in, registration and sign-out. A successful sign-in or registration stores the user and
 * its token as the session.
 */
public class AccountApi {

    public static Single<RegisterResult> login(String phone, String password, String deviceToken) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("device_token", deviceToken);
        // doOnSuccess runs before the downstream onSuccess, so observers can read the session as
        // soon as they receive the result.
        return ApiGenerator.<RegisterResult>post(ApiUrls.LOGIN_URL, params, RegisterResult.class).doOnSuccess(STORE_SESSION);
    }

    public static Single<RegisterResult> register(String phone, String code, String password, String deviceToken) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("password", password);
        params.put("device_token", deviceToken);
        return ApiGenerator.<RegisterResult>post(ApiUrls.REGISTER_URL, params, RegisterResult.class).doOnSuccess(STORE_SESSION);
    }

    /**
     * Signs in with the WeChat openid; the server makes the user on its first sign-in.
     */
    public static Single<RegisterResult> openIdLogin(String openid) {
        Map<String, String> params = new HashMap<>();
        params.put("openid", openid);
        return ApiGenerator.<RegisterResult>post(ApiUrls.OPENID_LOGIN_URL, params, RegisterResult.class).doOnSuccess(STORE_SESSION);
    }

    /**
     * Tells the server, then forgets the session whatever it answers.
     */
    public static void logout() {
        // Posts an empty body. The caller gets nothing back and can't cancel, because the
        // subscription is not kept.
        ApiGenerator.post(ApiUrls.LOGOUT_URL, new HashMap<String, String>()).subscribe(new ResultObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                SessionManager.getInstance().clear();
            }

            @Override
            public void onError(String msg) {
                SessionManager.getInstance().clear();
            }
        });
    }

    /**
     * Shared by the three sign-in calls. It builds a fresh LoginResult holding only userid and
     * setinfo, so any other stored fields are replaced. An exception thrown here turns the Single
     * into an error.
     */
    private static final Consumer<RegisterResult> STORE_SESSION = new Consumer<RegisterResult>() {
        @Override
        public void accept(RegisterResult result) throws Exception {
            LoginResult user = new LoginResult();
            user.userid = result.userid;
            user.setinfo = result.setinfo;
            SessionManager.getInstance().saveUser(user, result.token);
        }
    };
}
