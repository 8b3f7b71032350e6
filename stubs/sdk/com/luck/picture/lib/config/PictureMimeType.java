/*
 * Stand-in for the media picker library's mime helper (PictureSelector 2.x API, not served by the
 * registry): mime types from a file name and a video's length. Only the members the app calls.
 */
package com.luck.picture.lib.config;

import android.media.MediaMetadataRetriever;
import android.webkit.MimeTypeMap;

public final class PictureMimeType {

    public static String createImageType(String path) {
        String type = typeOf(path);
        return type != null && type.startsWith("image/") ? type : "image/jpeg";
    }

    public static String createVideoType(String path) {
        String type = typeOf(path);
        return type != null && type.startsWith("video/") ? type : "video/mp4";
    }

    /**
     * The video's length in milliseconds; 0 when the file can't be read.
     */
    public static int getLocalVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static String typeOf(String path) {
        if (path == null || path.lastIndexOf('.') < 0) {
            return null;
        }
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
