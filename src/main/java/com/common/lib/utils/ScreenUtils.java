/*
 * dp2px passes its value straight to ScreenUtil.dp2px and returns the result.
 */
package com.common.lib.utils;

import lib.base.common.utils.ScreenUtil;

/**
 * Screen sizes, as ScreenUtil gives them.
 */
public class ScreenUtils {

    public static int dp2px(float dp) {
        return ScreenUtil.dp2px(dp);
    }
}
