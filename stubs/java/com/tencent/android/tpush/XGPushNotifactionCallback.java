package com.tencent.android.tpush;

/**
 * Stand-in for the XG push callback that takes over showing a notification.
 */
public interface XGPushNotifactionCallback {

    void handleNotify(XGNotifaction notifaction);
}
