/*
 * Plain holder of an ad: the target and callback strings plus two nested ImageInfo images that
 * each carry only a url. The realmGet$ methods just return the fields.
 */
package app.data.source.model.entity;

import java.io.Serializable;

/**
 * An ad the server places: its images, what a tap opens (target) and the address its clicks are
 * reported to (callback).
 */
public class AdModel implements Serializable {
    public String callback;
    public String target;
    public ImageInfo iconInfo;
    public ImageInfo bgImge;

    public String realmGet$callback() {
        return this.callback;
    }

    public String realmGet$target() {
        return this.target;
    }

    public ImageInfo realmGet$iconInfo() {
        return this.iconInfo;
    }

    public ImageInfo realmGet$bgImge() {
        return this.bgImge;
    }

    /**
     * Used for both iconInfo and bgImge.
     */
    public static class ImageInfo implements Serializable {
        public String url;

        public String realmGet$url() {
            return this.url;
        }
    }
}
