/*
 * Forwards a login, with its context and user id, unchanged to SessionHelper.onLoginSuccess.
 */
package stats.user.login;

import android.content.Context;

import account.login.session.SessionHelper;

public class LoginTracker {

    public static void onLogin(Context context, String userId) {
        SessionHelper.onLoginSuccess(context, userId);
    }
}
