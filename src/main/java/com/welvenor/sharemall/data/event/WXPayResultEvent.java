package com.welvenor.sharemall.data.event;

/**
 * The result of a WeChat payment as the WeChat callback reports it: errCode 0 is paid, -1 an
 * error, -2 cancelled by the user.
 */
public class WXPayResultEvent {

    public final int errCode;

    public WXPayResultEvent(int errCode) {
        this.errCode = errCode;
    }
}
