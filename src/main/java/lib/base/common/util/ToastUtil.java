/*
 * Static pass-throughs to ToastUtil2; show and showRes do the same thing.
 */
package lib.base.common.util;

import app.common.base.util.ToastUtil2;

/**
 * The toast calls under this name; ToastUtil2 shows them.
 */
public class ToastUtil {

    public static void showText(String text) {
        ToastUtil2.showText(text);
    }

    public static void showRes(int resId) {
        ToastUtil2.showRes(resId);
    }

    public static void show(int resId) {
        ToastUtil2.showRes(resId);
    }
}
