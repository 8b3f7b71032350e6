package app.core.base.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.common.base.util.ToastUtil2;

/**
 * Asks for the camera or the storage permissions and runs the callback once they are granted. The
 * reason tells the user what the permission is for; it is shown when the user refuses.
 */
public class PermissionHelper {

    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public interface Callback {
        void onRequestSuccess();
    }

    public interface PermissionCallback {
        void onRequestSuccess();
    }

    public static void requestCamera(Activity activity, String reason, Callback callback) {
        request(activity, reason, CAMERA, callback::onRequestSuccess);
    }

    public static void requestGallery(Activity activity, String reason, Callback callback) {
        request(activity, reason, STORAGE, callback::onRequestSuccess);
    }

    public static void requestCameraPermission(Activity activity, String reason, PermissionCallback callback) {
        request(activity, reason, CAMERA, callback::onRequestSuccess);
    }

    public static void requestStoragePermission(Activity activity, String reason, PermissionCallback callback) {
        request(activity, reason, STORAGE, callback::onRequestSuccess);
    }

    private static void request(Activity activity, String reason, String[] permissions, Runnable onGranted) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onGranted.run();
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            ToastUtil2.showToast(reason);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.reason = reason;
        fragment.onGranted = onGranted;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
    }

    /**
     * A fragment without a view that asks and receives the answer, then removes itself.
     */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 0x51;

        private String[] permissions;

        private String reason;

        private Runnable onGranted;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (granted) {
                onGranted.run();
            } else {
                ToastUtil2.showToast(reason);
            }
        }
    }
}
