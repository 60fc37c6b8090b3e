package com.welvenor.sharemall.data.entity;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * The customer-service app a chat goes to (one per shop, or the platform's).
 */
public class SobotSystemEntity extends BaseEntity {

    private String appkey;

    public String getAppkey() {
        return appkey;
    }
}
