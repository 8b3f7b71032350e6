/*
 * Decodes images on an io thread and sets the result on the main thread. A source starting with
 * http is fetched with the shared OkHttpClient and decoded from its bytes; anything else is
 * decoded as a file path. Most calls reach loadRoundImage, which wraps the bitmap in a
 * RoundedBitmapDrawable. loadTransformed runs a bitmap transformation instead. Apart from the
 * client there is no state, so getInstance and the static calls behave alike.
 */
package app.core.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.common.lib.utils.image.BorderTransformation;

import jp.wasabeef.glide.transformations.BlurTransformation;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads an image from a URL or a local path into an ImageView, off the main thread. An empty
 * address or a failed load leaves the view as it was. The call forms the screens use all end in
 * loadRoundImage.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public static void load(String url, ImageView imageView) {
        loadRoundImage(url, imageView, 0);
    }

    public static void load(String url, ImageView imageView, ImageView.ScaleType scaleType) {
        // The scale type is set before the load starts, so it is already in place when the image
        // arrives.
        imageView.setScaleType(scaleType);
        loadRoundImage(url, imageView, 0);
    }

    public static void loadImage(String url, ImageView imageView) {
        loadRoundImage(url, imageView, 0);
    }

    /**
     * A resource id is set at once on the calling thread, with no rounding.
     */
    public static void load(Integer resId, ImageView imageView) {
        imageView.setImageResource(resId);
    }

    public static void loadWithTransform(String url, ImageView imageView, BorderTransformation transformation) {
        loadTransformed(url, imageView, transformation::transform);
    }

    public static void loadTransformed(String url, ImageView imageView, BlurTransformation transformation) {
        loadTransformed(url, imageView, transformation::transform);
    }

    private static void loadTransformed(String url, ImageView imageView, Function<Bitmap, Bitmap> transformation) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Both decoding and the transformation run on the io thread. Any error, including data
        // that is not an image, only prints a stack trace.
        Single.fromCallable(() -> transformation.apply(decode(url)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageView::setImageBitmap, Throwable::printStackTrace);
    }

    public static void loadAvatar(String url, ImageView imageView) {
        loadRoundImage(url, imageView, 100);
    }

    public static void loadRounded(String url, ImageView imageView, int radius) {
        loadRoundImage(url, imageView, radius);
    }

    /**
     * A drawable resource id or an image address; the view keeps the image's proportions at the
     * given width.
     */
    public static void loadWithWidth(Object source, ImageView imageView, int width) {
        // adjustViewBounds lets the view resize to the image's aspect ratio, capped at width
        // pixels.
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(width);
        if (source instanceof Integer) {
            imageView.setImageResource((Integer) source);
        } else {
            // Anything that is not an Integer becomes text through String.valueOf, so null becomes
            // "null" and is tried as a file path.
            loadRoundImage(String.valueOf(source), imageView, 0);
        }
    }

    public static void loadRoundImage(String url, ImageView imageView, int radius) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Single.fromCallable(() -> decode(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
                    // The radius is in dp: 8 at density 2.5 gives 20 px corners, and 0 leaves the
                    // corners square.
                    drawable.setCornerRadius(radius * imageView.getResources().getDisplayMetrics().density);
                    imageView.setImageDrawable(drawable);
                }, Throwable::printStackTrace);
    }

    private static Bitmap decode(String url) throws Exception {
        Bitmap bitmap;
        // Only the http prefix is checked, so https addresses take the network path too.
        if (url.startsWith("http")) {
            // try-with-resources closes the response once the bytes are read.
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                byte[] bytes = response.body().bytes();
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        } else {
            bitmap = BitmapFactory.decodeFile(url);
        }
        // BitmapFactory returns null for undecodable data or a missing file. Throwing sends that
        // to the error handler instead of setting a null image.
        if (bitmap == null) {
            throw new IllegalArgumentException("not an image: " + url);
        }
        return bitmap;
    }
}
