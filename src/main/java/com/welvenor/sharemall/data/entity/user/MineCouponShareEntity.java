/*
 * Holds the result of sharing a coupon as two strings, share_id and post_url, read through getters
 * only.
 */
package com.welvenor.sharemall.data.entity.user;

import com.welvenor.baselibrary.data.entity.BaseEntity;

public class MineCouponShareEntity extends BaseEntity {

    private String share_id;
    private String post_url;

    public String getShare_id() {
        return share_id;
    }

    public String getPost_url() {
        return post_url;
    }
}
