/*
 * Answers the width in pixels from the given context's resources, for its current configuration.
 */
package core.base.app.util;

import android.content.Context;

/**
 * Display figures of the device.
 */
public class DisplayUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
