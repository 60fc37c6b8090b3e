package cn.sharesdk.wechat.utils;

import android.app.Activity;

/**
 * Stand-in for ShareSDK's activity that receives messages from the WeChat client. There is no
 * client here, so nothing calls the two hooks but the app's own code or a test.
 */
public class WechatHandlerActivity extends Activity {

    /** A message that WeChat asks the app to handle (e.g. a tap on an app message). */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** A message that WeChat asks the app to show. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
