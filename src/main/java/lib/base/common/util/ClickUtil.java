/*
 * One static timestamp shared by every caller, so a tap anywhere counts against the last accepted
 * tap anywhere.
 */
package lib.base.common.util;

/**
 * Tells a second tap that follows the last accepted one too closely.
 */
public class ClickUtil {

    private static final long MIN_INTERVAL = 500;

    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Rejected taps leave the time alone: taps at 0, 300 and 600 ms give false, true, false.
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
