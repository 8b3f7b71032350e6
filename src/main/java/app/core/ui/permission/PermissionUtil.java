/*
 * Checks each permission with ContextCompat and asks only for the missing ones, through a headless
 * RequestFragment attached under a fixed tag. The fragment keeps the reason, callback and optional
 * denied listener of the latest request. When the system answers, it runs the callback, the denied
 * listener or a toast of the reason. The public entry points differ only in which permissions they
 * gather and how they adapt listeners.
 */
package app.core.ui.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.common.base.util.ToastUtil2;

/**
 * Runtime permissions: when every permission of the group is already granted the callback runs at
 * once; otherwise the system asks the user, and the callback runs once all are granted. A refusal
 * shows the reason the permissions are needed.
 */
public class PermissionUtil {

    private static final String[] VIDEO = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /**
     * Both storage permissions are asked together, and a refusal of either counts as a denial.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestVideoPermission(Activity activity, String reason, PermissionCallback callback) {
        request(activity, VIDEO, reason, callback);
    }

    public static void requestStoragePermission(Activity activity, String reason, PermissionCallback callback) {
        request(activity, STORAGE, reason, callback);
    }

    /**
     * Asks for every permission of the groups; a refusal goes to denied.
     */
    public static void requestGroups(Activity activity, OnGrantedListener granted, OnDeniedListener denied, String[]... groups) {
        // Flattens the groups in order; a permission listed twice is asked twice in the same
        // request.
        List<String> permissions = new ArrayList<>();
        for (String[] group : groups) {
            for (String permission : group) {
                permissions.add(permission);
            }
        }
        // No reason is passed, so a refusal goes only to denied and shows no toast.
        request(activity, permissions.toArray(new String[0]), null, granted::onRequestSuccess, denied);
    }

    /**
     * Asks for storage to pick a photo; a refusal shows the tip.
     */
    public static void requestWithTip(Activity activity, String tip, OnGrantedListener granted) {
        requestStoragePermission(activity, tip, granted::onRequestSuccess);
    }

    /**
     * Asks for the permissions; a refusal shows the reason.
     */
    public static void request(Activity activity, String[] permissions, String reason, PermissionCallback callback) {
        request(activity, permissions, reason, callback, null);
    }

    private static void request(Activity activity, String[] permissions, String reason, PermissionCallback callback, OnDeniedListener denied) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only the missing permissions are requested, so ones already granted are not asked
            // again.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onRequestSuccess();
            return;
        }
        // The cast requires a FragmentActivity; any other Activity throws ClassCastException.
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        // An existing fragment is reused, so each call overwrites its reason, callback and denied
        // listener, and only the latest request's handlers run.
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(RequestFragment.TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // commitNow attaches the fragment synchronously, so requestPermissions below can run
            // on it at once.
            manager.beginTransaction().add(fragment, RequestFragment.TAG).commitNow();
        }
        fragment.reason = reason;
        fragment.callback = callback;
        fragment.denied = denied;
        // Asking through the fragment sends the answer to its own onRequestPermissionsResult
        // rather than to the activity's.
        fragment.requestPermissions(missing.toArray(new String[0]), RequestFragment.REQUEST_CODE);
    }

    public interface PermissionCallback {
        void onRequestSuccess();
    }

    public interface OnGrantedListener {
        void onRequestSuccess();
    }

    public interface OnDeniedListener {
        void onRequestFail(int requestCode);
    }

    /**
     * Stays on the activity and receives the answers to its requests.
     */
    public static class RequestFragment extends Fragment {

        static final String TAG = "permission_request";

        static final int REQUEST_CODE = 3301;

        String reason;

        PermissionCallback callback;

        OnDeniedListener denied;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result array, which the system gives when a request is interrupted, counts
            // as refused. Otherwise one refusal is enough: [GRANTED, DENIED] gives false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                callback.onRequestSuccess();
            } else if (denied != null) {
                denied.onRequestFail(requestCode);
            } else {
                ToastUtil2.showText(reason);
            }
        }
    }
}
