/*
 * Holds the WeChat app id as a constant, read directly or through getAppId on the single shared
 * instance.
 */
package com.welvenor.baselibrary.utils;

/**
 * The app's WeChat open platform settings.
 */
public class WeChatConfig {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static final WeChatConfig INSTANCE = new WeChatConfig();

    public static WeChatConfig getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return APP_ID;
    }
}
