package com.draletro.baselibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.AppContext;

/**
 * The app's preferences, one file, keyed by SpKey (or by a plain name).
 */
public class PropertiesUtil {

    private final SharedPreferences preferences;

    private PropertiesUtil(Context context) {
        preferences = context.getSharedPreferences("app_properties", Context.MODE_PRIVATE);
    }

    public static PropertiesUtil getInstance() {
        return new PropertiesUtil(AppContext.getContext());
    }

    public String getString(SpKey key, String defValue) {
        return preferences.getString(key.name(), defValue);
    }

    public void putString(SpKey key, String value) {
        putString(key.name(), value);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(SpKey key, boolean defValue) {
        return preferences.getBoolean(key.name(), defValue);
    }

    public void putBoolean(SpKey key, boolean value) {
        preferences.edit().putBoolean(key.name(), value).apply();
    }

    public void remove(SpKey key) {
        preferences.edit().remove(key.name()).apply();
    }

    public enum SpKey {
        DEVICE_TOKEN,
        SELECT_PIC,
        AGREEMENT_AGREED,
        LOGIN_USER,
        TOKEN
    }
}
