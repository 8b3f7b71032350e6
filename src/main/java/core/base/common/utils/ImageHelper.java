/*
 * Thin wrappers over ImageLoader; loadSized first writes the size into the view's layout params.
 */
package core.base.common.utils;

import android.view.ViewGroup;
import android.widget.ImageView;

import app.core.common.utils.ImageLoader;

/**
 * Image loading for list cells: as is, or in a view of a given size.
 */
public class ImageHelper {

    public static void load(String url, ImageView imageView) {
        ImageLoader.loadImage(url, imageView);
    }

    public static void loadSized(String url, ImageView imageView, int width, int height) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // A view not yet placed in a layout has no params, so the size is skipped and only the
        // load happens.
        if (params != null) {
            params.width = width;
            params.height = height;
            imageView.setLayoutParams(params);
        }
        ImageLoader.loadImage(url, imageView);
    }
}
