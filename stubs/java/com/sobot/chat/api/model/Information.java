package com.sobot.chat.api.model;

/**
 * Stand-in for the Sobot chat request: which customer-service app to talk to, and who asks.
 */
public class Information {

    private String appkey;
    private String uid;
    private String uname;
    private String face;

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }
}
