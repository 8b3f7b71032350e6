/*
 * Stand-in for the media picker library's compression task (PictureSelector 2.x API, not served by
 * the registry). Only the members the app calls.
 */
package com.luck.picture.lib.compress;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface CompressInterface {

    void compress();

    interface CompressListener {
        void onCompressSuccess(List<LocalMedia> images);

        void onCompressError(List<LocalMedia> images, String msg);
    }
}
