package com.mob;

import android.content.Context;

/**
 * Stand-in for the MobSDK entry point (ShareSDK's base). There is nothing to set up: sharing and
 * sign-in go through cn.sharesdk.framework.ShareSDK.
 */
public class MobSDK {

    public static void init(Context context) {
    }
}
