/*
 * Stand-in for the media picker fork's image compression (not served by the registry): each
 * image is scaled to at most 1280 px on its longer side and written as a JPEG (quality 80) beside
 * it; the copy becomes its compress path. Runs when compress() is called, on the caller's thread.
 */
package com.luck.picture.lib.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class CompressImgUtil {

    private static final int MAX_SIDE = 1280;

    public static CompressInterface compress(Context context, List<LocalMedia> images, CompressInterface.CompressListener listener) {
        return () -> {
            try {
                for (LocalMedia media : images) {
                    media.setCompressPath(compressFile(context, media.getPath()));
                }
                listener.onCompressSuccess(images);
            } catch (IOException e) {
                listener.onCompressError(images, e.getMessage());
            }
        };
    }

    private static String compressFile(Context context, String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE * 2) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot read " + path);
        }
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        File out = new File(context.getCacheDir(), "compress_" + new File(path).getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
        return out.getAbsolutePath();
    }
}
