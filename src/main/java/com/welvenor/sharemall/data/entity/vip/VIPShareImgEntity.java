/*
 * Pairs a share picture address with an invite code; both are read-only strings returned as
 * stored.
 */
package com.welvenor.sharemall.data.entity.vip;

import com.welvenor.baselibrary.data.entity.BaseEntity;

public class VIPShareImgEntity extends BaseEntity {

    private String img_url;
    private String invite_code;

    public String getImg_url() {
        return img_url;
    }

    public String getInvite_code() {
        return invite_code;
    }
}
