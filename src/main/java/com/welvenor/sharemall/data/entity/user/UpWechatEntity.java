package com.welvenor.sharemall.data.entity.user;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * The WeChat number and QR code of the user's inviter.
 */
public class UpWechatEntity extends BaseEntity {

    private String wechat;
    private String wechat_img;

    public String getWechat() {
        return wechat;
    }

    public String getWechat_img() {
        return wechat_img;
    }
}
