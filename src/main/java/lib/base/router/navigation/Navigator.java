/*
 * Hands a server tag to the system as a view intent; a missing handler is only logged.
 */
package lib.base.router.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.logging.core.LogUtil;

/**
 * Opens what a server tag points at: the tag is an address, viewed by whatever handles it.
 */
public class Navigator {

    public static void open(Activity activity, String tag) {
        if (activity == null || TextUtils.isEmpty(tag)) {
            return;
        }
        try {
            // Uri.parse does not validate, so a tag that no app handles lands in the catch and is
            // dropped after logging.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(tag)));
        } catch (ActivityNotFoundException e) {
            LogUtil.warn("no screen for tag %s", tag);
        }
    }
}
