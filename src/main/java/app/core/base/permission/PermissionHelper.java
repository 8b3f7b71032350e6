/*
 * Exposes camera and storage requests in two callback styles, Callback and PermissionCallback,
 * each adapted to PermissionUtil by method reference.
 */
package app.core.base.permission;

import android.Manifest;
import android.app.Activity;

import app.core.ui.permission.PermissionUtil;

/**
 * Asks for the camera or the storage permissions and runs the callback once they are granted. The
 * reason tells the user what the permission is for; it is shown when the user refuses. The same
 * requests as PermissionUtil, under the names some screens call.
 */
public class PermissionHelper {

    /**
     * Camera alone, unlike PermissionUtil's video group, which also asks for audio recording.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    public interface Callback {
        void onRequestSuccess();
    }

    public interface PermissionCallback {
        void onRequestSuccess();
    }

    /**
     * requestCamera and requestCameraPermission do the same work; only the callback type differs.
     */
    public static void requestCamera(Activity activity, String reason, Callback callback) {
        PermissionUtil.request(activity, CAMERA, reason, callback::onRequestSuccess);
    }

    public static void requestGallery(Activity activity, String reason, Callback callback) {
        // Gallery access uses the storage group, which asks for read and write external storage
        // together.
        PermissionUtil.requestStoragePermission(activity, reason, callback::onRequestSuccess);
    }

    public static void requestCameraPermission(Activity activity, String reason, PermissionCallback callback) {
        PermissionUtil.request(activity, CAMERA, reason, callback::onRequestSuccess);
    }

    public static void requestStoragePermission(Activity activity, String reason, PermissionCallback callback) {
        PermissionUtil.requestStoragePermission(activity, reason, callback::onRequestSuccess);
    }
}
