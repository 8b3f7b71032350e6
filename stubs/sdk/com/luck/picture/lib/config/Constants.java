/*
 * Stand-in for the media picker fork's storage paths (not served by the registry): the app's
 * folder on external storage and files in its sub-folders. Only the members the app calls.
 */
package com.luck.picture.lib.config;

import android.os.Environment;

import java.io.File;

public final class Constants {

    /**
     * The app's folder, ending in "/".
     */
    public static String getBaseFolder() {
        File folder = new File(Environment.getExternalStorageDirectory(), "rc");
        folder.mkdirs();
        return folder.getAbsolutePath() + "/";
    }

    /**
     * The path of fileName in the sub-folder subDir (e.g. "record/") of the base folder, which is made.
     */
    public static String getPath(String subDir, String fileName) {
        File folder = new File(getBaseFolder() + subDir);
        folder.mkdirs();
        return new File(folder, fileName).getAbsolutePath();
    }
}
