package com.welvenor.baselibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmaps read from files, shrunk and saved.
 */
public class ImageUtils {

    private static final int QUALITY = 90;

    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The bitmap, scaled down by steps of 0.8 until it saves as a JPEG of at most maxBytes.
     */
    public static Bitmap compressToSize(Bitmap bitmap, int maxBytes) {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = bitmap;
        while (jpegSize(result) > maxBytes && result.getWidth() > 1 && result.getHeight() > 1) {
            result = Bitmap.createScaledBitmap(result, Math.max(1, (int) (result.getWidth() * 0.8f)),
                    Math.max(1, (int) (result.getHeight() * 0.8f)), true);
        }
        return result;
    }

    private static int jpegSize(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        return out.size();
    }

    /**
     * Writes the bitmap to the path (making its folder) in the format; false when there is no
     * bitmap or the file cannot be written.
     */
    public static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, QUALITY, out);
        } catch (IOException e) {
            return false;
        }
    }
}
