/*
 * Holds only the WeChat unionid of a user, exposed read-only.
 */
package com.welvenor.sharemall.data.entity;

import com.welvenor.baselibrary.data.entity.BaseEntity;

public class WXUserEntity extends BaseEntity {

    private String unionid;

    public String getUnionid() {
        return unionid;
    }
}
