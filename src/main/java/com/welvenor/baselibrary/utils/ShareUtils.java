package com.welvenor.baselibrary.utils;

import android.content.Context;

/**
 * The state of a share in progress, and the text that goes with it.
 */
public class ShareUtils {

    public static final String COPIED = "已复制到剪贴板";

    private static boolean wechatShare;
    private static boolean momentsShare;
    private static boolean sharing;

    public static void setWechatShare(boolean value) {
        wechatShare = value;
    }

    public static void setMomentsShare(boolean value) {
        momentsShare = value;
    }

    public static void setSharing(boolean value) {
        sharing = value;
    }

    /**
     * Copies the text and says so.
     */
    public static void copyText(Context context, String text) {
        copyToClipboard(context, text, true);
    }

    public static void copyToClipboard(Context context, String text, boolean showToast) {
        ClipboardUtils.copy(context, text);
        if (showToast) {
            ToastUtils.show(COPIED);
        }
    }
}
