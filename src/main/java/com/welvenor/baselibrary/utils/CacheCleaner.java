/*
 * Deletes everything inside the app's internal or external cache folder, recursing into
 * subfolders. It returns false if any single deletion fails, and the cache folders themselves are
 * kept.
 */
package com.welvenor.baselibrary.utils;

import android.content.Context;

import com.welvenor.baselibrary.ui.MApplication;

import java.io.File;

/**
 * Empties the app's cache folders; each call tells whether everything in its folder went.
 */
public class CacheCleaner {

    public static boolean clearInternalCache() {
        return deleteContents(MApplication.getAppContext().getCacheDir());
    }

    public static boolean clearExternalCache() {
        Context context = MApplication.getAppContext();
        return deleteContents(context.getExternalCacheDir());
    }

    private static boolean deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            // A missing folder, such as a null external cache when no external storage is
            // available, counts as already empty.
            return true;
        }
        boolean all = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // The subfolder is emptied first because File.delete removes only empty
                    // folders.
                    all &= deleteContents(file);
                }
                all &= file.delete();
            }
        }
        return all;
    }
}
