/*
 * Stand-in for the media picker's DoubleUtils (PictureSelector 2.x API, not served by the
 * registry): tells a second tap that comes too soon after the first.
 */
package com.luck.picture.lib.tools;

public class DoubleUtils {

    private static final long TIME = 800;

    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
