package com.welvenor.baselibrary.data.entity;

/**
 * The logged-in user's token and uid, as the user info carries it and TokenCache keeps it.
 */
public class TokenEntity extends BaseEntity {

    private String token;
    private String uid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
