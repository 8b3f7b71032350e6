/*
 * Hands the ad's target string to Navigator.open with the calling activity, and adds nothing of
 * its own.
 */
package app.core.navigation.router;

import android.app.Activity;

import lib.base.router.navigation.Navigator;

/**
 * Opens what an ad points at.
 */
public class AdNavigator {

    public static void openTarget(Activity activity, String target) {
        Navigator.open(activity, target);
    }
}
