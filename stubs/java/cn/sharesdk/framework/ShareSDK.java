package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Stand-in for ShareSDK's platform lookup. No WeChat client is installed unless a test calls
 * installWechatClient; until then every WeChat authorize and share reports an error to its
 * listener.
 */
public class ShareSDK {

    private static WechatAccount wechatAccount;

    /** A new platform object for Wechat.NAME or WechatMoments.NAME, null for other names. */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        }
        return null;
    }

    /** Test hook: installs a WeChat client signed in with this account. */
    public static void installWechatClient(String openId, String unionId, String nickname, String avatar) {
        wechatAccount = new WechatAccount(openId, unionId, nickname, avatar);
    }

    /** Test hook: back to the default, no WeChat client. */
    public static void uninstallWechatClient() {
        wechatAccount = null;
    }

    static WechatAccount getWechatAccount() {
        return wechatAccount;
    }

    static final class WechatAccount {
        final String openId;
        final String unionId;
        final String nickname;
        final String avatar;

        WechatAccount(String openId, String unionId, String nickname, String avatar) {
            this.openId = openId;
            this.unionId = unionId;
            this.nickname = nickname;
            this.avatar = avatar;
        }
    }
}
