/*
 * Reads this app's version name and label from the package manager and checks whether another
 * package is installed.
 */
package com.welvenor.baselibrary.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.welvenor.baselibrary.ui.MApplication;

/**
 * Facts about this app and the other apps on the device.
 */
public class AppUtils {

    public static String getVersionName() {
        Context context = MApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string, not null, when the app's own package cannot be found.
            return "";
        }
    }

    public static String getAppName() {
        Context context = MApplication.getAppContext();
        ApplicationInfo info = context.getApplicationInfo();
        // The label is a CharSequence, which is turned into a plain String here.
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags of 0 fetch only the basic package info; if the lookup succeeds, the package is
            // installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
