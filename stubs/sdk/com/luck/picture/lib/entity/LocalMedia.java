/*
 * Stand-in for the media picker library's picked item (PictureSelector 2.x API, not served by the
 * registry): only the members the app calls.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private String path;
    private String compressPath;
    private String pictureType;
    private int mimeType;
    private long duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The compressed copy when CompressImgUtil made one, otherwise the picked file itself.
     */
    public String getCompressPath() {
        return compressPath != null ? compressPath : path;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return path;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
