/*
 * Dispatches a tag by its shape: an http or https prefix starts BrowserActivity, a URI path equal
 * to redpacket_detail goes to IntentLauncher, and anything else is logged as a warning. route is
 * the same as navigate.
 */
package app.common.feature.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.draletro.rc.web.BrowserActivity;

import app.logging.core.LogUtil;
import app.navigation.IntentLauncher;

/**
 * Follows the tag of a server-defined button: a web address opens in the in-app browser, with the
 * page's own title; "redpacket_detail?id=<id>" opens that red packet's detail. Other tags name
 * nothing this client knows and are only logged.
 */
public class TagRouter {

    public static void navigate(Context context, String tag) {
        // Null or empty tags are ignored without logging.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (tag.startsWith("http://") || tag.startsWith("https://")) {
            Intent intent = new Intent(context, BrowserActivity.class)
                    .putExtra("url", tag)
                    .putExtra("useWebTitle", true);
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return;
        }
        Uri uri = Uri.parse(tag);
        // The tag must have no scheme or host: "redpacket_detail?id=7" has the path
        // "redpacket_detail" and the id "7". A missing id passes null.
        if ("redpacket_detail".equals(uri.getPath())) {
            IntentLauncher.openRedPacketDetail(context, uri.getQueryParameter("id"));
            return;
        }
        LogUtil.warn("TagRouter: unknown tag %s", tag);
    }

    public static void route(Context context, String tag) {
        navigate(context, tag);
    }
}
