/*
 * Sums the bytes of all files under the internal and external cache folders, walking each tree,
 * and writes the total in the largest unit that keeps it at 1 or more.
 */
package com.welvenor.baselibrary.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The size of the app's cache folders (internal and external), as text: "0B", "512B", "1.50KB",
 * "2.25MB", "1.00GB".
 */
public class CacheUtils {

    private static final CacheUtils INSTANCE = new CacheUtils();

    public static CacheUtils getInstance() {
        return INSTANCE;
    }

    public String getTotalCacheSize(Context context) {
        return formatSize(sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir()));
    }

    /**
     * A null or missing folder counts as 0, and so does a folder whose listing fails.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        BigDecimal size = BigDecimal.valueOf(bytes);
        BigDecimal unit = BigDecimal.valueOf(1024);
        int i = -1;
        while (size.compareTo(unit) >= 0 && i < units.length - 1) {
            // Dividing by 1024 always ends in a finite decimal, so this exact divide cannot throw;
            // 1536 bytes gives 1.5, written "1.50KB".
            size = size.divide(unit);
            i++;
        }
        return size.setScale(2, RoundingMode.HALF_UP).toPlainString() + units[i];
    }
}
