/*
 * Makes sure the session holds a user for the given id after sign-in. onLoginSuccess reuses the
 * stored user when its id matches, and otherwise replaces it with a bare user that carries only
 * the id. saveSession and login pass straight to it.
 */
package account.login.session;

import android.content.Context;

import app.data.source.local.entity.LoginResult;
import app.data.source.local.session.SessionManager;

/**
 * Records the signed-in user once a sign-in has finished.
 */
public class SessionHelper {

    /**
     * Keeps the stored user when it is this one (the sign-in and the info fetch store it in full),
     * else stores the user by its id.
     */
    public static void onLoginSuccess(Context context, String userId) {
        SessionManager sessionManager = SessionManager.getInstance();
        LoginResult user = sessionManager.getUser();
        // A matching id keeps the full stored record, such as setinfo, rather than overwriting it
        // with a user that has only an id.
        if (user == null || !userId.equals(user.realmGet$userid())) {
            user = new LoginResult();
            user.userid = userId;
        }
        sessionManager.saveUser(user, null);
    }

    public static void saveSession(Context context, String userId) {
        onLoginSuccess(context, userId);
    }

    public static void login(Context context, String userId) {
        onLoginSuccess(context, userId);
    }
}
