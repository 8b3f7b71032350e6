/*
 * Turns any error from an API Single into the text to show; ResultObserver calls it.
 */
package app.data.source.net;

import com.rabbit.modellib.net.ApiError;

import java.io.IOException;

public class ApiErrorUtil {

    /**
     * The server's message for an ApiError, otherwise a general one.
     */
    public static String getMessage(Throwable e) {
        // ApiError is checked first, so the server's message wins. An IOException gets a fixed
        // network message, and anything else gets a general one.
        if (e instanceof ApiError) {
            return e.getMessage();
        }
        if (e instanceof IOException) {
            return "网络连接失败，请检查网络";
        }
        return "请求失败，请稍后重试";
    }
}
