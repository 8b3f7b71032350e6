/*
 * Forwards video and avatar permission requests to PermissionUtil, adapting its own listener type
 * by method reference.
 */
package app.common.base.permission;

import android.app.Activity;

import app.core.ui.permission.PermissionUtil;

/**
 * The same runtime permission requests as PermissionUtil, under the names some screens call.
 */
public class PermissionRequester {

    public static void requestVideoPermission(Activity activity, String reason, OnPermissionGrantedListener listener) {
        PermissionUtil.requestVideoPermission(activity, reason, listener::onRequestSuccess);
    }

    public static void requestAvatarPermission(Activity activity, String reason, OnPermissionGrantedListener listener) {
        // The avatar request asks for the storage group, meaning read and write external storage,
        // not for the camera.
        PermissionUtil.requestStoragePermission(activity, reason, listener::onRequestSuccess);
    }

    public interface OnPermissionGrantedListener {
        void onRequestSuccess();
    }
}
