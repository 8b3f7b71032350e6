/*
 * takePhoto creates the target file in the cache's images folder and keeps it in photoFile, which
 * onActivityResult checks when the camera answers. An album result is copied into the same folder
 * unless it is already a file Uri. A failure to start an activity or to copy the picture shows a
 * toast, and no callback follows.
 */
package shared.base.tools.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.common.base.util.ToastUtil2;

/**
 * Takes a photo with the camera app or picks one from the album, and hands back the path of a
 * local file. The activity passes its results to onActivityResult.
 */
public class ImagePicker {

    /**
     * onActivityResult matches results by these codes, so the activity must pass them on
     * unchanged.
     */
    public static final int REQUEST_CAMERA = 0x1101;

    public static final int REQUEST_ALBUM = 0x1102;

    public interface OnPickListener {
        void onPicked(String path);
    }

    private final Activity activity;

    private OnPickListener listener;

    /**
     * Held only in this object; a camera result handled by another instance finds null and is
     * dropped.
     */
    private File photoFile;

    /**
     * crop: this client has no crop step, so the picture comes back as taken or picked.
     */
    public ImagePicker(Activity activity, boolean crop) {
        this.activity = activity;
    }

    public void setOnPickListener(OnPickListener listener) {
        this.listener = listener;
    }

    public void takePhoto() {
        photoFile = newFile();
        // The authority must match a FileProvider declared with that name whose paths cover the
        // cache's images folder, or getUriForFile throws IllegalArgumentException.
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAMERA);
    }

    public void pickFromAlbum() {
        start(new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), REQUEST_ALBUM);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a missing listener ends here without a callback.
        if (resultCode != Activity.RESULT_OK || listener == null) {
            return;
        }
        // A length of 0 catches a camera that answered OK without writing the file.
        if (requestCode == REQUEST_CAMERA && photoFile != null && photoFile.length() > 0) {
            listener.onPicked(photoFile.getPath());
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            String path = toLocalFile(data.getData());
            if (path != null) {
                listener.onPicked(path);
            }
        }
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtil2.showToast("没有可用的应用");
        }
    }

    private File newFile() {
        File dir = new File(activity.getCacheDir(), "images");
        // The folder is created on first use, and the millisecond timestamp gives each file its
        // own name.
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * A file: Uri is used as it is; any other is copied into the cache first.
     */
    private String toLocalFile(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = newFile();
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            ToastUtil2.showToast("读取图片失败");
            return null;
        }
    }
}
