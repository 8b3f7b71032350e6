/*
 * Stand-in for the image library's blur transformation (glide-transformations, which needs the
 * image loading library this build does not have): blurs a bitmap with a box blur of the default
 * radius. Only the members the app calls.
 */
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;

public class BlurTransformation {

    private static final int RADIUS = 25;

    private static final int SAMPLING = 4;

    public Bitmap transform(Bitmap source) {
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / SAMPLING),
                Math.max(1, source.getHeight() / SAMPLING), true);
        int width = small.getWidth();
        int height = small.getHeight();
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int radius = Math.max(1, RADIUS / SAMPLING);
        pixels = pass(pixels, width, height, radius, true);
        pixels = pass(pixels, width, height, radius, false);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static int[] pass(int[] in, int width, int height, int radius, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[horizontal ? line * width + k : k * width + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                out[horizontal ? line * width + i : i * width + line] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }
}
