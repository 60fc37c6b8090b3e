package com.tencent.android.tpush;

import android.content.Context;

/**
 * Stand-in for the XG push manager: keeps the bound account and the notification callback. No
 * push arrives on its own; only a test's call to deliverNotification hands one to the callback.
 */
public class XGPushManager {

    private static String account;
    private static XGPushNotifactionCallback notifactionCallback;

    public static void bindAccount(Context context, String account) {
        XGPushManager.account = account;
    }

    /** Unbinds the account when it is the bound one. */
    public static void delAccount(Context context, String account) {
        if (account != null && account.equals(XGPushManager.account)) {
            XGPushManager.account = null;
        }
    }

    public static void setNotifactionCallback(XGPushNotifactionCallback callback) {
        notifactionCallback = callback;
    }

    /** The bound account, or null. */
    public static String getAccount() {
        return account;
    }

    /** Test hook: delivers a notification to the callback; false when none is set. */
    public static boolean deliverNotification(XGNotifaction notifaction) {
        if (notifactionCallback == null) {
            return false;
        }
        notifactionCallback.handleNotify(notifaction);
        return true;
    }
}
