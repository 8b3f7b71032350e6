/*
 * Shows short toasts through the application context, so no activity is needed. Every int overload
 * resolves the string resource and ends in showText.
 */
package app.common.base.util;

import android.widget.Toast;

import app.base.AppContext;

/**
 * Short toasts from anywhere. The call forms the screens use all end in showText.
 */
public class ToastUtil2 {

    public static void showText(String text) {
        // Needs AppContext.getContext() to be set, which happens in AppContext.onCreate.
        Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showRes(int resId) {
        showText(AppContext.getContext().getString(resId));
    }

    public static void showToast(String text) {
        showText(text);
    }

    public static void showToast(int resId) {
        showRes(resId);
    }

    public static void show(String text) {
        showText(text);
    }

    public static void show(int resId) {
        showRes(resId);
    }

    public static void showResource(int resId) {
        showRes(resId);
    }

    public static void showToastRes(int resId) {
        showRes(resId);
    }
}
