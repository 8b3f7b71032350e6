/*
 * parseError passes the throwable straight to ApiErrorUtil.getMessage and returns its text
 * unchanged.
 */
package com.model.lib.net;

import app.data.source.net.ApiErrorUtil;

/**
 * The message to show for a failed call.
 */
public class ErrorUtils {

    public static String parseError(Throwable throwable) {
        return ApiErrorUtil.getMessage(throwable);
    }
}
