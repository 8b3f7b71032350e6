/*
 * show passes the text unchanged to ToastUtil2.showText.
 */
package com.common.lib.utils;

import app.common.base.util.ToastUtil2;

/**
 * The toast calls under this name; ToastUtil2 shows them.
 */
public class ToastUtils {

    public static void show(String text) {
        ToastUtil2.showText(text);
    }
}
