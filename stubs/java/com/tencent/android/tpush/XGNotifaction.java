package com.tencent.android.tpush;

/**
 * Stand-in for an XG push notification (the name is spelled as the app spells it).
 */
public class XGNotifaction {

    private final int notifyId;
    private final String title;
    private final String content;

    public XGNotifaction(int notifyId, String title, String content) {
        this.notifyId = notifyId;
        this.title = title;
        this.content = content;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
