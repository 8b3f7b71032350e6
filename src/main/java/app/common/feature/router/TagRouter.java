package app.common.feature.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.draletro.rc.module.login.RedPacketDetailActivity;
import com.draletro.rc.web.BrowserActivity;

/**
 * Opens what a server-given tag names: a web address in the browser, "redpacket_detail?id=<id>"
 * the red packet's detail (with the extras IntentLauncher's openBrowser/openRedPacketDetail use).
 * Other tags are logged and ignored.
 */
public class TagRouter {

    public static void route(Activity activity, String tag) {
        if (activity == null || TextUtils.isEmpty(tag)) {
            return;
        }
        Uri uri = Uri.parse(tag);
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            activity.startActivity(new Intent(activity, BrowserActivity.class)
                    .putExtra("url", tag)
                    .putExtra("title", "")
                    .putExtra("useWebTitle", true));
        } else if ("redpacket_detail".equals(uri.getPath())) {
            activity.startActivity(new Intent(activity, RedPacketDetailActivity.class)
                    .putExtra("data", uri.getQueryParameter("id")));
        } else {
            Log.w("TagRouter", "unknown tag " + tag);
        }
    }

    public static void navigate(Activity activity, String tag) {
        route(activity, tag);
    }
}
