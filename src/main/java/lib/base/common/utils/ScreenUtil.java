/*
 * Sizes come from the system resources and are read once, when the class loads.
 */
package lib.base.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels and dp conversions.
 */
public class ScreenUtil {

    private static final DisplayMetrics METRICS = Resources.getSystem().getDisplayMetrics();

    /**
     * A snapshot taken at class load; it does not follow a later rotation.
     */
    public static int screenWidth = METRICS.widthPixels;

    public static int screenHeight = METRICS.heightPixels;

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 is 27.5 + 0.5, cast
        // to 28 px.
        return (int) (dp * METRICS.density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        return dp2px(context, dp);
    }

    public static int dp(int dp) {
        return dp2px(dp);
    }
}
