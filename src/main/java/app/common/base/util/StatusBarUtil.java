/*
 * Static helpers that change the status bar of an activity's window.
 */
package app.common.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * Status bar looks: a see-through bar, and dark text on it.
 */
public class StatusBarUtil {

    public static void setTranslucent(Activity activity) {
        // The window must draw system bar backgrounds for setStatusBarColor to take effect; the
        // bar is then painted fully transparent.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void applyStatusBarTextColor(Activity activity) {
        // The light-status-bar flag exists from API 23, so on older versions nothing changes.
        // OR-ing keeps the flags already set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
