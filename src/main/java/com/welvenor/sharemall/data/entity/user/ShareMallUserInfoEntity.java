/*
 * Holds the signed-in user's profile as read from the server. Most fields have only getters.
 * nickname, head_url, phone, sex, is_set_paypassword, wechat_img and the sex label also have
 * setters, so screens can update this copy after an edit. The sex label is worked out on each read
 * unless a screen has stored one with setSexFormat.
 */
package com.welvenor.sharemall.data.entity.user;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.data.entity.TokenEntity;
import com.welvenor.baselibrary.utils.ResourceUtils;
import com.welvenor.sharemall.R;

/**
 * The signed-in user. role 0 is a plain member, other values an agent; sex 1 is male, 2 female.
 */
public class ShareMallUserInfoEntity extends BaseEntity {

    private String uid;
    private TokenEntity token;
    private String nickname;
    private String head_url;
    private String phone;
    private int sex;
    /**
     * When not null this label replaces the one worked out from sex. setSex does not clear it, so
     * after setSexFormat a later change of sex leaves the shown label as it was.
     */
    private String sexFormat;
    private int role;
    private String level_name;
    private int is_hand;
    private int is_bind_phone;
    private int is_invited;
    private int is_set_paypassword;
    private String up_nickname;
    private String wechat;
    private String wechat_img;

    public String getUid() {
        return uid;
    }

    public TokenEntity getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getRole() {
        return role;
    }

    public String getLevel_name() {
        return level_name;
    }

    public int getIs_hand() {
        return is_hand;
    }

    public int getIs_bind_phone() {
        return is_bind_phone;
    }

    public int getIs_invited() {
        return is_invited;
    }

    public int getIs_set_paypassword() {
        return is_set_paypassword;
    }

    public void setIs_set_paypassword(int is_set_paypassword) {
        this.is_set_paypassword = is_set_paypassword;
    }

    public String getUp_nickname() {
        return up_nickname;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWechat_img() {
        return wechat_img;
    }

    public void setWechat_img(String wechat_img) {
        this.wechat_img = wechat_img;
    }

    /**
     * The label a screen set for the sex, else one made from sex.
     */
    public String getSexFormat() {
        // A stored label is returned as it is, even an empty one.
        if (sexFormat != null) {
            return sexFormat;
        }
        // Any other value, such as 0 for an unfilled field, gives an empty string rather than
        // null. For example, sex 1 with no stored label gives the male string resource.
        switch (sex) {
            case 1:
                return ResourceUtils.getString(R.string.sharemall_sex_male);
            case 2:
                return ResourceUtils.getString(R.string.sharemall_sex_female);
            default:
                return "";
        }
    }

    /**
     * Passing null brings back the label worked out from sex.
     */
    public void setSexFormat(String sexFormat) {
        this.sexFormat = sexFormat;
    }
}
