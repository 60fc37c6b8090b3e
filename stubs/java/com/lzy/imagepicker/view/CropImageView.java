/*
 * Stands in for ImagePicker's CropImageView (com.lzy.imagepicker, not served): the crop shapes,
 * and the crop that ImageGridActivity applies to a single pick.
 */
package com.lzy.imagepicker.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

/**
 * Crops the centred square of an image, scaled down to at most a given size. RECTANGLE keeps
 * the square; CIRCLE keeps the disc inside it and leaves the corners transparent.
 */
public final class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    private CropImageView() {
    }

    public static Bitmap crop(Bitmap source, Style style, int maxSize) {
        int side = Math.min(source.getWidth(), source.getHeight());
        int out = Math.min(side, maxSize);
        int left = (source.getWidth() - side) / 2;
        int top = (source.getHeight() - side) / 2;
        Bitmap square = Bitmap.createBitmap(out, out, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(square);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, new Rect(left, top, left + side, top + side), new Rect(0, 0, out, out), paint);
        if (style != Style.CIRCLE) {
            return square;
        }
        Bitmap round = Bitmap.createBitmap(out, out, Bitmap.Config.ARGB_8888);
        Paint shaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shaderPaint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(round).drawCircle(out / 2f, out / 2f, out / 2f, shaderPaint);
        square.recycle();
        return round;
    }
}
