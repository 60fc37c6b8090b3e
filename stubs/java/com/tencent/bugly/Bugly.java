package com.tencent.bugly;

import android.content.Context;

/**
 * Stand-in for the Bugly crash report and upgrade service: init records the app id and nothing is
 * reported anywhere.
 */
public class Bugly {

    private static String appId;

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
    }

    /** The app id given to init, or null before init. */
    public static String getAppId() {
        return appId;
    }
}
