package app.core.ui.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: what is granted already answers at once; the rest is asked of the user
 * through a headless fragment, whose answer goes to the listeners.
 */
public class PermissionUtil {

    private static final int REQUEST_CODE = 0x3a1;

    private static final String[] AVATAR_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public interface OnGrantedListener {
        void onRequestSuccess();
    }

    public interface OnDeniedListener {
        void onRequestFail(int requestCode);
    }

    /**
     * Asks for every permission of the groups.
     */
    public static void requestGroups(Activity activity, OnGrantedListener granted, OnDeniedListener denied, String[]... groups) {
        List<String> permissions = new ArrayList<>();
        for (String[] group : groups) {
            for (String permission : group) {
                permissions.add(permission);
            }
        }
        request(activity, permissions.toArray(new String[0]), granted, denied);
    }

    /**
     * Asks for the camera and storage needed to take or pick a photo, after telling the user why.
     */
    public static void requestWithTip(final Activity activity, String tip, final OnGrantedListener granted) {
        if (missing(activity, AVATAR_PERMISSIONS).length == 0) {
            granted.onRequestSuccess();
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(tip)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request(activity, AVATAR_PERMISSIONS, granted, null))
                .show();
    }

    private static void request(Activity activity, String[] permissions, OnGrantedListener granted, OnDeniedListener denied) {
        String[] missing = missing(activity, permissions);
        if (missing.length == 0) {
            granted.onRequestSuccess();
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            if (denied != null) {
                denied.onRequestFail(REQUEST_CODE);
            }
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing;
        fragment.granted = granted;
        fragment.denied = denied;
        manager.beginTransaction().add(fragment, RequestFragment.class.getName()).commitNowAllowingStateLoss();
        fragment.requestPermissions(missing, REQUEST_CODE);
    }

    private static String[] missing(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    public static class RequestFragment extends Fragment {

        String[] permissions;
        OnGrantedListener granted;
        OnDeniedListener denied;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean all = grantResults.length > 0;
            for (int result : grantResults) {
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (all) {
                granted.onRequestSuccess();
            } else if (denied != null) {
                denied.onRequestFail(requestCode);
            }
        }
    }
}
