/*
 * Stand-in for the media picker module's launcher (a helper of the PictureSelector fork, not
 * served by the registry): opens the system picker for request 2775 (images) or 2776 (videos),
 * whose answer PictureSelector.obtainMultipleResult reads. Only the members the app calls.
 */
package com.luck.picture.lib.tools;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class MediaSelectorUtil {

    public static final int REQUEST_CODE = 2775;

    public static final int REQUEST_CODE_VIDEO = 2776;

    public static void selectAvatar(Activity activity, boolean compress) {
        pick(activity, "image/*", false, REQUEST_CODE);
    }

    public static void selectImg(Activity activity, int maxCount, boolean compress, List<LocalMedia> selected) {
        pick(activity, "image/*", maxCount > 1, REQUEST_CODE);
    }

    public static void selectVideo(Activity activity, int maxCount, boolean compress) {
        pick(activity, "video/*", maxCount > 1, REQUEST_CODE_VIDEO);
    }

    private static void pick(Activity activity, String type, boolean multiple, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(type).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        activity.startActivityForResult(intent, requestCode);
    }
}
