/*
 * Static fields keep id and key; context arguments go unused.
 */
package com.tencent.android.tpush;

import android.content.Context;

/**
 * Stand-in for the XG push configuration: keeps the access id and key.
 */
public class XGPushConfig {

    private static long accessId;
    private static String accessKey;

    public static void setAccessId(Context context, long accessId) {
        XGPushConfig.accessId = accessId;
    }

    public static void setAccessKey(Context context, String accessKey) {
        XGPushConfig.accessKey = accessKey;
    }

    public static long getAccessId(Context context) {
        return accessId;
    }

    public static String getAccessKey(Context context) {
        return accessKey;
    }
}
