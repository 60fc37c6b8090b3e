/*
 * LoginCache saves the whole record as JSON. The constructor that builds it decides which login it
 * records, and fields that constructor leaves out stay null.
 */
package com.welvenor.baselibrary.data.entity;

/**
 * The account last used to log in: a phone or user name (login), or the WeChat ids.
 */
public class LoginInfo extends BaseEntity {

    private String login;
    private String password;
    private String openId;
    private String unionId;

    /**
     * Used by LoginCache when nothing is saved, so every field is null.
     */
    public LoginInfo() {
    }

    /**
     * WeChat form: only openId is set, so login, password and unionId stay null.
     */
    public LoginInfo(String openId) {
        this.openId = openId;
    }

    /**
     * Account form, with a phone or user name and a password; both WeChat ids stay null.
     */
    public LoginInfo(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
