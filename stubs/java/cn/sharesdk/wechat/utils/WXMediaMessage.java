package cn.sharesdk.wechat.utils;

/**
 * Stand-in for the WeChat media message that ShareSDK hands to WechatHandlerActivity.
 */
public class WXMediaMessage {

    /** The payload: an app-extend object, an image... */
    public IMediaObject mediaObject;

    /** Marker of a message payload. */
    public interface IMediaObject {
    }
}
