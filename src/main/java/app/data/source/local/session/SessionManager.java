/*
 * Keeps the session in PropertiesUtil: the user as JSON under LOGIN_USER and the token under
 * TOKEN, both of which outlast the process. The app config is held only in memory. getUser parses
 * on every call, so each caller gets its own copy and must call saveUser for edits to last. One
 * eagerly created instance serves every caller.
 */
package app.data.source.local.session;

import android.text.TextUtils;

import com.draletro.baselibs.utils.PropertiesUtil;
import com.google.gson.Gson;

import app.data.source.local.entity.AppConfigInfo;
import app.data.source.local.entity.LoginResult;

/**
 * The session: the signed-in user (as JSON in preferences), its token, and the app config fetched
 * in this run.
 */
public class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private final Gson gson = new Gson();

    /**
     * Kept in memory only; it is null until ConfigRepository.fetchAppConfig succeeds.
     */
    private AppConfigInfo appConfig;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public AppConfigInfo getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfigInfo appConfig) {
        this.appConfig = appConfig;
    }

    public LoginResult getUser() {
        String json = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.LOGIN_USER, "");
        // A missing or empty value gives null, which UserApi treats as no one signed in.
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, LoginResult.class);
    }

    /**
     * Stores the user; a null token keeps the stored one.
     */
    public void saveUser(LoginResult user, String token) {
        // The whole user is rewritten each time; nothing is merged with what was stored.
        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.LOGIN_USER, gson.toJson(user));
        if (token != null) {
            PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.TOKEN, token);
        }
    }

    public String getToken() {
        return PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.TOKEN, "");
    }

    /**
     * Removes the user and the token; the in-memory app config is kept.
     */
    public void clear() {
        PropertiesUtil.getInstance().remove(PropertiesUtil.SpKey.LOGIN_USER);
        PropertiesUtil.getInstance().remove(PropertiesUtil.SpKey.TOKEN);
    }
}
