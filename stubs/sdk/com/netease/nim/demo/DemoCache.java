/*
 * Stand-in for the IM module's account cache (the IM service is not rebuilt): the account set, else
 * the signed-in user's id.
 */
package com.netease.nim.demo;

import app.data.source.local.entity.LoginResult;
import app.data.source.local.session.SessionManager;

/**
 * The signed-in account in the call and chat parts: the one set, else the session user's id.
 */
public class DemoCache {

    private static String account;

    public static void setAccount(String value) {
        account = value;
    }

    public static String getAccount() {
        if (account != null) {
            return account;
        }
        LoginResult user = SessionManager.getInstance().getUser();
        return user == null ? "" : user.userid;
    }
}
