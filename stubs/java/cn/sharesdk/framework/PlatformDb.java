package cn.sharesdk.framework;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's store of a platform's authorization: empty until authorize completes,
 * emptied again by removeAccount.
 */
public class PlatformDb {

    private final HashMap<String, Object> data = new HashMap<>();

    public String getUserId() {
        return (String) data.get("openid");
    }

    public String getUserName() {
        return (String) data.get("nickname");
    }

    public String getUserIcon() {
        return (String) data.get("icon");
    }

    /** The stored user data as JSON (openid, unionid, nickname, icon); "" when not authorized. */
    public String exportData() {
        return data.isEmpty() ? "" : new Gson().toJson(data);
    }

    HashMap<String, Object> getData() {
        return data;
    }
}
