package cn.sharesdk.wechat.utils;

/**
 * Stand-in for the WeChat app-extend payload: extra info that an app message carries.
 */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
