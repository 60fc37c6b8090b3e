/*
 * Each Platform object keeps its own PlatformDb, but whether calls succeed depends on the one
 * static account in ShareSDK, so a client installed by one test stays installed until
 * uninstallWechatClient.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * Stand-in for a ShareSDK platform (the WeChat ones). With no WeChat client installed (see
 * ShareSDK.installWechatClient) authorize and share call the listener's onError; with one they
 * complete at once, on the calling thread, and authorize fills getDb() with the client's account.
 */
public abstract class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public boolean isClientValid() {
        return ShareSDK.getWechatAccount() != null;
    }

    /** Drops the stored authorization. */
    public void removeAccount(boolean removeCookie) {
        db.getData().clear();
    }

    public void authorize() {
        ShareSDK.WechatAccount account = ShareSDK.getWechatAccount();
        if (account == null) {
            reportNoClient(ACTION_AUTHORIZING);
            return;
        }
        HashMap<String, Object> data = db.getData();
        data.clear();
        data.put("openid", account.openId);
        data.put("unionid", account.unionId);
        data.put("nickname", account.nickname);
        data.put("icon", account.avatar);
        if (listener != null) {
            listener.onComplete(this, ACTION_AUTHORIZING, new HashMap<>(data));
        }
    }

    /**
     * The params are never read and nothing is sent, whereas the real ShareSDK passes the content
     * on to the WeChat client.
     */
    public void share(ShareParams params) {
        if (!isClientValid()) {
            reportNoClient(ACTION_SHARE);
            return;
        }
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    private void reportNoClient(int action) {
        if (listener != null) {
            listener.onError(this, action, new IllegalStateException("WeChat client is not installed"));
        }
    }

    /** What to share; the stand-in only holds it. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private Bitmap imageData;
        private String[] imageArray;
        private String wxUserName;
        private String wxPath;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setImageArray(String[] imageArray) {
            this.imageArray = imageArray;
        }

        public void setWxUserName(String wxUserName) {
            this.wxUserName = wxUserName;
        }

        public void setWxPath(String wxPath) {
            this.wxPath = wxPath;
        }
    }
}
