/*
 * openNotificationSettings picks the settings screen by API level and reports whether any activity
 * took the intent.
 */
package lib.base.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The system's notification settings for this app.
 */
public class NotificationUtil {

    /** The settings screen was opened. */
    public static final int RESULT_OPENED = 102;

    /** No settings screen could be opened. */
    public static final int RESULT_NOT_OPENED = 103;

    public static int openNotificationSettings(Activity activity) {
        Intent intent;
        // From API 26 there is a screen for this app's notifications alone; older releases only
        // get the app's details screen, addressed by a package Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        try {
            activity.startActivity(intent);
            return RESULT_OPENED;
        } catch (ActivityNotFoundException e) {
            return RESULT_NOT_OPENED;
        }
    }
}
