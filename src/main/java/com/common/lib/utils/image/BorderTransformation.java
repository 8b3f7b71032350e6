/*
 * The constructor converts the border width from dp to pixels once; transform then centre-crops
 * the source to a square, paints it as a circle through a shader and strokes the ring on the same
 * circle, leaving the corners of the ARGB_8888 result transparent.
 */
package com.common.lib.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Crops an image to a circle and rings it with a border of the given width (dp) and colour.
 */
public class BorderTransformation {

    private final float borderWidth;

    private final int borderColor;

    public BorderTransformation(Context context, int borderWidth, int borderColor) {
        this.borderWidth = borderWidth * context.getResources().getDisplayMetrics().density;
        this.borderColor = borderColor;
    }

    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The crop is centred: a 200x100 source gives size 100 and starts at x 50, y 0.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = size / 2f;
        // The radius is reduced by half the border so that the stroke, which spreads half its
        // width to each side, ends exactly at the bitmap edge; with size 100 and a 4px border the
        // radius is 48 and the ring covers 46 to 50.
        canvas.drawCircle(radius, radius, radius - borderWidth / 2, paint);
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(borderWidth);
        border.setColor(borderColor);
        canvas.drawCircle(radius, radius, radius - borderWidth / 2, border);
        return result;
    }
}
